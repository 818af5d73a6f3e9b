// Stand-in for Cobblemon's identifier helper: a bare name gets the given namespace.
package com.cobblemon.mod.common.util

import net.minecraft.class_2960

fun String.asIdentifierDefaultingNamespace(namespace: String = "cobblemon"): class_2960 =
    if (':' in this) class_2960.method_60654(this) else class_2960.method_60655(namespace, this)
