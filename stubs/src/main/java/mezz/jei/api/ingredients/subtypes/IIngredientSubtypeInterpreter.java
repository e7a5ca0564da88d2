// Stand-in for JEI: gives the subtype id of an ingredient.
package mezz.jei.api.ingredients.subtypes;

@FunctionalInterface
public interface IIngredientSubtypeInterpreter<T> {
    String apply(T ingredient, UidContext context);
}
