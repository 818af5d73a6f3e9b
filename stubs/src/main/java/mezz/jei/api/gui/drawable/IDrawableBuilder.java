// Stand-in for JEI's IDrawableBuilder: a texture region, then its texture size, then the drawable.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawable build();
}
