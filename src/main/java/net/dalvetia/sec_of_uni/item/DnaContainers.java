/*
 * Item whose tooltip names the alien whose DNA the stack holds. It reads the stack's "alien_id"
 * tag byte and adds it after a fixed description prefix.
 */
package net.dalvetia.sec_of_uni.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DnaContainers extends Item {
    public DnaContainers(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Builds one plain String from the grey §7 colour code, then the prefix key resolved through
     * Component.m_237115_ and getString, then the second key resolved the same way.
     */
    private static String description(String secondWord) {
        return "§7" + Component.m_237115_("item.description.sec_of_uni.dna_container").getString() + Component.m_237115_(secondWord).getString();
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level plevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The id falls back to 0 when m_41782_ is false. For example, an id of 3 builds the key
        // "alien.sec_of_uni.id.3".
        byte AlienID = itemstack.m_41782_() ? itemstack.m_41783_().m_128445_("alien_id") : 0;
        String DESCRIPTION = description("alien.sec_of_uni.id." + AlienID);
        pTooltipComponents.add(Component.m_237115_(DESCRIPTION));
        super.m_7373_(itemstack, plevel, pTooltipComponents, pIsAdvanced);
    }
}
