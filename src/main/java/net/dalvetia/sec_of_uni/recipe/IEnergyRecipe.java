/*
 * Recipe over a Container that also reports an energy requirement and a cooking time.
 */
package net.dalvetia.sec_of_uni.recipe;

import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;

public interface IEnergyRecipe extends Recipe<Container> {

    int getEnergyRequired();

    int getCookingTime();

}
