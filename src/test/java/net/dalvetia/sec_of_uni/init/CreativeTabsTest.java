/*
 * Checks the two creative tabs. The main tab has 47 distinct entries, spot-checked by position,
 * with the prototype omnitrix as its icon. The DNA tab lists the empty container and the mutagen,
 * then one DNA container per alien.
 */
package net.dalvetia.sec_of_uni.init;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreativeTabsTest {
    @BeforeAll static void load() { GameHost.start(true); }

    @Test void mainTabListsItemsInOrder() {
        List<ItemStack> items = SUCreativeTabs.SECRET_OF_UNIVERSE.get().buildContents();
        assertEquals(47, items.size());
        assertSame(SUItems.PROTOTYPE_OMNITRIX.get(), items.get(0).m_41720_());
        assertSame(SUItems.PROTOTYPE_OMNITRIX_CORE.get(), items.get(4).m_41720_());
        assertSame(SUItems.DOMINUS_LIBRIUM.get(), items.get(18).m_41720_());
        assertSame(SUItems.AZMUTH_SPAWN_EGG.get(), items.get(45).m_41720_());
        assertSame(SUItems.GALVAN_BRICKS.get(), items.get(46).m_41720_());
        // No item appears twice: the distinct count equals the entry count.
        assertEquals(47, items.stream().map(ItemStack::m_41720_).distinct().count());
        assertSame(SUItems.PROTOTYPE_OMNITRIX.get(), SUCreativeTabs.SECRET_OF_UNIVERSE.get().getIconItem().m_41720_());
    }

    @Test void dnaTabHasOneContainerPerAlienAboveZero() {
        List<ItemStack> items = SUCreativeTabs.DNA_CONTAINERS.get().buildContents();
        assertSame(SUItems.EMPTY_DNA_CONTAINER.get(), items.get(0).m_41720_());
        assertSame(SUItems.CONTAINER_OF_MUTAGEN.get(), items.get(1).m_41720_());
        // peek asserts that every entry after the first two is a DNA container, while map reads
        // its alien id.
        List<Integer> ids = items.subList(2, items.size()).stream().peek(
                s -> assertSame(SUItems.DNA_CONTAINER.get(), s.m_41720_())).map(DNAContainer::getAlienIdTag).toList();
        // The ids follow getAllAliens order with id 0 left out, so each alien above 0 has exactly
        // one container.
        assertEquals(AlienRecord.getAllAliens().stream().map(AlienRecord::getAlienId).filter(i -> i > 0).toList(), ids);
        assertTrue(ids.containsAll(List.of(1, 30)));
    }
}
