// Stand-in for Minecraft 1.20.1: the client-side level (f_46443_ == true).
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipes) { super(true, recipes); }
}
