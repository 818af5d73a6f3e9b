// Stand-in for Minecraft's CyclingButtonWidget (class_5676): a button that steps through a list of values on
// each click (backwards with shift held), shows the current one and reports the change to its callback.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_4185 {
    public interface UpdateCallback<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final boolean omitKeyText;
    private final UpdateCallback<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, Builder<T> builder, UpdateCallback<T> callback) {
        super(x, y, width, height, optionText, button -> { });
        this.optionText = optionText;
        this.values = builder.values;
        this.valueToText = builder.valueToText;
        this.omitKeyText = builder.omitKeyText;
        this.callback = callback;
        method_32605(builder.initial != null ? builder.initial : values.getFirst());
    }

    /** builder(valueToText) */
    public static <T> Builder<T> method_32606(Function<T, class_2561> valueToText) {
        return new Builder<>(valueToText);
    }

    /** onOffBuilder(initial) */
    public static Builder<Boolean> method_32613(boolean initial) {
        return new Builder<Boolean>(on -> class_2561.method_43471(on ? "options.on" : "options.off"))
                .method_32620(List.of(true, false)).method_32619(initial);
    }

    /** getValue */
    public T method_32603() {
        return value;
    }

    /** setValue: shows it, without calling the callback */
    public void method_32605(T value) {
        this.value = value;
        class_2561 shown = valueToText.apply(value);
        method_25355(omitKeyText ? shown : class_2561.method_43473().method_10852(optionText).method_27693(": ").method_10852(shown));
    }

    @Override
    public void onPress() {
        int step = class_437.method_25442() ? -1 : 1;
        // Steps from the first occurrence of the current value, and a value not in the list gives
        // -1, so a forward click lands on index 0; Minecraft instead keeps the index it last
        // stepped to, which differs only with duplicate or absent values.
        method_32605(values.get(Math.floorMod(values.indexOf(value) + step, values.size())));
        callback.onValueChange(this, value);
    }

    public static class Builder<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initial;
        private boolean omitKeyText;

        Builder(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        /** values */
        public Builder<T> method_32620(Collection<T> values) {
            this.values = new ArrayList<>(values);
            return this;
        }

        /** initially */
        public Builder<T> method_32619(T value) {
            this.initial = value;
            return this;
        }

        /** omitKeyText */
        public Builder<T> method_32616() {
            this.omitKeyText = true;
            return this;
        }

        /** build(x, y, width, height, optionText, callback) */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, UpdateCallback<T> callback) {
            return new class_5676<>(x, y, width, height, optionText, this, callback);
        }

        /** build(x, y, width, height, optionText) */
        public class_5676<T> method_35723(int x, int y, int width, int height, class_2561 optionText) {
            return method_32617(x, y, width, height, optionText, (button, value) -> { });
        }
    }
}
