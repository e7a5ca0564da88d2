// Stand-in for Minecraft 1.20.1: an armour piece of a material, worn in one equipment slot (stack size 1).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Stacks to 1 but, unlike the game, takes no durability from the material.
 */
public class ArmorItem extends Item {
    protected final Type type;
    protected final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41487_(1));
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial getMaterial() { return material; }
    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot getSlot() { return slot; }
    }
}
