/*
 * Draws and drives the mixer's container screen. The body texture is picked by the menu's colour
 * index, and a jar liquid column rises with mixing progress, tinted from the result item. The
 * screen also shows a faded ghost of the result and a start/stop button that sends a button click
 * to the server. A MixerRecipePanel sits beside the GUI; field_2776 is recomputed from it at init
 * and whenever the book button toggles it. Mouse, key, char and slot events reach the panel before
 * the parent screen. Below 379 pixels of width, the open panel replaces the GUI and swallows
 * clicks.
 */
package com.fenlador.cobblecuisine.client.gui;

import com.fenlador.cobblecuisine.inventory.MixerMenu;
import com.fenlador.cobblecuisine.inventory.MixerSeasoningSlot;
import com.fenlador.cobblecuisine.util.MixerColors;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;
import net.minecraft.class_7919;

public class MixerScreen extends class_465<MixerMenu> {

    /** Coloured machine bodies; index = the menu's colour id. */
    private static final class_2960[] TEXTURES = {
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_red.png"),
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_blue.png"),
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_green.png"),
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_yellow.png"),
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_pink.png"),
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_white.png"),
        class_2960.method_60655("cobblecuisine", "textures/gui/mixer_black.png")
    };

    /**
     * An index outside 0..6 falls back to entry 0, so a bad colour id draws the red body instead
     * of throwing.
     */
    private class_2960 texture() {
        int colour = field_2797.getColorIndex();
        return TEXTURES[colour >= 0 && colour < TEXTURES.length ? colour : 0];
    }

    /**
     * Created once per screen, but initialize runs again on every method_25426 call with the
     * current size, so findLeftEdge always works from fresh layout data.
     */
    private final MixerRecipePanel recipePanel = new MixerRecipePanel();
    private boolean narrow;
    private class_4185 runButton;

