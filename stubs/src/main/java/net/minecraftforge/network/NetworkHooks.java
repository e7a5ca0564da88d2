// Stand-in for Forge: opens a menu for a server player (no network here: the server-side menu is created and set).
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /** Calls the provider's createMenu with the player's next container id and sets it as the player's open menu. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        AbstractContainerMenu menu = provider.m_7208_(player.nextContainerId(), player.m_150109_(), player);
        if (menu != null) player.f_36096_ = menu;
    }
}
