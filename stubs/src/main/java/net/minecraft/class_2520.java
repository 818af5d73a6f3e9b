// Stand-in for Minecraft's NbtElement (class_2520): a value of saved NBT data.
package net.minecraft;

public interface class_2520 {
}
