// Stand-in for Minecraft's Registries (class_7923): the static registries items, effects, blocks and the rest live in.
package net.minecraft;

public final class class_7923 {
    /** ITEM */
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    /** BLOCK */
    public static final class_2378<class_2248> field_41175 = create("block");
    /** STATUS_EFFECT */
    public static final class_2378<class_1291> field_41174 = create("mob_effect");
    /** DATA_COMPONENT_TYPE */
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");
    /** BLOCK_ENTITY_TYPE */
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type");
    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = create("menu");
    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = create("recipe_type");
    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    /** ITEM_GROUP */
    public static final class_2378<class_1761> field_44687 = create("item_group");

    private class_7923() {
    }

    private static <T> class_2378<T> create(String name) {
        return new class_2378<>(class_5321.method_29180(class_2960.method_60656(name)));
    }
}
