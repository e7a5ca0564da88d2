// Stand-in for Minecraft 1.20.1: a level that can be changed, ticked and searched for entities.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    /** scheduleTick: runs block.m_213897_ at pos after delay ticks (once per pos and block). */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** getEntities: entities of the class whose box meets the area and pass the filter. */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter);

    /** addFreshEntity */
    boolean m_7967_(Entity entity);
}
