// Stand-in for Minecraft's TexturedButtonWidget (class_344): a button drawn as one of its ButtonTextures sprites.
package net.minecraft;

public class class_344 extends class_4185 {
    private final class_8666 textures;

    public class_344(int x, int y, int width, int height, class_8666 textures, class_4185.PressAction onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress);
        this.textures = textures;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_52706(textures.method_52729(true, method_25367()), method_46426(), method_46427(), field_22758, field_22759);
    }
}
