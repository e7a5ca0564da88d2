/*
 * Stores the received redstone level in its POWER state and uses it to size a radiation area.
 * m_5573_, m_6807_, m_6861_, onBlockStateChange and m_213897_ each copy level.m_277086_(pos) into
 * POWER; the last four do so only when the value has changed. Only m_6807_ and m_213897_ call
 * m_186460_ with a delay of 20, and only while power is above zero. emitRadiation reads POWER back
 * from the level and passes it to GiveEffect, which scales the radius from 1.5 to 10.
 */
package net.dalvetia.sec_of_uni.block.corrodium;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.dalvetia.sec_of_uni.init.SUEffects;
import net.dalvetia.sec_of_uni.init.SUItems;

import org.jetbrains.annotations.Nullable;

public class CorrodiumEmitter extends Block {
	/**
	 * The value is written straight from m_277086_; the 0 to 15 range is what GiveEffect's power /
	 * 15.0 scaling assumes.
	 */
	public static final IntegerProperty POWER = IntegerProperty.m_61631_("power", 0, 15);

	public CorrodiumEmitter(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state is unpowered until one of the update paths writes a real level.
		m_49959_(this.f_49792_.m_61090_().m_61124_(POWER, 0));
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(POWER);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Placement reads the level at m_8083_, so a block placed beside an active source starts
		// with POWER already set.
		return this.m_49966_()
				.m_61124_(POWER, context.m_43725_()
						.m_277086_(context.m_8083_()));
	}

	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		if (!level.f_46443_) {
			int currentPower = state.m_61143_(POWER);
			int newPower = level.m_277086_(pos);
			// Writing only on a change avoids an m_7731_ call for every neighbour update.
			if (currentPower != newPower) {
				level.m_7731_(pos, state.m_61124_(POWER, newPower), 3);
			}
		}
		super.m_6861_(state, level, pos, block, fromPos, isMoving);
	}

	@Override
	public void m_213897_(BlockState blockState, ServerLevel level, BlockPos pos, RandomSource randomSource) {
		if (!level.f_46443_) {
			int currentPower = blockState.m_61143_(POWER);
			int newPower = level.m_277086_(pos);
			if (currentPower != newPower) {
				level.m_7731_(pos, blockState.m_61124_(POWER, newPower), 3);
			}
			// emitRadiation re-reads the state through m_8055_, so it sees the POWER just written,
			// while blockState still holds the incoming value.
			emitRadiation(level, pos);
			// This check uses the incoming blockState: with a stored POWER of 8 and a new level of
			// 0, the call below still happens once.
			if (blockState.m_61143_(POWER) > 0) {
				level.m_186460_(pos, this, 20);
			}
		}
		super.m_213897_(blockState, level, pos, randomSource);
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, level, pos, oldState, isMoving);
		if (!level.f_46443_) {
			int newPower = level.m_277086_(pos);
			if (state.m_61143_(POWER) != newPower) {
				level.m_7731_(pos, state.m_61124_(POWER, newPower), 3);
			}
			// Only positive power leads to a call; a block placed while unpowered makes none here.
			if (newPower > 0 && level instanceof ServerLevel serverLevel) {
				serverLevel.m_186460_(pos, this, 20);
			}
		}
	}

	@Override
	public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {
		// A LevelReader that is not a Level, or a Level with f_46443_ true, leaves POWER
		// unchanged.
		if (level instanceof Level world && !world.f_46443_) {
			int power = world.m_277086_(pos);
			if (newState.m_61143_(POWER) != power) {
				world.m_7731_(pos, newState.m_61124_(POWER, power), 3);
			}
		}
		super.onBlockStateChange(level, pos, oldState, newState);
	}

	// The block does not emit a redstone signal itself
	@Override
	public boolean m_7899_(BlockState state) {
		return false;
	}

	// Allow the block to connect to redstone in all directions
	public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos,
			@Nullable Direction direction) {
		return true;
	}

	// Emit radiation based on the current POWER value
	public void emitRadiation(LevelAccessor world, BlockPos pos) {
		BlockState state = world.m_8055_(pos);
		int power = state.m_61143_(POWER);

		GiveEffect(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), power);
	}

	private static void GiveEffect(LevelAccessor world, double x, double y, double z, int power) {
		// When m_5776_ is true, the method returns before any box is built or any entity is
		// queried.
		if (world.m_5776_())
			return;

		double minRadius = 1.5;
		double maxRadius = 10;
		// The radius is linear in power: 0 gives 1.5, 6 gives 1.5 + 8.5 × 0.4 = 4.9, and 15 gives
		// 10. The box grows by half of that, so at power 15 it reaches 5 blocks each way.
		double RADIUS = minRadius + (maxRadius - minRadius) * (power / 15.0);
		int EFFECT_TIME = 120;
		int PARTICLES_COUNT = 5;
		Vec3 CENTER = new Vec3(x, y, z);
		AABB AREA_OF_EFFECT = new AABB(CENTER, CENTER).m_82400_(RADIUS / 2);

		world.m_6443_(Entity.class, AREA_OF_EFFECT, e -> true).forEach(entity -> {
			// At power 0 the entity list is still gathered, but nothing is applied, so the 1.5
			// minimum never affects anyone.
			if (power > 0) {
				if (entity instanceof LivingEntity livingEntity && !livingEntity.m_5833_()) {
					if (!hasFullSetArmor(livingEntity)) {
						livingEntity.m_7292_(
								new MobEffectInstance(SUEffects.CORRODIUM_RADIATION.get(), EFFECT_TIME, 0));
					}

					if (world instanceof ServerLevel serverLevel) {
						// Particle spread scales with the radius, reaching 2.5 per axis at power
						// 15, and one burst of 5 is sent for each affected entity.
						serverLevel.m_8767_(
								ParticleTypes.f_123783_, x + 0.5, y + 0.5, z + 0.5,
								PARTICLES_COUNT,
								RADIUS / 4, RADIUS / 4, RADIUS / 4, 0.1
						);
					}
				}
			}
		});
	}

	/**
	 * All four slots must match; a single non-matching slot leaves the entity exposed.
	 */
	private static boolean hasFullSetArmor(LivingEntity entity) {
		return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SUItems.PLUMBER_HELMET.get()
				&& entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SUItems.PLUMBER_CHESTPLATE.get()
				&& entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SUItems.PLUMBER_LEGGINGS.get()
				&& entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SUItems.PLUMBER_BOOTS.get();
	}
}
