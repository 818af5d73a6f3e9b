// Stand-in for JEI's IIngredientType: names a kind of ingredient that recipe slots take.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
