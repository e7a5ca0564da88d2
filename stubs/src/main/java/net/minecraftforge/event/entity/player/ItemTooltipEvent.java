// Stand-in for Forge: posted on the Forge bus when an item's tooltip is built; listeners edit the line list.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, @Nullable Player player, List<Component> toolTip, TooltipFlag flags) {
        super(player);
        this.itemStack = itemStack; this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return itemStack; }
    /** The tooltip lines (mutable). */
    public List<Component> getToolTip() { return toolTip; }
}
