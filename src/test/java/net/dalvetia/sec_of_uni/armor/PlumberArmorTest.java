/*
 * Tests the four plumber pieces in a running host: their material and slots, the effect given
 * while the full set is worn, the two effect subscribers, and the client model. Each test equips a
 * fresh player through wearing at its own z, and clear discards every such player after each test.
 */
package net.dalvetia.sec_of_uni.armor;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.ArrayList;
import java.util.List;
import net.dalvetia.sec_of_uni.client.model.ModelPlumberArmor;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.living.LivingEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Plumber armour. Region x 3000, z 200..240. */
class PlumberArmorTest {
    static GameHost host;
    /**
     * Holds the players made in one test so clear can discard them; JUnit makes a new instance,
     * and so a new list, per test.
     */
    final List<Player> players = new ArrayList<>();

    @BeforeAll static void start() { host = GameHost.start(true); }

    @AfterEach void clear() { players.forEach(Player::discard); }

    /**
     * Order is helmet, chestplate, leggings, boots, matching the slot list in the first test.
     */
    static List<Item> pieces() {
        return List.of(SUItems.PLUMBER_HELMET.get(), SUItems.PLUMBER_CHESTPLATE.get(), SUItems.PLUMBER_LEGGINGS.get(), SUItems.PLUMBER_BOOTS.get());
    }

    Player wearing(int z) {
        // Names follow the count (a0, a1 and so on), so players within one test get distinct
        // names.
        Player p = host.player("a" + players.size(), 0);
        p.setPos(3000, 64, z);
        // Each piece goes into the slot its ArmorItem reports, so a wrong slot would leave that
        // piece unworn.
        for (Item item : pieces()) p.setItemSlot(((ArmorItem) item).getEquipmentSlot(), new ItemStack(item));
        players.add(p);
        return p;
    }

    @Test void fourPiecesEquipIntoTheirSlotsAndTheFullSetGivesTheEffectEachTick() {
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        for (int i = 0; i < 4; i++) {
            ArmorItem piece = assertInstanceOf(ArmorItem.class, pieces().get(i));
            assertSame(PlumberArmorItems.PLUMBER, piece.getMaterial());
            assertEquals(slots.get(i), piece.getEquipmentSlot());
        }
        Player p = wearing(200);
        // One tick is enough for the full set to apply the effect.
        host.tick(1);
        MobEffectInstance effect = p.getEffect(MobEffects.f_19608_);
        assertEquals(0, effect.getAmplifier());
        assertTrue(effect.isAmbient() && !effect.isVisible());
        host.tick(30);
        // After 30 more ticks the duration is still at least 9, so the effect must have been set
        // again rather than counting down once.
        assertTrue(p.getEffect(MobEffects.f_19608_).getDuration() >= 9, "renewed every tick");
        // With the boots removed, three pieces remain; 11 ticks later the last renewal has run
        // out, so a partial set does not renew it.
        p.setItemSlot(EquipmentSlot.FEET, ItemStack.f_41583_);
        host.tick(11);
        assertNull(p.getEffect(MobEffects.f_19608_), "three pieces: the effect runs out");
    }

    @Test void bothArmourSubscribersAreLoadedAndGiveTheEffect() {
        // Neither PlumberArmorEffect class may appear among the host's skipped entries.
        assertTrue(host.skipped.stream().noneMatch(s -> s.contains("PlumberArmorEffect")), host.skipped.toString());
        Player p = wearing(220);
        // Calls the armor package subscriber directly; removeEffect returning true shows that it
        // gave the effect.
        PlumberArmorEffect.onEntityTick(new LivingEvent.LivingTickEvent(p));
        assertTrue(p.removeEffect(MobEffects.f_19608_), "armor/PlumberArmorEffect");
        // With the effect just removed, the item.armors subscriber must give it again on its own.
        net.dalvetia.sec_of_uni.item.armors.PlumberArmorEffect.onEntityTick(new LivingEvent.LivingTickEvent(p));
        assertNotNull(p.getEffect(MobEffects.f_19608_), "item/armors/PlumberArmorEffect");
    }

    @Test void piecesAreDrawnWithThePlumberLayer() {
        // The layer must already be registered, since the cached model is baked from it on first
        // use.
        assertTrue(Minecraft.getInstance().m_167973_().layers.containsKey(ModelPlumberArmor.LAYER_LOCATION));
        Player p = wearing(240);
        for (Item item : pieces()) {
            List<IClientItemExtensions> ext = new ArrayList<>();
            item.initializeClient(ext::add);
            // original is baked separately, so assertNotSame shows the extension returns its own
            // model instead.
            HumanoidModel<?> original = new HumanoidModel<>(Minecraft.getInstance().m_167973_().m_171103_(ModelPlumberArmor.LAYER_LOCATION));
            HumanoidModel<?> model = ext.get(0).getHumanoidArmorModel(p, new ItemStack(item), ((ArmorItem) item).getEquipmentSlot(), original);
            assertNotSame(original, model);
            assertNotNull(model.head);
            // A second call with a different slot returns the same object, so the cached model
            // ignores the slot and the original.
            assertSame(model, ext.get(0).getHumanoidArmorModel(p, new ItemStack(item), EquipmentSlot.HEAD, original), "baked once");
        }
    }
}
