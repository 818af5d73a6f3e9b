// Stand-in for Minecraft's RecipeType (class_3956): a marker that recipes of one kind share; registered by id.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
}
