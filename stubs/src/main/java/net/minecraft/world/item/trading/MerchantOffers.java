// Stand-in for Minecraft 1.20.1: a merchant's list of offers. NBT: "Size" and one compound per index ("0", "1", ...).
package net.minecraft.world.item.trading;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {}

    public MerchantOffers(CompoundTag tag) {
        int size = tag.m_128451_("Size");
        for (int i = 0; i < size; i++) add(new MerchantOffer(tag.m_128469_(String.valueOf(i))));
    }

    /** createTag */
    public CompoundTag m_45388_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", size());
        for (int i = 0; i < size(); i++) tag.m_128365_(String.valueOf(i), get(i).createTag());
        return tag;
    }
}
