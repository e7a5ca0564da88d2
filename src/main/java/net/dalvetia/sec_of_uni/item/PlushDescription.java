/*
 * Block item for a plush whose tooltip shows lines fixed at construction: a blue name, a deed, a
 * gray description, and a rarity row of one to six gold star components. Each stored string is
 * passed to m_237115_ after its own label key. The rarity byte picks how many star components are
 * appended. The tooltip override builds all four before the parent call and drops the rarity line
 * when Rarity returns null.
 */
package net.dalvetia.sec_of_uni.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class PlushDescription extends BlockItem {

    /**
     * These hold keys that are passed to m_237115_, not text shown as is.
     */
    private String _Name;
    private String _Deed;
    private String _Description;

    /**
     * Only 1 to 6 give a rarity line. Any other byte value, including 0 and negatives, gives none.
     */
    private byte _Rarity;

    @SuppressWarnings("unchecked")
    private Component Name(String name){
        // Only the name part is blue, because m_130940_ is applied to the inner component and not
        // to the label.
        return Component.m_237115_("plush.sec_of_uni.name")
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237115_(name).m_130940_(ChatFormatting.BLUE));
    }

    @SuppressWarnings("unchecked")
    private Component Deed(String deed){
        // Unlike the name and description, the deed part gets no colour.
        return Component.m_237115_("plush.sec_of_uni.deed")
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237115_(deed));
    }

    @SuppressWarnings("unchecked")
    private Component Description(String description){
        return Component.m_237115_("plush.sec_of_uni.description")
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237115_(description).m_130940_(ChatFormatting.GRAY));
    }

    @SuppressWarnings("unchecked")
    private Component Rarity(byte rarity){
        // Each case from 1 to 6 builds the label, a space and that many gold star components. For
        // example, rarity 3 gives label, space, star, star, star.
        if (rarity > 0){
            if (rarity == 1){
                return Component.m_237115_("plush.sec_of_uni.rarity")
                        .m_7220_(Component.m_237113_(" "))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD));
            } else if (rarity == 2) {
                return Component.m_237115_("plush.sec_of_uni.rarity")
                        .m_7220_(Component.m_237113_(" "))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD));
            } else if (rarity == 3) {
                return Component.m_237115_("plush.sec_of_uni.rarity")
                        .m_7220_(Component.m_237113_(" "))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD));
            } else if (rarity == 4) {
                return Component.m_237115_("plush.sec_of_uni.rarity")
                        .m_7220_(Component.m_237113_(" "))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD));
            } else if (rarity == 5) {
                return Component.m_237115_("plush.sec_of_uni.rarity")
                        .m_7220_(Component.m_237113_(" "))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD));
            } else if (rarity == 6) {
                return Component.m_237115_("plush.sec_of_uni.rarity")
                        .m_7220_(Component.m_237113_(" "))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD))
                        .m_7220_(Component.m_237115_("plush.sec_of_uni.star")
                                .m_130940_(ChatFormatting.GOLD));
            }
        } else {
            // Zero and negative values return null here, and values above 6 fall through to the
            // null below. The tooltip skips the line in both cases.
            return null;
        }
        return null;
    }

    /**
     * Stores all four values as given; rarity is only checked later, when the tooltip is built.
     */
    public PlushDescription(Block block, Properties properties, String name, String deed, String description, byte rarity) {
        super(block, properties);
        this._Name = name;
        this._Deed = deed;
        this._Description = description;
        this._Rarity = rarity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level plevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {

        // These lines are added before the parent's, so they sit above anything it adds.
        pTooltipComponents.add(Name(this._Name));
        pTooltipComponents.add(Deed(this._Deed));
        pTooltipComponents.add(Description(this._Description));
        // Outside 1 to 6 there is no star line.
        Component rarity = Rarity(this._Rarity);
        if (rarity != null) pTooltipComponents.add(rarity);

        super.m_7373_(itemStack, plevel, pTooltipComponents, pIsAdvanced);
    }
}
