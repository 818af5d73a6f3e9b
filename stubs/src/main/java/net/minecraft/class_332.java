// Stand-in for Minecraft's DrawContext (class_332): records every draw call (textures, sprites, fills, text,
// items, tooltips) in screen coordinates. A texture outside the "minecraft" namespace whose PNG is not on the
// classpath (assets/<ns>/<path>) is reported, as the game does: kept in missingTextures and printed to stderr
// (once per texture).
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class class_332 {
    /**
     * kind is texture, sprite, fill, text, item or tooltip; text is the string drawn (tooltip lines joined by
     * newlines, "u,v" for a texture); color is the fill or text colour, or the shader tint of a texture or sprite.
     */
    public record Draw(String kind, class_2960 texture, String text, class_1799 stack,
                       int x, int y, int width, int height, int color) {
    }

    public final List<Draw> draws = new ArrayList<>();
    public final List<class_2960> missingTextures = new ArrayList<>();
    private static final Set<class_2960> REPORTED = ConcurrentHashMap.newKeySet();
    private final class_4587 matrices = new class_4587();

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    private void record(String kind, class_2960 texture, String text, class_1799 stack, int x, int y, int w, int h, int color) {
        int sx = matrices.x(x), sy = matrices.y(y);
        draws.add(new Draw(kind, texture, text, stack, sx, sy, matrices.x(x + w) - sx, matrices.y(y + h) - sy, color));
    }

    private void checkTexture(class_2960 id, String file) {
        if (id.method_12836().equals("minecraft") || missingTextures.contains(id)) return;
        String path = "assets/" + id.method_12836() + "/" + file;
        if (Thread.currentThread().getContextClassLoader().getResource(path) == null) {
            missingTextures.add(id);
            if (REPORTED.add(id)) System.err.println("Missing texture: " + id + " (" + path + " is not on the classpath)");
        }
    }

    private static int shaderTint() {
        float[] c = RenderSystem.getShaderColor();
        return Math.round(c[3] * 255) << 24 | Math.round(c[0] * 255) << 16 | Math.round(c[1] * 255) << 8 | Math.round(c[2] * 255);
    }

    /** drawTexture(texture, x, y, u, v, width, height) from a 256x256 sheet */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        checkTexture(texture, texture.method_12832());
        record("texture", texture, u + "," + v, null, x, y, width, height, shaderTint());
    }

    /** drawGuiTexture(sprite, x, y, width, height): sprites live in textures/gui/sprites/. */
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        checkTexture(sprite, "textures/gui/sprites/" + sprite.method_12832() + ".png");
        record("sprite", sprite, null, null, x, y, width, height, shaderTint());
    }

    /** fill(x1, y1, x2, y2, color) */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", null, null, null, Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color);
    }

    /** fill(layer, x1, y1, x2, y2, color) */
    public void method_51739(class_1921 layer, int x1, int y1, int x2, int y2, int color) {
        method_25294(x1, y1, x2, y2, color);
    }

    /** drawBorder: four one-pixel fills */
    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** drawItem(stack, x, y) */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("item", null, null, stack, x, y, 16, 16, 0);
    }

    /** drawItem(stack, x, y), the other overload */
    public void method_51445(class_1799 stack, int x, int y) {
        method_51427(stack, x, y);
    }

    /** drawItemInSlot: the stack count, when it is not 1 */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.method_7960() || stack.method_7947() == 1) return;
        String count = String.valueOf(stack.method_7947());
        text(textRenderer, count, x + 17 - textRenderer.method_1727(count), y + 9, 0xFFFFFF);
    }

    private int text(class_327 textRenderer, String text, int x, int y, int color) {
        int width = textRenderer.method_1727(text);
        record("text", null, text, null, x, y, width, 9, color);
        return x + width;
    }

    /** drawText(Text) */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return text(textRenderer, text.getString(), x, y, color);
    }

    /** drawTextWithShadow(String) */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return text(textRenderer, text, x, y, color);
    }

    /** drawTextWithShadow(Text) */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_51439(textRenderer, text, x, y, color, true);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    /** drawTooltip(lines, data, x, y); lines are kept joined by newlines */
    public void method_51437(class_327 textRenderer, List<class_2561> lines, Optional<?> data, int x, int y) {
        if (lines.isEmpty()) return;
        String text = lines.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
        int width = lines.stream().mapToInt(textRenderer::method_27525).max().orElse(0);
        record("tooltip", null, text, null, x + 12, y - 12, width, lines.size() * 10, 0);
    }

    /** drawTooltip(lines, x, y) */
    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        method_51437(textRenderer, lines, Optional.empty(), x, y);
    }

    /** drawTooltip(text, x, y) */
    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        method_51434(textRenderer, List.of(text), x, y);
    }

    /** The text of every text draw, in order. */
    public List<String> texts() {
        return draws.stream().filter(d -> d.kind().equals("text")).map(Draw::text).toList();
    }
}
