// Stand-in for Forge: events about a living entity; LivingTickEvent is posted at the start of each living tick.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    private final LivingEntity livingEntity;

    public LivingEvent(LivingEntity entity) { super(entity); this.livingEntity = entity; }

    @Override
    public LivingEntity getEntity() { return livingEntity; }

    /** Cancelling it skips the rest of that entity's tick. */
    public static class LivingTickEvent extends LivingEvent {
        public LivingTickEvent(LivingEntity entity) { super(entity); }
    }
}
