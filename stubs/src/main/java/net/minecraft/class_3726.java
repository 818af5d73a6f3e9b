// Stand-in for Minecraft's ShapeContext (class_3726): who asks for a block's shape; nothing is read from it here.
package net.minecraft;

public interface class_3726 {
}
