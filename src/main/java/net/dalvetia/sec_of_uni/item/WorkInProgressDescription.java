package net.dalvetia.sec_of_uni.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.dalvetia.sec_of_uni.init.SUItems;

/**
 * Adds the work-in-progress line to the four omnitrix items, which are plain Items in init/SUItems
 * (the line OmnitrixDescription gave them in the older version).
 */
public class WorkInProgressDescription {
    private static final String DESCRIPTION = "error.sec_of_uni.omnitrix_description";

    public static void register() {
        MinecraftForge.EVENT_BUS.addListener(WorkInProgressDescription::onItemTooltip);
    }

    private static void onItemTooltip(ItemTooltipEvent event) {
        Item item = event.getItemStack().m_41720_();
        if (item == SUItems.PROTOTYPE_OMNITRIX.get() || item == SUItems.RECALIBRATED_OMNITRIX.get()
                || item == SUItems.ULTIMATRIX.get() || item == SUItems.COMPLETED_OMNITRIX.get()) {
            event.getToolTip().add(Component.m_237115_(DESCRIPTION));
        }
    }
}
