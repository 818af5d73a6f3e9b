// Stand-in for Minecraft's VoxelShape (class_265): here one box, in block units (0..1).
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
