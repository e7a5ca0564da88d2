/*
 * Item holding a DNA sample, whose tooltip adds one extra line: a shared translated label followed
 * by the translated name of the alien chosen by the alien_id value in the stack's tag.
 */
package net.dalvetia.sec_of_uni.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SUDnaContainers extends Item {
	public SUDnaContainers(Properties properties) {
		super(properties);
	}

	private static String description(String secondWord) {
		return "\u00a77" + Component.m_237115_("item.description.sec_of_uni.dna_container").getString()
				+ Component.m_237115_(secondWord).getString();
	}

	@Override
	public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> list, TooltipFlag isAdvanced) {
		CompoundTag tag = itemStack.m_41783_();
		// A stack with no tag at all counts as id 0.
		byte AlienID = tag != null ? tag.m_128445_("alien_id") : 0;
		// An id of 3 gives the key alien.sec_of_uni.id.3, which description translates and appends
		// after the label.
		String DESCRIPTION = description("alien.sec_of_uni.id." + AlienID);
		list.add(Component.m_237115_(DESCRIPTION));
		super.m_7373_(itemStack, world, list, isAdvanced);
	}
}
