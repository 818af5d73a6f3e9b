// Stand-in for Cobblemon's TeraType: a tera type, known by its lowercase name.
package com.cobblemon.mod.common.api.types.tera

class TeraType(val name: String)
