// Stand-in for JEI: the laid-out slots of a shown recipe (nothing read from it here).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
