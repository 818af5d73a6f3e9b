/*
 * Widens the mixed-in entity's canGather so that an entity with one fixed profession also gathers
 * bean seeds when the original check refuses them.
 */
package com.fenlador.cobblecuisine.mixin;

import com.fenlador.cobblecuisine.item.ModItems;

import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_3852;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public abstract class VillagerEntityMixin {
    @Inject(method = "canGather", at = @At("RETURN"), cancellable = true)
    private void cobblecuisine$canGather(class_1799 stack, CallbackInfoReturnable<Boolean> callback) {
        // Only a false result is overridden, and only when the profession matches, the entity's
        // inventory check accepts the stack, and the stack is bean seeds. A true result is never
        // changed.
        if (!callback.getReturnValue()) {
            var villager = (class_1646)(Object)this;
            if (villager.method_7231().method_16924() == class_3852.field_17056
                    && villager.method_35199().method_27070(stack) && stack.method_31574(ModItems.Companion.getBEAN_SEEDS())) {
                callback.setReturnValue(true);
            }
        }
    }
}
