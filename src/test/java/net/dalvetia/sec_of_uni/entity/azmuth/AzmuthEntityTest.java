/*
 * Tests the Azmuth entity spawned from its spawn egg: its attributes, lava path cost, goal order
 * and six-offer trading menu. It also tests the 24000-tick restock, including that a save and load
 * keeps both the offers' uses and the restock timer.
 */
package net.dalvetia.sec_of_uni.entity.azmuth;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.dalvetia.sec_of_uni.init.SUEntities;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.ForgeSpawnEggItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AzmuthEntityTest {
    static GameHost host;

    @BeforeAll static void load() { host = GameHost.start(true); }

    private static AzmuthEntity spawn(int z) {
        return (AzmuthEntity) ((ForgeSpawnEggItem) SUItems.AZMUTH_SPAWN_EGG.get()).spawn(host.level(), new BlockPos(4000, 64, z));
    }

    @Test void spawnsAndOffersSixTradesOnInteract() {
        AzmuthEntity a = spawn(20);
        assertTrue(host.level().entities().contains(a));
        assertEquals(10.0, a.getAttributeValue(Attributes.f_22276_));
        assertEquals(0.45, a.getAttributeValue(Attributes.f_22279_));
        assertTrue(a.m_21439_(BlockPathTypes.LAVA) < 0, "lava is not walkable");
        // The goals must appear in exactly this order.
        assertEquals(List.of(FloatGoal.class, AvoidEntityGoal.class, RandomStrollGoal.class, LookAtPlayerGoal.class,
                RandomLookAroundGoal.class), a.f_21345_.goals().stream().map(e -> e.goal().getClass()).toList());
        ServerPlayer p = host.player("azmuth_trader", 0);
        p.setPos(4000, 64, 21);
        assertEquals(InteractionResult.CONSUME, a.interact(p, InteractionHand.MAIN_HAND));
        assertInstanceOf(AbstractVillager.TradingMenu.class, p.f_36096_);
        // The last offers sent must belong to the menu just opened, matched by container id.
        Player.SentOffers sent = p.sentOffers().get(p.sentOffers().size() - 1);
        assertEquals(p.f_36096_.f_38840_, sent.containerId());
        assertEquals(6, sent.offers().size());
        assertSame(SUItems.GALVAN_KEY.get(), sent.offers().get(0).getResult().m_41720_());
        assertSame(SUItems.INFINITY_ALPHA_HELIX.get(), sent.offers().get(5).getResult().m_41720_());
    }

    @Test void restocksAfter24000TicksAndSaveLoadKeepsOffersAndTimer() {
        AzmuthEntity a = spawn(30);
        // One use puts the first offer out of stock, and 23999 ticks is one short of the restock.
        a.m_6616_().get(0).increaseUses();
        host.tick(23999);
        assertTrue(a.m_6616_().get(0).isOutOfStock());
        CompoundTag tag = a.saveWithoutId(new CompoundTag());
        AzmuthEntity copy = SUEntities.AZMUTH.get().create(host.level());
        copy.load(tag);
        copy.setPos(4000, 64, 32);
        // The copy joins the world only one tick before the restock. It resets on the same tick as
        // the original, so its timer came from the tag rather than starting again at load.
        host.level().m_7967_(copy);
        assertEquals(6, copy.m_6616_().size());
        assertEquals(1, copy.m_6616_().get(0).getUses());
        host.tick(1);
        assertEquals(0, a.m_6616_().get(0).getUses());
        assertEquals(0, copy.m_6616_().get(0).getUses());
    }
}
