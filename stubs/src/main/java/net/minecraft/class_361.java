// Stand-in for Minecraft's ToggleButtonWidget (class_361): an on/off button drawn as its sprite for the state;
// a click only reports itself, whoever owns it flips the state.
package net.minecraft;

public class class_361 extends class_339 {
    private class_8666 textures;
    /** toggled */
    protected boolean field_2194;

    public class_361(int x, int y, int width, int height, boolean toggled) {
        super(x, y, width, height, class_2561.method_43473());
        this.field_2194 = toggled;
    }

    /** setTextures */
    public void method_1962(class_8666 textures) {
        this.textures = textures;
    }

    /** setToggled */
    public void method_1964(boolean toggled) {
        this.field_2194 = toggled;
    }

    /** isToggled */
    public boolean method_1965() {
        return field_2194;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (textures == null) return;
        context.method_52706(textures.method_52729(field_2194, method_25367()), method_46426(), method_46427(), field_22758, field_22759);
    }
}
