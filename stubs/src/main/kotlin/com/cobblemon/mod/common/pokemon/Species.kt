// Stand-in for Cobblemon's Species: a named species (cobblemon namespace), its standard form and other forms.
package com.cobblemon.mod.common.pokemon

import net.minecraft.class_2960

class Species(val name: String, val standardForm: FormData, val forms: List<FormData> = emptyList()) {
    val resourceIdentifier: class_2960 = class_2960.method_60655("cobblemon", name)
    val primaryType get() = standardForm.primaryType
    val secondaryType get() = standardForm.secondaryType

    /** The first other form whose aspects are all present, else the standard form. */
    fun getForm(aspects: Set<String>): FormData =
        forms.firstOrNull { it.aspects.isNotEmpty() && aspects.containsAll(it.aspects) } ?: standardForm
}
