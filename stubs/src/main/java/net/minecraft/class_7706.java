// Stand-in for Minecraft's ItemGroups (class_7706): the keys of the vanilla creative tabs the project adds to.
package net.minecraft;

public final class class_7706 {
    /** NATURAL */
    public static final class_5321<class_1761> field_40743 = key("natural_blocks");
    /** INGREDIENTS */
    public static final class_5321<class_1761> field_41062 = key("ingredients");

    private class_7706() {
    }

    private static class_5321<class_1761> key(String name) {
        return class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60656(name));
    }
}
