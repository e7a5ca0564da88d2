// Stand-in for Minecraft 1.20.1: a level holding block states, block entities with their tickers, scheduled
// block ticks, redstone signals and entities; tick() runs one game tick. Particles and sounds are recorded.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public record Sound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    private record ScheduledTick(BlockPos pos, Block block, long due, long order) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final RecipeManager recipes;
    private RegistryAccess registryAccess;
    private long gameTime, tickOrder;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<?>> tickers = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> signals = new HashMap<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide, RecipeManager recipes) {
        this.f_46443_ = clientSide;
        this.recipes = recipes;
    }

    // ---- one game tick: time, block entity tickers, due scheduled ticks, entities ----
    @SuppressWarnings("unchecked")
    public void tick() {
        // Block entities tick first here, and no random or fluid ticks run; Minecraft's server
        // runs scheduled block ticks, then entities, then block entities.
        gameTime++;
        for (Map.Entry<BlockPos, BlockEntity> e : new ArrayList<>(blockEntities.entrySet())) {
            BlockPos pos = e.getKey();
            BlockEntity be = e.getValue();
            BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) tickers.get(pos);
            if (ticker != null && blockEntities.get(pos) == be && !be.m_58901_()) ticker.m_155252_(this, pos, m_8055_(pos), be);
        }
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduled) if (t.due() <= gameTime) due.add(t);
        scheduled.removeAll(due);
        due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order));
        if (this instanceof ServerLevel server) {
            for (ScheduledTick t : due) {
                BlockState state = m_8055_(t.pos());
                if (state.m_60713_(t.block())) t.block().m_213897_(state, server, t.pos(), f_46441_);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) if (!entity.isRemoved()) entity.m_8119_();
        entities.removeIf(Entity::isRemoved);
    }

    @Override public boolean m_5776_() { return f_46443_; }

    /** getRecipeManager */
    public RecipeManager m_7465_() { return recipes; }
    public RecipeManager getRecipeManager() { return recipes; }

    /** registryAccess (the host sets it) */
    public RegistryAccess m_9598_() { return registryAccess; }
    public void setRegistryAccess(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    // ---- blocks ----
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = states.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** setBlock: flag 1 tells the neighbours, flag 2 sends the change (sendBlockUpdated). On the server the old
     *  state's onRemove and the new state's onPlace are called; an entity block gets its block entity (kept while
     *  the block stays the same) and ticker. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) states.remove(pos); else states.put(pos, state);
        boolean sameBlock = old.m_60734_() == state.m_60734_();
        if (!f_46443_ && !old.m_60795_()) old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && (!sameBlock || !state.m_155947_())) {
            blockEntities.remove(pos);
            tickers.remove(pos);
            be.m_7651_();
            be = null;
        }
        if (state.m_155947_() && m_8055_(pos) == state) {
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(pos, be);
                }
            } else be.m_155250_(state);
            if (be != null) bindTicker(pos, state, be);
        }
        if (!f_46443_ && !state.m_60795_()) state.m_60734_().m_6807_(state, this, pos, old, false);
        if (m_8055_(pos) == state) state.m_60734_().onBlockStateChange(this, pos, old, state);
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        // Neighbour shapes are not updated here, unlike Minecraft, which also calls updateShape on
        // the neighbours unless flag 16 is set.
        if (!f_46443_ && (flags & 1) != 0) m_46672_(pos, state.m_60734_());
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void bindTicker(BlockPos pos, BlockState state, T be) {
        BlockEntityTicker<T> t = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
        if (t == null) tickers.remove(pos); else tickers.put(pos, t);
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** sendBlockUpdated (ServerLevel sends it to the client level) */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** updateNeighborsAt: neighborChanged on the six neighbours. */
    public void m_46672_(BlockPos pos, Block from) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState s = m_8055_(n);
            if (!s.m_60795_()) s.m_60734_().m_6861_(s, this, n, from, pos, false);
        }
    }

    /** getBestNeighborSignal: the signal set at pos with setRedstoneSignal. */
    public int m_277086_(BlockPos pos) { return signals.getOrDefault(pos, 0); }

    /** Sets the redstone signal at pos and tells the block there (neighborChanged). */
    public void setRedstoneSignal(BlockPos pos, int power) {
        // getBestNeighborSignal reads this value back unchanged, unlike Minecraft, which takes the
        // strongest signal the six neighbours give.
        signals.put(pos, power);
        BlockState s = m_8055_(pos);
        if (!s.m_60795_()) s.m_60734_().m_6861_(s, this, pos, s.m_60734_(), pos, false);
    }

    @Override public void m_186460_(BlockPos pos, Block block, int delay) {
        for (ScheduledTick t : scheduled) if (t.pos().equals(pos) && t.block() == block) return;
        scheduled.add(new ScheduledTick(pos, block, gameTime + delay, tickOrder++));
    }

    // ---- entities ----
    @Override public boolean m_7967_(Entity entity) {
        // Reports success for any entity, even a removed one, unlike Minecraft's server, which
        // returns false for a removed entity or a UUID already present.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e.isRemoved() || !type.isInstance(e)) continue;
            T t = type.cast(e);
            if (e.getBoundingBox().m_82381_(area) && filter.test(t)) found.add(t);
        }
        return found;
    }

    // ---- effects, recorded ----
    /** playSound */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, pos, sound, source, volume, pitch));
    }

    /** addParticle */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z, 1, dx, dy, dz, 0));
    }
}
