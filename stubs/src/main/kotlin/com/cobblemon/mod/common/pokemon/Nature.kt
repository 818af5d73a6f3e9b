// Stand-in for Cobblemon's Nature: a nature known by its lowercase name.
package com.cobblemon.mod.common.pokemon

class Nature(val name: String)
