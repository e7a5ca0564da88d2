/*
 * Drives a container block through one opening in a shared test world. An interaction without a
 * galvan key does nothing, while one with the key starts a 40-tick opening whose ANIMATION state
 * advances step by step. A copy rebuilt from saved data continues the same count, and the block
 * ends as a single unfinished omni core on the ground.
 */
package net.dalvetia.sec_of_uni.block.container;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContainerBlockTest {
    static GameHost host;
    static ServerLevel level;

    /**
     * One host and level serve every test in the class, so each test works at its own coordinates.
     */
    @BeforeAll static void start() { host = GameHost.start(true); level = host.level(); }

    @Test void galvanKeyOpensItOver40TicksIntoAnOmniCoreAndTheOpeningReloads() {
        BlockPos pos = new BlockPos(2000, 64, 130);
        level.m_7731_(pos, SUBlocks.CONTAINER.get().m_49966_(), 3);
        ContainerBlockEntity c = (ContainerBlockEntity) level.m_7702_(pos);
        ServerPlayer p = host.player("container_user", 0);
        p.setPos(2000.5, 65, 131.5);
        BlockHitResult hit = new BlockHitResult(new Vec3(2000.5, 65, 130.5), Direction.UP, pos, false);
        // Without the key the interaction must not succeed, and ten ticks later the container
        // still reports no opening.
        assertNotEquals(InteractionResult.SUCCESS, level.m_8055_(pos).m_60664_(level, p, InteractionHand.MAIN_HAND, hit));
        host.tick(10);
        assertFalse(c.isOpening());

        p.m_150109_().m_6836_(p.m_150109_().f_35977_, new ItemStack(SUItems.GALVAN_KEY.get()));
        assertEquals(InteractionResult.SUCCESS, level.m_8055_(pos).m_60664_(level, p, InteractionHand.MAIN_HAND, hit));
        // After 12 ticks the animation is 2. Together with 15 ticks giving 3 and 39 giving 7
        // below, the numbers fit one step per five ticks.
        host.tick(12);
        assertEquals(2, level.m_8055_(pos).m_61143_(ContainerBlock.ANIMATION));
        // A second entity at the same position receives the first one's saved data, so the opening
        // state and animation are checked across a save and load.
        ContainerBlockEntity loaded = new ContainerBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(c.m_187482_());
        assertTrue(loaded.isOpening());
        assertEquals(2, loaded.getAnimation());
        // The loaded copy is ticked through the static tick method rather than the host, so only
        // its own count moves: 12 saved ticks plus 3 make 15, which is step 3.
        for (int i = 0; i < 3; i++) ContainerBlockEntity.tick(level, pos, level.m_8055_(pos), loaded);
        assertEquals(3, loaded.getAnimation()); // the step count goes on from the saved tick

        host.tick(27);
        assertEquals(7, level.m_8055_(pos).m_61143_(ContainerBlock.ANIMATION));
        host.tick(1);
        assertTrue(level.m_8055_(pos).m_60795_());
        // The box is the block's own cell, and it must hold exactly one item entity, the
        // unfinished omni core.
        var drops = level.m_6443_(ItemEntity.class, new AABB(2000, 64, 130, 2001, 65, 131), x -> true);
        assertEquals(1, drops.size());
        assertSame(SUItems.UNFINISHED_OMNI_CORE.get(), drops.get(0).m_32055_().m_41720_());
    }
}
