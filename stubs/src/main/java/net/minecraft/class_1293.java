// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with a duration in ticks and an amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_6880<class_1291> type, int duration) {
        this(type, duration, 0, false, true, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient,
                      boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** Copy constructor. */
    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    /** getEffectType */
    public class_6880<class_1291> method_5579() {
        return type;
    }

    /** getDuration */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier */
    public int method_5578() {
        return amplifier;
    }

    /** getTranslationKey: "effect.<namespace>.<path>" of the registered effect. */
    public String method_5586() {
        class_2960 id = type.method_40230().orElseThrow().method_29177();
        return "effect." + id.method_12836() + "." + id.method_12832();
    }

    /** writeNbt: the effect's id, duration, amplifier and flags. */
    public class_2487 method_5582() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", type.method_40230().orElseThrow().method_29177().toString());
        nbt.method_10569("duration", duration);
        nbt.method_10569("amplifier", amplifier);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        nbt.method_10556("show_icon", showIcon);
        return nbt;
    }

    /** fromNbt: null when the effect is not registered. */
    public static class_1293 method_5583(class_2487 nbt) {
        return class_7923.field_41174.method_55841(class_2960.method_60654(nbt.method_10558("id")))
                .map(type -> new class_1293(type, nbt.method_10550("duration"), nbt.method_10550("amplifier"),
                        nbt.method_10577("ambient"), nbt.method_10577("show_particles"), nbt.method_10577("show_icon")))
                .orElse(null);
    }

    /** One tick passes; false once the effect has run out. A duration of -1 never runs out. */
    boolean tick() {
        if (duration > 0) duration--;
        return duration != 0;
    }

    @Override
    public String toString() {
        return method_5586() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
