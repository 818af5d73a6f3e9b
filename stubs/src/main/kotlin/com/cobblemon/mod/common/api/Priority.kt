// Stand-in for Cobblemon's Priority: the order of event handlers and of ability slots, highest first.
package com.cobblemon.mod.common.api

enum class Priority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
