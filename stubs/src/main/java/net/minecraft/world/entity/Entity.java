// Stand-in for Minecraft 1.20.1: an entity with type, level, position, bounding box, tick count and save/load hooks.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private AABB bb;
    private boolean removed, spectator;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_6210_();
    }

    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.m_6210_(); }
    public AABB getBoundingBox() { return bb; }

    /** refreshDimensions: the box is the type's width around x/z and its height up from y. */
    public void m_6210_() {
        double w = (type == null ? 0.6 : type.width) / 2, h = type == null ? 1.8 : type.height;
        bb = new AABB(x - w, y, z - w, x + w, y + h, z + w);
    }

    public double m_20238_(Vec3 v) {
        double dx = x - v.f_82479_, dy = y - v.f_82480_, dz = z - v.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_5833_() { return spectator; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    /**
     * Custom names are ignored here, unlike the game's getName.
     */
    public Component m_5446_() { return Component.m_237115_(type.getDescriptionId()); }

    /**
     * Only the tick count advances; the game's base tick also handles fire, air and portals.
     */
    public void m_8119_() { f_19797_++; }

    public void m_7822_(byte id) {}

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}

    /**
     * Only the subclass hook runs; the game also writes position, motion and UUID.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) { m_7380_(tag); return tag; }
    public void load(CompoundTag tag) { m_7378_(tag); }
}
