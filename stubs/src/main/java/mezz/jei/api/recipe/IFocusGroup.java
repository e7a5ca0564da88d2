// Stand-in for JEI: what the user is looking up (nothing read from it here).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
