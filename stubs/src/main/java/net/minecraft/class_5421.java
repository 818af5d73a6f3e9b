// Stand-in for Minecraft's RecipeBookCategory (class_5421): which recipe book a screen handler uses.
package net.minecraft;

public enum class_5421 {
    field_25763 // CRAFTING
}
