/*
 * Applies a radiation effect to nearby living entities on a repeating schedule, unless they wear
 * all four plumber armour pieces. The methods m_6807_, m_6861_ and m_141947_ each call m_186460_
 * for this block with a delay of 1 when world.f_46443_ is false. m_213897_ runs GiveEffect and
 * then makes the same call again, so the request is renewed after every effect pass.
 */
package net.dalvetia.sec_of_uni.block.corrodium;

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
import net.dalvetia.sec_of_uni.init.SUEffects;
import net.dalvetia.sec_of_uni.init.SUItems;

public class CorrodiumBlock extends Block {
	public CorrodiumBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(state, world, pos, oldState, moving);
		// The call below is made only when f_46443_ is false.
		if (!world.f_46443_) {
			world.m_46672_(pos, this);
			world.m_186460_(pos, this, 1);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(state, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		GiveEffect(world, x, y, z);
		world.m_186460_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.m_214162_(blockstate, world, pos, random);
	}

	@Override
	public void m_6256_(BlockState blockstate, Level world, BlockPos pos, Player entity) {
		super.m_6256_(blockstate, world, pos, entity);
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos,
			boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		if (!world.f_46443_)
			world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		// Only living entities lead to a call; other entities reaching m_141947_ are ignored.
		if (!world.f_46443_ && (entity instanceof LivingEntity))
			world.m_186460_(pos, this, 1);
	}

	/**
	 * For each living entity in the box whose m_5833_ is false, GiveEffect applies
	 * CORRODIUM_RADIATION for 120 at amplifier 0 and sends one particle burst. Bursts are per
	 * entity, so three entities give 15 particles.
	 */
	private static void GiveEffect(LevelAccessor world, double x, double y, double z) {
		double RADIUS = 4;
		int EFFECT_TIME = 120;
		int PARTICLES_COUNT = 5;
		Vec3 CENTER = new Vec3(x, y, z);
		// The box is centred on the block's minimum corner, not its middle, and grows by RADIUS /
		// 2 = 2 on each side: for pos (10, 64, 10) it spans 8 to 12 on every axis.
		AABB AREA_OF_EFFECT = new AABB(CENTER, CENTER).m_82400_(RADIUS / 2);
		world.m_6443_(Entity.class, AREA_OF_EFFECT, e -> true).forEach(entity -> {
			if (entity instanceof LivingEntity livingEntity && !livingEntity.m_5833_()) {
				if (!hasFullSetArmor(livingEntity)) {
					livingEntity.m_7292_(
							new MobEffectInstance(SUEffects.CORRODIUM_RADIATION.get(), EFFECT_TIME, 0));
				}

				// Spawn particles
				if (world instanceof ServerLevel serverLevel) {
					// Particles start at the block centre with a spread of RADIUS / 4 = 1 per
					// axis; a LevelAccessor that is not a ServerLevel still applies the effect but
					// sends no particles.
					serverLevel.m_8767_(
							ParticleTypes.f_123783_, x + 0.5, y + 0.5, z + 0.5,
							PARTICLES_COUNT,
							RADIUS / 4, RADIUS / 4, RADIUS / 4, 0.1
					);
				}
			}
		});
	}

	/**
	 * True only when all four slots hold the matching plumber item, compared by item identity; one
	 * empty or different slot means the effect is applied.
	 */
	private static boolean hasFullSetArmor(LivingEntity entity) {
		return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SUItems.PLUMBER_HELMET.get()
				&& entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SUItems.PLUMBER_CHESTPLATE.get()
				&& entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SUItems.PLUMBER_LEGGINGS.get()
				&& entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SUItems.PLUMBER_BOOTS.get();
	}
}
