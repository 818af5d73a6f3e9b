// Stand-in for Minecraft's RecipeMatcher (class_1662): counts available items and tells whether a recipe's ingredients can be met.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1662 {
    private final Map<class_1792, Integer> counts = new LinkedHashMap<>();

    /** clear. */
    public void method_7409() {
        counts.clear();
    }

    /** addInput: counts a non-empty stack's items. */
    public void method_7404(class_1799 stack) {
        if (!stack.method_7960()) {
            counts.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
        }
    }

    /** match: whether each non-empty ingredient can take its own item from the counted ones (callers pass null output). */
    public boolean method_7402(class_1860<?> recipe, @Nullable List<Integer> output) {
        List<class_1856> needed = new ArrayList<>();
        for (class_1856 ingredient : recipe.method_8117()) {
            if (!ingredient.method_8103()) needed.add(ingredient);
        }
        return assign(needed, 0, new LinkedHashMap<>(counts));
    }

    private static boolean assign(List<class_1856> needed, int index, Map<class_1792, Integer> left) {
        if (index == needed.size()) return true;
        for (Map.Entry<class_1792, Integer> entry : left.entrySet()) {
            if (entry.getValue() > 0 && needed.get(index).method_8093(new class_1799(entry.getKey()))) {
                entry.setValue(entry.getValue() - 1);
                if (assign(needed, index + 1, left)) return true;
                entry.setValue(entry.getValue() + 1);
            }
        }
        return false;
    }
}
