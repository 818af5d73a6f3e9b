// Stand-in for Minecraft's ShaderProgram (class_5944): a named shader that RenderSystem can hold.
package net.minecraft;

public record class_5944(String name) {
}
