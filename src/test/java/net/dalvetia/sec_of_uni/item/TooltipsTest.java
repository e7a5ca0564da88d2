/*
 * Checks the tooltip lines that the mod's items build. Each stack is read with a null level and
 * the normal flag, and the expected texts are translation keys followed by their arguments, as
 * getString renders them in this host. Index 0 holds the item name, so descriptions are compared
 * from index 1, and colors are checked on the styled parts.
 */
package net.dalvetia.sec_of_uni.item;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TooltipsTest {
    @BeforeAll static void load() { GameHost.start(true); }

    /**
     * Passes no level and the normal (non-advanced) flag; the returned list has the item name
     * first and the item's own lines after it.
     */
    private static List<Component> lines(ItemStack s) { return s.m_41651_(null, TooltipFlag.NORMAL); }
    /**
     * Flattens each line to plain text, so styles are lost; tests that check a color use lines
     * instead.
     */
    private static List<String> text(Item item) { return lines(new ItemStack(item)).stream().map(Component::getString).toList(); }

    @Test void dnaContainerShowsRaceAndIdOrEmpty() {
        ItemStack s = new ItemStack(SUItems.DNA_CONTAINER.get());
        // A fresh container has no id tag, so only the name and the empty-container line show.
        assertEquals(List.of("item.sec_of_uni.dna_container", "Empty DNA Container"), text(SUItems.DNA_CONTAINER.get()));
        DNAContainer.setAlienIdTag(s, 30);
        List<Component> l = lines(s);
        // Id 30 gives the celestialsapien race key, styled green, as the first description and the
        // id itself as the second, making three lines in all.
        assertEquals("item.description_1.sec_of_uni.dna_container alien.alien_of_uni.celestialsapien", l.get(1).getString());
        assertEquals(ChatFormatting.GREEN.getColor(), l.get(1).getStyle().getColor().getValue());
        assertEquals("item.description_2.sec_of_uni.dna_container 30", l.get(2).getString());
        assertEquals(3, l.size());
    }

    @Test void dnaContainerWithUnknownIdAddsNoLine() {
        ItemStack s = new ItemStack(SUItems.DNA_CONTAINER.get());
        // 999 has no race entry, so neither the race line nor the id line appears and only the
        // name is left.
        DNAContainer.setAlienIdTag(s, 999);
        assertEquals(1, lines(s).size());
    }

    @Test void coresBlueprintsPlushesAndWorkInProgress() {
        List<Component> core = lines(new ItemStack(SUItems.PROTOTYPE_OMNITRIX_CORE.get()));
        assertEquals("description.sec_of_uni.blueprint [item.sec_of_uni.prototype_omnitrix]", core.get(1).getString());
        // The blueprint line is built from siblings, and the third of them carries the 0x89ee30
        // color.
        assertEquals(0x89ee30, core.get(1).getSiblings().get(2).getStyle().getColor().getValue());
        assertEquals("description.sec_of_uni.blueprint [item.sec_of_uni.ultimatrix_core]",
                text(SUItems.ULTIMATRIX_CORE_BLUEPRINT.get()).get(1));
        assertEquals(List.of("plush.sec_of_uni.name BrightFox", "plush.sec_of_uni.deed deed.sec_of_uni.plush_brightfox",
                "plush.sec_of_uni.description description.sec_of_uni.plush_brightfox",
                "plush.sec_of_uni.rarity " + "plush.sec_of_uni.star".repeat(5)), text(SUItems.PLUSH_DALVETIA.get()).subList(1, 5));
        assertEquals("plush.sec_of_uni.rarity " + "plush.sec_of_uni.star".repeat(2), text(SUItems.PLUSH_SADESTHERO.get()).get(4));
        for (byte rarity : new byte[] {0, 7}) // outside 1 to 6: no star line, and no empty entry
            assertEquals(4, text(new PlushDescription(SUBlocks.PLUSH_DALVETIA.get(), new Item.Properties(), "n", "d", "x", rarity)).size());
        // Each of the four omnitrix items shows the error key as its first description line.
        for (Item omnitrix : List.of(SUItems.PROTOTYPE_OMNITRIX.get(), SUItems.RECALIBRATED_OMNITRIX.get(),
                SUItems.ULTIMATRIX.get(), SUItems.COMPLETED_OMNITRIX.get()))
            assertEquals("error.sec_of_uni.omnitrix_description", text(omnitrix).get(1));
        // The unfinished core adds no line beyond its name.
        assertEquals(1, text(SUItems.UNFINISHED_OMNI_CORE.get()).size());
    }
}
