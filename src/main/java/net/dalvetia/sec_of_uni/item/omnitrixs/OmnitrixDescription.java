/*
 * An item whose tooltip gains one fixed line, built by Component.m_237115_ from the key in
 * description, placed ahead of whatever lines the superclass then adds.
 */
package net.dalvetia.sec_of_uni.item.omnitrixs;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class OmnitrixDescription extends Item {
    public OmnitrixDescription(Properties properties) {
        super(properties);
    }
    /**
     * This field is static, so every OmnitrixDescription item shows the same line.
     */
    private static String description = "error.sec_of_uni.omnitrix_description";
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level plevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_(this.description));
        super.m_7373_(itemStack,  plevel, pTooltipComponents, pIsAdvanced);
    }
}