    public MixerScreen(MixerMenu handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 176;
        this.field_2779 = 174;
        // Derived from field_2779: 174 - 94 = 80.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the title: with a text width of 60, (176 - 60) / 2 = 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        narrow = this.field_22789 < 379;

        recipePanel.initialize(this.field_22789, this.field_22790, this.field_22787, narrow, field_2797);
        // Must follow initialize, since findLeftEdge reads the panel's layout; both buttons below
        // are placed relative to the result.
        this.field_2776 = recipePanel.findLeftEdge(this.field_22789, this.field_2792);

        this.method_37063(new class_344(
            this.field_2776 + 4, this.field_2800 + 37, 20, 18,
            MixerRecipePanel.BOOK_BUTTON_TEXTURES,
            button -> {
                recipePanel.toggleOpen();
                // Opening or closing the panel shifts the GUI, so field_2776 is recomputed and the
                // book button moved to match. The run button catches up in updateRunButton on the
                // next frame.
                this.field_2776 = recipePanel.findLeftEdge(this.field_22789, this.field_2792);
                button.method_48229(this.field_2776 + 4, this.field_2800 + 37);
            }));

        runButton = class_4185.method_46430(class_2561.method_43470("\u25B6"), button -> {
                // The screen never changes the running state itself: it only sends
                // TOGGLE_RUNNING_BUTTON_ID with field_7763 and reads isRunning back each frame.
                if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                    this.field_22787.field_1761
                        .method_2900(this.field_2797.field_7763, MixerMenu.TOGGLE_RUNNING_BUTTON_ID);
                }
            }).method_46434(this.field_2776 + 61, this.field_2800 + 37, 18, 18).method_46431();
        this.method_37063(runButton);
    }

    /** Start/stop toggle: icon and tooltip track the machine state live. */
    private void updateRunButton() {
        // Render can precede method_25426, when runButton is still null.
        if (runButton == null) return;
        boolean running = field_2797.isRunning();
        runButton.method_25355(class_2561.method_43470(running ? "\u25A0" : "\u25B6"));
        // "Needs power" while running without power; otherwise it describes
        // the click action (start/stop).
        class_2561 state = running && !field_2797.isPowered()
            ? class_2561.method_43471("gui.cobblecuisine.mixer.needs_power")
            : class_2561.method_43471(running
                ? "gui.cobblecuisine.mixer.stop"
                : "gui.cobblecuisine.mixer.start");
        runButton.method_47400(class_7919.method_47407(state));
        // Repositioned every frame so the button follows field_2776 after the panel toggles.
        runButton.method_48229(this.field_2776 + 61, this.field_2800 + 37);
    }

    @Override
    protected void method_37432() {
        super.method_37432();
        recipePanel.update();
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        class_2960 texture = texture();
        // Reset shader state before drawing the body texture.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, texture);

        int x = this.field_2776;
        // Centred vertically from the screen height: a 240-pixel-high screen gives (240 - 174) / 2
        // = 33.
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(texture, x, y, 0, 0, this.field_2792, this.field_2779);

        int progress = field_2797.getPropertyDelegate().method_17390(0);
        int totalTime = field_2797.getPropertyDelegate().method_17390(1);

        // Jar sheet: 64x64 frame at (176,0). The liquid column fills up with
        // the mixing progress.
        if (totalTime > 0 && progress > 0) {
            // The totalTime > 0 test above keeps the division below from dividing by zero.
            final int W = 64;
            final int H = 64;
            final int LIGHTS_H = 16;
            final int FILL_H = H - LIGHTS_H; // 48

            final int drawX = x + 111;
            final int drawY = y + 12;
            final int srcX = 176;
            final int srcY = 0;

            // Indicator lights on the sheet's bottom strip, drawn with
            // the default (white) shader colour.
            context.method_25302(texture, drawX, drawY + FILL_H,
                srcX, srcY + FILL_H, W, LIGHTS_H);

            // Worked case: progress 50 of 200 gives 50 * 48 / 200 = 12 pixels, drawn from drawY +
            // 36 using source row 36, so the column grows upward from the bottom of the fill area.
            // Integer division shows nothing until progress * 48 reaches totalTime.
            int scaledHeight = (progress * FILL_H) / totalTime;
            int drawnY = drawY + FILL_H - scaledHeight;
            int srcYOffset = srcY + FILL_H - scaledHeight;

            // Tint the liquid with the result colour.
            setTint(getResultColor(progress));
            context.method_25302(texture, drawX, drawnY, srcX, srcYOffset, W, scaledHeight);
            // Resets the tint so later draws in the frame are not coloured by the liquid.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    /** RGB shader tint from an ARGB integer; alpha stays opaque. */
    private static void setTint(int argb) {
        // Takes the red, green and blue bytes and ignores the alpha byte: 0xFF3366CC gives 0.2,
        // 0.4 and 0.8.
        RenderSystem.setShaderColor(
            ((argb >> 16) & 0xFF) / 255.0f,
            ((argb >> 8) & 0xFF) / 255.0f,
            (argb & 0xFF) / 255.0f,
            1.0f);
    }

    /**
     * The item the jar should match: the menu's preview item while mixing is
     * in progress, else the stack in slot 0.
     */
    private class_1799 tintSource(int currentProgress) {
        if (currentProgress > 0) {
            return field_2797.getPreviewItem();
        }
        // Slot 0 is the result slot.
        return field_2797.field_7761.get(MixerMenu.RESULT_SLOT_INDEX).method_7677();
    }

    private int getResultColor(int currentProgress) {
        class_1799 stack = tintSource(currentProgress);
        // With nothing to match, white leaves the liquid texture in its own colours.
        if (stack.method_7960()) return 0xFFFFFFFF;
        // Items with a shake tint use it; others fall back to their result colour.
        Integer shakeTint = MixerColors.shakeTint(stack);
        int base = shakeTint != null ? shakeTint : MixerColors.resultColour(stack);
        // boost is applied whichever of the two colour sources was chosen.
        return MixerColors.boost(base);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Runs before drawing, so the icon and tooltip reflect the menu's state in this same
        // frame.
        updateRunButton();
        // When narrow with the panel open, the GUI, ghost slots and result preview are all
        // skipped; only the background and the panel are drawn.
        if (recipePanel.isOpen() && narrow) {
            this.method_25420(context, mouseX, mouseY, delta);
            recipePanel.render(context, mouseX, mouseY, delta);
        } else {
            // The parent render draws the background itself.
            super.method_25394(context, mouseX, mouseY, delta);
            recipePanel.render(context, mouseX, mouseY, delta);
            // Drawn after the parent render so the ghost slots appear over the GUI.
            recipePanel.drawGhostSlots(context, this.field_2776, this.field_2800, delta);
            renderResultPreview(context, mouseX, mouseY);
        }
        this.method_2380(context, mouseX, mouseY);
        // The panel tooltip is drawn last so it sits above everything else, in both layouts.
        recipePanel.drawTooltip(context, this.field_2776, this.field_2800, mouseX, mouseY);
    }

    private void renderResultPreview(class_332 context, int mouseX, int mouseY) {
        class_1735 slot = field_2797.field_7761.get(MixerMenu.RESULT_SLOT_INDEX);
        // Ghost the result only while the result slot is empty and a recipe
        // is selected.
        if (slot.method_7681() || field_2797.getActiveRecipe() == null) return;
        class_1799 preview = field_2797.getPreviewItem();
        if (preview.method_7960()) return;

        int rx = this.field_2776 + slot.field_7873;
        int ry = this.field_2800 + slot.field_7872;
        RenderSystem.enableBlend();
        // Half alpha with blending enabled gives the faded ghost; colour and blend are both reset
        // afterwards so later draws are unaffected.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.5f);
        context.method_51445(preview, rx, ry);
        context.method_51431(this.field_22793, preview, rx, ry);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();

        // The tooltip appears only over the 16x16 slot area and only while the cursor stack
        // (method_34255) is empty.
        if (this.method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)
                && field_2797.method_34255().method_7960()) {
            context.method_51437(this.field_22793,
                method_25408(this.field_22787, preview), preview.method_32347(),
                mouseX, mouseY);
        }
    }

    @Override
    protected void method_2385(class_332 context, class_1735 slot) {
        // Mark the seasoning slot red when it holds, or the cursor carries,
        // a seasoning the active recipe does not accept.
        if (slot instanceof MixerSeasoningSlot
                && (isRejectedSeasoning(field_2797.method_34255())
                    || isRejectedSeasoning(slot.method_7677()))) {
            // A low-alpha red fill (0x30, about 19%) drawn before the parent call, so the slot's
            // item is drawn on top of it.
            context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x30FF0000);
        }
        super.method_2385(context, slot);
    }

    private boolean isRejectedSeasoning(class_1799 stack) {
        // An empty stack is never rejected, so an empty slot with an empty cursor stays unmarked.
        if (stack.method_7960()) return false;
        var recipe = field_2797.getActiveRecipe();
        // With no active recipe, any non-empty seasoning counts as rejected.
        return recipe == null
            || !stack.method_31573(recipe.comp_1933().getSeasoningTag());
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347,
            this.field_25269, this.field_25270, 0x404040, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The panel sees clicks first; a click it consumes never reaches the slots.
        if (recipePanel.mouseClicked(mouseX, mouseY, button)) {
            return true;
        }
        // In narrow mode the open panel covers the GUI, so remaining clicks are swallowed instead
        // of reaching hidden slots.
        if (narrow && recipePanel.isOpen()) {
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    protected boolean method_2381(double mouseX, double mouseY, int left, int top, int button) {
        boolean outsideGui = mouseX < left || mouseY < top || mouseX >= left + field_2792 || mouseY >= top + field_2779;
        // True only when the point is outside both the panel's bounds and the GUI rectangle, so a
        // click on the panel does not count as outside.
        return recipePanel.isClickOutsideBounds(mouseX, mouseY, this.field_2776, this.field_2800, field_2792, field_2779) && outsideGui;
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        // The parent handles the click first, so the panel reacts to the slot after its contents
        // have changed.
        super.method_2383(slot, slotId, button, actionType);
        recipePanel.slotClicked(slot);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Short-circuit evaluation keeps the parent from seeing keys the panel consumed.
        return recipePanel.keyPressed(keyCode, scanCode, modifiers)
            || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Same order as keys: typed characters go to the panel first and reach the parent only
        // when the panel declines them.
        return recipePanel.charTyped(chr, modifiers) || super.method_25400(chr, modifiers);
    }
}
