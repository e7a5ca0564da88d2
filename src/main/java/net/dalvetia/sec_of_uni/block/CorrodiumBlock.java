/*
 * Defines a block whose server-side tick override gives the corrodium radiation effect to living
 * entities near it, unless they wear all four plumber armor pieces, and sends particles around it.
 * Every override first calls the parent and then repeats the same m_186460_(pos, this, 1) request:
 * the placement hook, the client-only hook, the player hook, the neighbor hook, the entity hook,
 * and the tick override after it has applied the effect. GiveEffect and hasFullSetArmor are static
 * helpers that keep no state between calls.
 */
package net.dalvetia.sec_of_uni.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.dalvetia.sec_of_uni.effect.SUEffects;
import net.dalvetia.sec_of_uni.item.SUItems;

public class CorrodiumBlock extends Block {

    public CorrodiumBlock(BlockBehaviour.Properties prop) {

        super(prop);
    }

    @Override
    public void m_6807_(BlockState blockstate, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(blockstate, level, pos, oldState, moving);

        level.m_46672_(pos, this);
        // Makes the first m_186460_ request as soon as the block is placed, so the tick override
        // does not have to wait for some other hook to make it.
        level.m_186460_(pos, this, 1);
    }

    @Override
    public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(blockstate, world, pos, random);

        // The int coordinates are widened to double by GiveEffect's parameters, so the effect area
        // is measured from the block's minimum corner, not its middle.
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        GiveEffect(world, x, y, z);
        // Makes the same request as the placement hook, so this override can run again without
        // another event.
        world.m_186460_(pos, this, 1);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(blockstate, world, pos, random);

        world.m_186460_(pos, this, 1);

    }

    @Override
    public void m_6256_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
        super.m_6256_(blockstate, world, pos, entity);

        world.m_186460_(pos, this, 1);
    }

    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos,
            boolean moving) {
        super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);

        world.m_186460_(pos, this, 1);
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
        super.m_141947_(world, pos, blockstate, entity);

        world.m_186460_(pos, this, 1);
    }

    private static void GiveEffect(LevelAccessor world, double x, double y, double z) {
        double RADIUS = 4.0;
        int EFFECT_TIME = 120;
        int PARTICLES_COUNT = 5;

        Vec3 CENTER = new Vec3(x, y, z);

        // Both corners are the block's minimum corner, so the box starts as a single point;
        // m_82400_ receives RADIUS / 2, which is 2.0 for RADIUS 4.0.
        AABB AREA_OF_EFFECT = new AABB(CENTER, CENTER).m_82400_(RADIUS / 2);

        // The filter accepts every entity; the instanceof check below drops those that are not
        // living.
        world.m_6443_(Entity.class, AREA_OF_EFFECT, e -> true).forEach(entity -> {
            if (entity instanceof LivingEntity livingEntity) {

                // An entity missing even one plumber piece gets a new instance with duration 120
                // and amplifier 0 on every pass.
                if (!hasFullSetArmor(livingEntity)) {
                    livingEntity.m_7292_(
                            new MobEffectInstance(SUEffects.CORRODIUM_RADIATION.get(),
                                    EFFECT_TIME, 0));
                }

                // Particles are sent once per living entity found, not once per call, and armored
                // entities count too: three living entities in range give three batches of 5,
                // placed at the block's middle (+0.5 on each axis), with the remaining arguments
                // 1.0 (RADIUS / 4) on each axis and 0.1.
                if (world instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123783_,
                            x + 0.5, y + 0.5, z + 0.5,
                            PARTICLES_COUNT,
                            RADIUS / 4, RADIUS / 4, RADIUS / 4,
                            0.1);
                }
            }
        });
    }

    /**
     * Compares the item in each of the four armor slots, by identity, with the registered plumber
     * pieces; all four must match, so an empty slot or any other item returns false.
     */
    private static boolean hasFullSetArmor(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SUItems.PLUMBER_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SUItems.PLUMBER_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SUItems.PLUMBER_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SUItems.PLUMBER_BOOTS.get();
    }
}
