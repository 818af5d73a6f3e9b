// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's own player, with its recipe book.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_299 recipeBook = new class_299();

    public class_746(class_1937 world) {
        super(world);
    }

    /** getRecipeBook */
    public class_299 method_3130() {
        return recipeBook;
    }

    /** onRecipeDisplayed: a shown recipe is no longer new */
    public void method_3141(class_8786<?> recipe) {
        if (recipeBook.method_14883(recipe)) recipeBook.onDisplayed(recipe);
    }
}
