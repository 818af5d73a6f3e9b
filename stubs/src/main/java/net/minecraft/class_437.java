// Stand-in for Minecraft's Screen (class_437): a titled screen sized to the window. init(client, width, height)
// clears its widgets and runs init(); render draws the background then each added widget; clicks, keys and
// typed characters go to its widgets (the clicked one becomes focused); Escape (256) closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 implements class_4069 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** width, height */
    public int field_22789;
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): called by MinecraftClient.setScreen */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    public void tick() {
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : List.copyOf(children)) child.method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground: the dimmed world behind the screen */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** remove */
    protected void method_37066(class_364 child) {
        children.remove(child);
        if (focused == child) focused = null;
    }

    /** children */
    @Override
    public List<? extends class_364> method_25396() {
        return children;
    }

    @Override
    public class_364 method_25399() {
        return focused;
    }

    @Override
    public void method_25395(class_364 element) {
        focused = class_4069.moveFocus(focused, element);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return class_4069.super.method_25404(keyCode, scanCode, modifiers);
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** getTooltipFromItem */
    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        return stack.method_7950(class_1792.class_9635.method_59528(client.field_1687), client.field_1724, class_1836.field_41070);
    }

    /** hasShiftDown */
    public static boolean method_25442() {
        class_310 client = class_310.method_1551();
        return client.heldKeys.contains(340) || client.heldKeys.contains(344);
    }

    /** hasControlDown */
    public static boolean method_25441() {
        class_310 client = class_310.method_1551();
        return client.heldKeys.contains(341) || client.heldKeys.contains(345);
    }
}
