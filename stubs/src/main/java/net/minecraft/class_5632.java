// Stand-in for Minecraft's TooltipData (class_5632): extra data an item can give its tooltip.
package net.minecraft;

public interface class_5632 {
}
