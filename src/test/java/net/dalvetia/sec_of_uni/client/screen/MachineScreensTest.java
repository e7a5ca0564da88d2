/*
 * Checks the three machine screens against recorded draw calls. open places a machine and has the
 * shared player use it. It then builds a client menu from the server menu's type, id and position,
 * copies the server data into it, and creates and lays out the screen. draw overrides data slots
 * in index order, renders once at a mouse position and returns the recorded lines, which blit and
 * tooltip search by prefix. Each test puts its machines at its own z, so no two machines share a
 * position.
 */
package net.dalvetia.sec_of_uni.client.screen;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.dalvetia.sec_of_uni.block.dna_extractor.DNAExtractorBlockEntity;
import net.dalvetia.sec_of_uni.init.SUBlocks;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MachineScreensTest {
    static GameHost host;
    static ServerPlayer player;

    @BeforeAll
    static void start() {
        host = GameHost.start(true);
        player = host.player("screens", 0);
        // The player stands by column x 5000, where open places every machine.
        player.setPos(5001, 65, 8);
    }

    /** Places the machine, the player uses it, the client builds the menu from the type and pos and opens its screen. */
    static AbstractContainerScreen<?> open(Block block, int z) {
        BlockPos pos = new BlockPos(5000, 64, z);
        // The block is placed before the use call so that the interaction hits it.
        host.level().m_7731_(pos, block.m_49966_(), 3);
        block.m_49966_().m_60664_(host.level(), player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(5000.5, 65, z + .5), Direction.UP, pos, false));
        // The use leaves the opened server menu on the player, and the client copy takes its id,
        // type and data from it.
        AbstractContainerMenu server = player.f_36096_;
        AbstractContainerMenu client = server.m_6772_().create(server.f_38840_, player.m_150109_(), new FriendlyByteBuf().m_130064_(pos));
        // Without this copy the client menu starts without the server's values, and the first
        // test's 2500 FE, set before opening, would not show.
        for (int i = 0; i < server.getDataCount(); i++) client.setData(i, server.getData(i));
        AbstractContainerScreen<?> screen = MenuScreens.create(client, player.m_150109_(), Component.m_237113_("T"));
        // (376 − 176) / 2 = 100 and (266 − 166) / 2 = 50, which centres the 176 by 166 background
        // drawn in the first test.
        screen.init(376, 266); // leftPos 100, topPos 50
        return screen;
    }

    /**
     * Values go into data slots 0, 1, 2… in the order given. Passing none keeps the previous
     * state, which the tooltip test relies on for its later draws. The partial tick is 0.
     */
    static List<String> draw(AbstractContainerScreen<?> screen, int mx, int my, int... data) {
        for (int i = 0; i < data.length; i++) screen.getMenu().setData(i, data[i]);
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, mx, my, 0);
        return g.drawn;
    }

    /**
     * Matches only the texture path prefix, so "dna_extractor/arrow" finds the arrow.png blit. It
     * returns null when that texture was not drawn, which is how an empty arrow or bar shows up.
     */
    static String blit(List<String> drawn, String texture) {
        return drawn.stream().filter(s -> s.startsWith("blit sec_of_uni:textures/gui/" + texture)).findFirst().orElse(null);
    }

    @Test
    void extractorScreenDrawsItsSyncedStateAndEnergyTooltip() {
        BlockPos pos = new BlockPos(5000, 64, 0);
        host.level().m_7731_(pos, SUBlocks.DNA_EXTRACTOR.get().m_49966_(), 3);
        ((DNAExtractorBlockEntity) host.level().m_7702_(pos)).getEnergyStorage().setEnergy(2500);
        AbstractContainerScreen<?> screen = open(SUBlocks.DNA_EXTRACTOR.get(), 0);
        assertInstanceOf(DNAExtractorScreen.class, screen);
        List<String> drawn = draw(screen, 110, 70);
        assertEquals("background", drawn.get(0));
        assertEquals("blit sec_of_uni:textures/gui/dna_extractor/background.png 100 50 0 0 176 166 176 166", drawn.get(1));
        // There is no progress yet, so no arrow is drawn.
        assertNull(blit(drawn, "dna_extractor/arrow"));
        // At half of 5000 FE the 65-pixel bar draws 32 rows (65 × 2500 / 5000 = 32.5, rounded
        // down). They start 33 rows below the bar top, at y 60 + 33 = 93, with texture v 33.
        assertEquals("blit sec_of_uni:textures/gui/dna_extractor/energy.png 108 93 0 33 16 32 16 65", blit(drawn, "dna_extractor/energy"));
        assertTrue(drawn.contains("text 190 56 0x404040 false T"), drawn.toString());
        assertTrue(drawn.contains("text 200 122 0x404040 false container.inventory"), drawn.toString());
        // Mouse 110,70 lies inside the bar (x 108–124, y 60–125), and the tooltip is the last
        // thing drawn.
        assertEquals("tooltip 110 70 2500 / 5000 FE", drawn.get(drawn.size() - 1));
    }

    @Test
    void otherScreensOpenFromTheirBlocksWithTheirLabels() {
        AbstractContainerScreen<?> assembler = open(SUBlocks.PART_ASSEMBLER.get(), 2), recycler = open(SUBlocks.RECYCLER.get(), 4);
        assertInstanceOf(PartAssemblerScreen.class, assembler);
        assertInstanceOf(RecyclerScreen.class, recycler);
        List<String> a = draw(assembler, 0, 0), r = draw(recycler, 0, 0);
        // Neither screen draws its title, only the inventory label; the recycler's label sits at x
        // 108 against 200 for the assembler.
        assertEquals(List.of("text 200 122 0x404040 false container.inventory"), a.stream().filter(s -> s.startsWith("text")).toList());
        assertEquals(List.of("text 108 122 0x404040 false container.inventory"), r.stream().filter(s -> s.startsWith("text")).toList());
        assertNotNull(blit(a, "part_assembler/background"));
        assertNotNull(blit(r, "recycler/background"));
    }

    @Test
    void arrowAndEnergyBarFillInProportionAtZeroHalfAndFull() {
        AbstractContainerScreen<?> dna = open(SUBlocks.DNA_EXTRACTOR.get(), 6), asm = open(SUBlocks.PART_ASSEMBLER.get(), 8),
                rec = open(SUBlocks.RECYCLER.get(), 10);
        // The data order is progress, maximum progress, energy and maximum energy for the
        // extractor and assembler. The recycler takes progress, energy and maximum energy, and its
        // arrow fills against 100. Widths round down: 94 / 2 = 47, 35 / 2 = 17.5 → 17 and 89 / 2 =
        // 44.5 → 44. The assembler bar is 64 tall, so half is 32 rows starting at y 92.
        Object[][] cases = {
                {dna, "dna_extractor", new int[]{0, 100, 0, 5000}, null, null},
                {dna, "dna_extractor", new int[]{50, 100, 2500, 5000}, "157 64 0 0 47 58 94 58", "108 93 0 33 16 32 16 65"},
                {dna, "dna_extractor", new int[]{100, 100, 5000, 5000}, "157 64 0 0 94 58 94 58", "108 60 0 0 16 65 16 65"},
                {dna, "dna_extractor", new int[]{50, 0, 2500, 0}, null, null}, // no recipe yet: no maximum
                {asm, "part_assembler", new int[]{0, 100, 0, 5000}, null, null},
                {asm, "part_assembler", new int[]{50, 100, 2500, 5000}, "215 69 0 0 17 26 35 26", "107 92 0 32 16 32 16 64"},
                {asm, "part_assembler", new int[]{100, 100, 5000, 5000}, "215 69 0 0 35 26 35 26", "107 60 0 0 16 64 16 64"},
                {rec, "recycler", new int[]{0, 0, 10000}, null, null},
                {rec, "recycler", new int[]{50, 5000, 10000}, "161 58 0 0 44 66 89 66", "252 93 0 33 16 32 16 65"},
                {rec, "recycler", new int[]{100, 10000, 10000}, "161 58 0 0 89 66 89 66", "252 60 0 0 16 65 16 65"},
        };
        for (Object[] c : cases) {
            List<String> drawn = draw((AbstractContainerScreen<?>) c[0], 0, 0, (int[]) c[2]);
            String tex = "blit sec_of_uni:textures/gui/" + c[1];
            // tex is the failure message, so a failing case names its machine.
            assertEquals(c[3] == null ? null : tex + "/arrow.png " + c[3], blit(drawn, c[1] + "/arrow"), tex);
            assertEquals(c[4] == null ? null : tex + "/energy.png " + c[4], blit(drawn, c[1] + "/energy"), tex);
        }
    }

    @Test
    void energyTooltipShowsOnlyOverTheBarEdgesIncluded() {
        // Each bar is given by inclusive corners, and max is the last data value, the maximum
        // energy.
        Object[][] bars = { // screen, data, left, top, right, bottom (inclusive)
                {open(SUBlocks.DNA_EXTRACTOR.get(), 12), new int[]{0, 0, 0, 5000}, 108, 60, 124, 125},
                {open(SUBlocks.PART_ASSEMBLER.get(), 14), new int[]{0, 0, 0, 5000}, 107, 60, 123, 124},
                {open(SUBlocks.RECYCLER.get(), 16), new int[]{0, 0, 10000}, 252, 60, 268, 125}};
        for (Object[] b : bars) {
            AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) b[0];
            int l = (int) b[2], t = (int) b[3], r = (int) b[4], bo = (int) b[5];
            String max = ((int[]) b[1])[((int[]) b[1]).length - 1] + " FE";
            // This first draw also sets the data with zero energy, so the tooltip reads 0 / max.
            // Later draws pass no data and keep it.
            assertEquals("tooltip " + l + " " + t + " 0 / " + max, tooltip(draw(s, l, t, (int[]) b[1])), s.toString());
            assertEquals("tooltip " + r + " " + bo + " 0 / " + max, tooltip(draw(s, r, bo)), s.toString());
            // One pixel past the left, right, top and bottom edge must give no tooltip, which pins
            // the bounds as inclusive.
            for (int[] out : new int[][]{{l - 1, t}, {r + 1, t}, {l, t - 1}, {l, bo + 1}})
                assertNull(tooltip(draw(s, out[0], out[1])), s + " " + out[0] + "," + out[1]);
        }
    }

    /**
     * Returns the first tooltip line, or null when the mouse is over no bar.
     */
    static String tooltip(List<String> drawn) {
        return drawn.stream().filter(s -> s.startsWith("tooltip")).findFirst().orElse(null);
    }
}
