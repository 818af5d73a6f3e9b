// Stand-in for Minecraft's LivingEntity (class_1309): status effects that tick down with game time and are
// saved with the entity, two hands, and using an item over time (eating: its food's effects by chance, one item used up).
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1309(class_1937 world) {
        super(world);
    }

    /** addStatusEffect: kept when new, of a higher amplifier, or longer at the same amplifier. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old != null && (effect.method_5578() < old.method_5578()
                || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** getStatusEffect: null when absent. */
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    /** hasStatusEffect */
    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    /** removeStatusEffect */
    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    /** setCurrentHand: starts using the stack in that hand for its use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    /** eatFood: gives each of the food's effects by its chance and uses up one item. */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        if (!world.field_9236) {
            for (class_4174.class_9423 entry : food.comp_2495()) {
                if (method_59922().method_43057() < entry.comp_2497()) {
                    method_6092(new class_1293(entry.comp_2496()));
                }
            }
        }
        if (!(this instanceof class_1657 player && player.method_7337())) {
            stack.method_7934(1);
        }
        return stack;
    }

    /** writeNbt: also saves the active status effects. */
    @Override
    public class_2487 method_5647(class_2487 nbt) {
        class_2499 saved = new class_2499();
        effects.values().forEach(effect -> saved.add(effect.method_5582()));
        nbt.method_10566("active_effects", saved);
        return super.method_5647(nbt);
    }

    /** readNbt: also loads the saved status effects. */
    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        class_2499 saved = nbt.method_10554("active_effects", 10);
        for (int i = 0; i < saved.size(); i++) {
            class_1293 effect = class_1293.method_5583(saved.method_10602(i));
            if (effect != null) effects.put(effect.method_5579(), effect);
        }
    }

    /** tick: effects count down and run out; an item in use finishes when its use time is over. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) it.remove();
        }
        if (activeHand != null && --itemUseTimeLeft <= 0) {
            class_1268 hand = activeHand;
            activeHand = null;
            class_1799 stack = method_5998(hand);
            method_6122(hand, stack.method_7909().method_7861(stack, method_37908(), this));
        }
    }
}
