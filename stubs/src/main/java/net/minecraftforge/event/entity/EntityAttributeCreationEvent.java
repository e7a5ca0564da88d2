// Stand-in for Forge: the mod-bus event where mods give their entity types attributes.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> map) { this.map = map; }

    /** Stores the supplier in the host's map and in DefaultAttributes, which living entities read when built. */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        map.put(type, supplier);
        DefaultAttributes.put(type, supplier);
    }
}
