/*
 * Item that grants or removes the osmosian superpower through SuperpowerUtil when used. The use
 * override hands the player to useDominusLibrium. That method acts only when the main-hand item is
 * this item and the m_41519_ check on it is false. It then takes one branch: grant when the player
 * has no superpower and holds a mutagen container in the off hand, or remove and hand back a
 * mutagen container when the player has the osmosian power. Otherwise it shows an info or an error
 * message.
 */
package net.dalvetia.sec_of_uni.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.util.SUSuperpowerCheck;
import net.dalvetia.sec_of_uni.util.SUSuperpowerSourse;
import net.threetag.palladium.power.SuperpowerUtil;

public class DominusLibrium extends Item {
    public DominusLibrium(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // The branch logic runs on every call, but the returned result is the parent's, so it does
        // not show whether a power changed.
        InteractionResultHolder<ItemStack> result = super.m_7203_(world, player, hand);
        useDominusLibrium(player);
        return result;
    }

    @SuppressWarnings("deprecation")
    private static void useDominusLibrium(Player player){
        SUSuperpowerSourse sourse = new SUSuperpowerSourse();
        SUSuperpowerCheck check = new SUSuperpowerCheck(sourse);
        ItemStack itemInMainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack itemInOffHand = player.m_21120_(InteractionHand.OFF_HAND);
        // Using the item from the off hand does nothing, because only the main-hand stack is
        // compared with DOMINUS_LIBRIUM.
        if (itemInMainHand.m_41720_() == SUItems.DOMINUS_LIBRIUM.get()) {
            if (!player.m_36335_().m_41519_(itemInMainHand.m_41720_())) {
                // The inner mutagen test repeats checkNeededItem, so whenever this condition holds
                // the grant goes ahead.
                if(!check.hasAnySuperpower(player) && checkNeededItem(itemInOffHand)){
                    if (itemInOffHand.m_41720_() == SUItems.CONTAINER_OF_MUTAGEN.get()) {
                        getSuperpower(player, itemInMainHand, itemInOffHand, sourse.OSMOSIAN_PATH, 100);
                    }
                } else
                    if(check.hasAnySuperpower(player) && SuperpowerUtil.hasSuperpower(player, sourse.OSMOSIAN_PATH)) {
                        ItemStack returnedItem = new ItemStack(SUItems.CONTAINER_OF_MUTAGEN.get());

                        removeSuperpower(player, itemInMainHand, returnedItem, sourse.OSMOSIAN_PATH, 100);
                    }
                    else
                        if(!check.hasAnySuperpower(player) && !checkNeededItem(itemInOffHand)){
                            info(player);
                        }
                        else
                            if(check.hasAnySuperpower(player) && !SuperpowerUtil.hasSuperpower(player, sourse.OSMOSIAN_PATH)){
                                error(player);
                            }
            }
        }
    }

    /**
     * Calls m_41524_ with the item and cooldownTime (100 from the caller), then m_41774_(1) on the
     * off-hand stack, and only after both adds the power.
     */
    private static void getSuperpower(Player player, ItemStack mainHandItem, ItemStack offHandItem, ResourceLocation sourse, int cooldownTime) {
        player.m_36335_().m_41524_(mainHandItem.m_41720_(), cooldownTime);
        offHandItem.m_41774_(1);
        SuperpowerUtil.addSuperpower(player, sourse);
    }
    /**
     * Mirrors getSuperpower: the same call with cooldownTime, then m_36356_ with the new mutagen
     * stack, then the power is removed.
     */
    private static void removeSuperpower(Player player, ItemStack mainHandItem, ItemStack returnedItem , ResourceLocation sourse, int cooldownTime){
        player.m_36335_().m_41524_(mainHandItem.m_41720_(), cooldownTime);
        player.m_36356_(returnedItem);
        SuperpowerUtil.removeSuperpower(player, sourse);
    }
    /**
     * True only when the off-hand item is the CONTAINER_OF_MUTAGEN item; any other item gives
     * false.
     */
    private static boolean checkNeededItem(ItemStack offHandItem) {
        if (offHandItem.m_41720_() == SUItems.CONTAINER_OF_MUTAGEN.get()) {
            return true;
        }
        return false;
    }

    /**
     * Both messages go to m_5661_ with true as the second argument and end in a literal space.
     * This one is coloured 0xFF0000, and info uses 0xECCB3D.
     */
    private static void error(Player player){
        player.m_5661_(Component.m_237115_("superpower.sec_of_uni.has_superpower")
                .m_130938_(style -> style.m_178520_(0xFF0000)).m_130946_(" "), true);
    }
    private static void info(Player player){
        player.m_5661_(Component.m_237115_("item.sec_of_uni.dominus_librium.info")
                .m_130938_(style -> style.m_178520_(0xECCB3D))
                .m_130946_(" "), true);
    }
}
