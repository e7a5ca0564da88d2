/*
 * Item that carries an integer alien id in its stack's CompoundTag under the key "alien_id" and
 * shows it in the tooltip. setAlienIdTag writes the id and getAlienIdTag reads it back, giving 0
 * for a stack without one. The tooltip override looks the id up through AlienRecord.getAlienById
 * and adds a green race line and a blue id line, or an empty-container line when no id is set.
 */
package net.dalvetia.sec_of_uni.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;

import org.jetbrains.annotations.Nullable;

public class DNAContainer extends Item {

    private static final String ALIEN_ID = "alien_id";

    public DNAContainer(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Stores id under ALIEN_ID with no range check. The tooltip treats 0 or any negative id as an
     * empty container, so only positive ids ever show race and id lines.
     */
    public static void setAlienIdTag(ItemStack stack, int id) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(ALIEN_ID, id);
    }

    /**
     * Returns 0 when m_41783_ gives no tag or when m_128441_ is false for the key, so a stored 0
     * and a missing key look the same to callers.
     */
    public static int getAlienIdTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(ALIEN_ID)) {
            return tag.m_128451_(ALIEN_ID);
        }
        return 0; // 0 means no ID is set
    }
    @SuppressWarnings("unchecked")
    private static Component RACE(String race){
        return Component.m_237115_("item.description_1.sec_of_uni.dna_container")
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237115_(race)).m_130940_(ChatFormatting.GREEN);
    }
    @SuppressWarnings("unchecked")
    private static Component ALIEN_ID(int alien_id){
        return Component.m_237115_("item.description_2.sec_of_uni.dna_container")
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237113_(String.valueOf(alien_id))).m_130940_(ChatFormatting.BLUE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level plevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(itemStack, plevel, pTooltipComponents, pIsAdvanced);
        // An id of 0 or below goes to the else branch and shows the empty line. A positive id with
        // no AlienRecord match adds nothing at all, not even the empty line.
        int id = getAlienIdTag(itemStack);
        if (id > 0){
            if (AlienRecord.getAlienById(id) != null){
                // The lookup is repeated after the null check, so the record is fetched twice each
                // time the tooltip is built.
                AlienRecord alienData = AlienRecord.getAlienById(id);
                pTooltipComponents.add(RACE(alienData.getTranslateKey()));
                pTooltipComponents.add(ALIEN_ID(alienData.getAlienId()));
            }
        }
        else{
            pTooltipComponents.add(Component.m_237113_("Empty DNA Container"));
        }
    }
}
