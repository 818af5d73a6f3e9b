// Stand-in for Cobblemon's CobblemonItemTags: the item tags the project names.
package com.cobblemon.mod.common.api.tags

import net.minecraft.class_1792
import net.minecraft.class_2960
import net.minecraft.class_6862
import net.minecraft.class_7924

object CobblemonItemTags {
    /** A tag with no items. */
    @JvmField val EMPTY: class_6862<class_1792> =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("cobblemon", "empty"))
}
