/*
 * Gives a fixed seed item, an age property and a maximum age to the base class it extends, and
 * adds that same age property to the builder passed to method_9515, so the stored property and the
 * value the other methods return are the same object.
 */
package com.fenlador.cobblecuisine.block.custom

import com.fenlador.cobblecuisine.item.ModItems

import net.minecraft.class_1935
import net.minecraft.class_2248
import net.minecraft.class_2302
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2758
import net.minecraft.class_4970

class BeanCropBlock(settings: class_4970.class_2251?) : class_2302(settings) {

    protected override fun method_9832(): class_1935 {
        return ModItems.BEAN_SEEDS
    }

    override fun method_9824(): class_2758 {
        return AGE
    }

    override fun method_9827(): Int {
        return MAX_AGE
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(AGE)
    }

    companion object {
        /**
         * Ages run 0 through MAX_AGE, so the crop can reach the age it waits for.
         */
        val AGE: class_2758 = class_2758.method_11867("age", 0, MAX_AGE)
        /**
         * MAX_AGE is a const, so AGE can use it above its declaration; as a plain val it would
         * still read 0 when AGE is created.
         */
        const val MAX_AGE = 4
    }
}
