/*
 * Tests using the Dominus Librium with a container of mutagen in the off hand. A first use grants
 * the osmosian superpower, takes the container and starts a 100-tick cooldown, and a use after the
 * cooldown revokes the power and gives a container back. Without a container the item only sends
 * an info message. A player with another superpower gets a red error and keeps the container.
 */
package net.dalvetia.sec_of_uni.item;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.dalvetia.sec_of_uni.alien_data.Aliens;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DominusLibriumTest {
    static final ResourceLocation OSMOSIAN = new ResourceLocation("mutant_of_uni", "osmosian");
    static GameHost host;

    @BeforeAll static void load() { host = GameHost.start(true); }

    /**
     * Every test player holds the item in the main hand and the given stack in the off hand, so
     * use always reaches the item through the main hand.
     */
    private static ServerPlayer player(String name, ItemStack offHand) {
        ServerPlayer p = host.player(name, 0);
        p.setPos(4000, 64, 0);
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(SUItems.DOMINUS_LIBRIUM.get()));
        p.setItemSlot(EquipmentSlot.OFFHAND, offHand);
        return p;
    }

    private static void use(ServerPlayer p) {
        p.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(host.level(), p, InteractionHand.MAIN_HAND);
    }

    /**
     * Sums mutagen counts over every slot index of the player's inventory.
     */
    private static int mutagens(ServerPlayer p) {
        int n = 0;
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
            ItemStack s = p.m_150109_().m_8020_(i);
            if (s.m_41720_() == SUItems.CONTAINER_OF_MUTAGEN.get()) n += s.m_41613_();
        }
        return n;
    }

    @Test void grantsThenRevokesAfterCooldown() {
        ServerPlayer p = player("dl_grant", new ItemStack(SUItems.CONTAINER_OF_MUTAGEN.get()));
        use(p);
        assertTrue(SuperpowerUtil.hasSuperpower(p, OSMOSIAN));
        assertTrue(p.m_21120_(InteractionHand.OFF_HAND).m_41619_());
        assertTrue(p.m_36335_().m_41519_(SUItems.DOMINUS_LIBRIUM.get()));
        // 100 ticks ends the cooldown, while 99 in the next test does not.
        host.tick(100);
        use(p);
        assertFalse(SuperpowerUtil.hasSuperpower(p, OSMOSIAN));
        // Revoking puts exactly one container back and starts a new cooldown.
        assertEquals(1, mutagens(p));
        assertTrue(p.m_36335_().m_41519_(SUItems.DOMINUS_LIBRIUM.get()));
        assertTrue(p.messages().isEmpty());
    }

    @Test void onCooldownNothingHappens() {
        ServerPlayer p = player("dl_cool", new ItemStack(SUItems.CONTAINER_OF_MUTAGEN.get()));
        use(p);
        // One tick short of the cooldown, so the second use must do nothing: no revoke and no
        // container back.
        host.tick(99);
        use(p);
        assertTrue(SuperpowerUtil.hasSuperpower(p, OSMOSIAN));
        assertEquals(0, mutagens(p));
        assertTrue(p.messages().isEmpty());
    }

    @Test void withoutContainerShowsInfo() {
        ServerPlayer p = player("dl_info", ItemStack.f_41583_);
        use(p);
        assertFalse(SuperpowerUtil.hasSuperpower(p, OSMOSIAN));
        assertEquals(1, p.messages().size());
        // The message text is the key followed by a space, and no cooldown starts.
        assertEquals("item.sec_of_uni.dominus_librium.info ", p.messages().get(0).getString());
        assertFalse(p.m_36335_().m_41519_(SUItems.DOMINUS_LIBRIUM.get()));
    }

    @Test void withAnotherSuperpowerShowsError() {
        ServerPlayer p = player("dl_error", new ItemStack(SUItems.CONTAINER_OF_MUTAGEN.get()));
        SuperpowerUtil.addSuperpower(p, Aliens.PYRONITE.getSuperpowerSourse());
        use(p);
        assertFalse(SuperpowerUtil.hasSuperpower(p, OSMOSIAN));
        assertEquals(1, mutagens(p));
        assertEquals(1, p.messages().size());
        assertEquals("superpower.sec_of_uni.has_superpower ", p.messages().get(0).getString());
        // The error is styled pure red.
        assertEquals(0xFF0000, p.messages().get(0).getStyle().getColor().getValue());
    }
}
