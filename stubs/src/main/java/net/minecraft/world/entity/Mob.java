// Stand-in for Minecraft 1.20.1: a mob with a goal selector, ground navigation, pathfinding costs and interaction.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final PathNavigation navigation;
    private boolean canPickUpLoot;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new GroundPathNavigation(this, level);
        this.m_8099_();
    }

    /** createMobAttributes: max health 20, movement speed 0.7, follow range 16. */
    public static AttributeSupplier.Builder m_21552_() {
        // The game's version also adds armour, knockback resistance and attack knockback.
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() {}

    public PathNavigation m_21573_() { return navigation; }
    public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public boolean canPickUpLoot() { return canPickUpLoot; }
    /**
     * Unset types read as 0 here through getPathfindingMalus, while the game falls back to the
     * type's own default malus.
     */
    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }
    /** getPathfindingMalus: what was set, else 0. */
    public float m_21439_(BlockPathTypes type) { return pathfindingMalus.getOrDefault(type, 0.0F); }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // The game also adds a random follow-range bonus and may set left-handedness.
        return spawnData;
    }

    public boolean m_6785_(double distance) { return true; }

    @Nullable
    protected SoundEvent m_7515_() { return null; }
}
