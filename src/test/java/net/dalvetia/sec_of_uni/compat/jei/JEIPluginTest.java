/*
 * Checks the JEI plugin through the jei object the host returns: its categories, recipes, click
 * areas and subtype interpreter, and how each category lays out and draws its recipe. layoutOf and
 * text both take the first recipe of a type, and the first test proves it is the only one. stack
 * renders an ItemStack as its registry path, "x" and its count, for example corrodium_shardx1.
 */
package net.dalvetia.sec_of_uni.compat.jei;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.runtime.StandInJei;
import net.dalvetia.sec_of_uni.client.screen.DNAExtractorScreen;
import net.dalvetia.sec_of_uni.client.screen.PartAssemblerScreen;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.dalvetia.sec_of_uni.item.DNAContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JEIPluginTest {
    static GameHost host;
    static StandInJei jei;

    @BeforeAll
    static void start() {
        host = GameHost.start(true);
        jei = host.jei();
    }

    static String stack(ItemStack s) {
        return ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath() + "x" + s.m_41613_();
    }

    static <T> StandInJei.Layout layoutOf(RecipeType<T> type) {
        // The recipes map holds untyped lists, so the first recipe is cast to the category's type
        // parameter before it is passed with the category.
        @SuppressWarnings("unchecked") T recipe = (T) jei.recipes.get(type).get(0);
        return jei.layout(jei.category(type), recipe);
    }

    /** "ROLE x y [items]", one per slot. */
    static List<String> layout(RecipeType<?> type) {
        // Each slot becomes a line such as "INPUT 19 11 [empty_dna_containerx1]", listing every
        // stack the slot can show.
        return layoutOf(type).slots.stream()
                .map(s -> s.role + " " + s.x + " " + s.y + " " + s.stacks.stream().map(JEIPluginTest::stack).toList()).toList();
    }

    static <T> List<String> text(RecipeType<T> type) {
        @SuppressWarnings("unchecked") T recipe = (T) jei.recipes.get(type).get(0);
        return jei.draw(jei.category(type), recipe).drawn.stream().filter(s -> s.startsWith("text")).toList();
    }

    @Test
    void pluginRegistersCategoriesRecipesClickAreasAndSubtypes() {
        // The categories come in a fixed order: extraction, alien extraction, then assembly.
        assertEquals(List.of(DNAExtractionCategory.DNA_EXTRACTION_TYPE, AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE,
                AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE), jei.categories.stream().map(IRecipeCategory::getRecipeType).toList());
        // The recipes shown in JEI must equal the client level's recipe manager list for each
        // type, and each list holds exactly one recipe.
        var manager = host.clientLevel().getRecipeManager();
        assertEquals(manager.getAllRecipesFor(SURecipes.DNA_EXTRACTION_TYPE.get()), jei.recipes.get(DNAExtractionCategory.DNA_EXTRACTION_TYPE));
        assertEquals(manager.getAllRecipesFor(SURecipes.ALIEN_DNA_EXTRACTION_TYPE.get()), jei.recipes.get(AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE));
        assertEquals(manager.getAllRecipesFor(SURecipes.PART_ASSEMBLER_TYPE.get()), jei.recipes.get(AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE));
        jei.recipes.values().forEach(l -> assertEquals(1, l.size()));
        // Both extraction categories get their own 20×20 click area at 80,30 on the extractor
        // screen. The assembler's area is 30×15 at 110,45.
        assertEquals(List.of(
                new StandInJei.ClickArea(DNAExtractorScreen.class, 80, 30, 20, 20, List.of(DNAExtractionCategory.DNA_EXTRACTION_TYPE)),
                new StandInJei.ClickArea(DNAExtractorScreen.class, 80, 30, 20, 20, List.of(AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE)),
                new StandInJei.ClickArea(PartAssemblerScreen.class, 110, 45, 30, 15, List.of(AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE))),
                jei.clickAreas);
        assertEquals(List.of(SUItems.DNA_CONTAINER.get()), List.copyOf(jei.subtypes.keySet()));
    }

    @Test
    void subtypeIsTheAlienIdOrEmpty() {
        ItemStack stack = new ItemStack(SUItems.DNA_CONTAINER.get());
        assertEquals("empty", jei.subtypeOf(stack));
        // An id of 0 counts as empty, like a missing tag, while 30 becomes "30".
        DNAContainer.setAlienIdTag(stack, 0);
        assertEquals("empty", jei.subtypeOf(stack));
        DNAContainer.setAlienIdTag(stack, 30);
        assertEquals("30", jei.subtypeOf(stack));
    }

    @Test
    void extractionCategoriesLayOutFourInputsAndTheOutput() {
        List<String> inputs = List.of("INPUT 19 11 [empty_dna_containerx1]", "INPUT 5 35 [corrodium_shardx1]",
                "INPUT 19 59 [corrodium_shardx1]", "INPUT 55 35 [corrodium_shardx1]");
        // The inputs sit around the middle: the container at 19,11, then 5,35, 19,59 and 55,35.
        assertEquals(inputs, layout(DNAExtractionCategory.DNA_EXTRACTION_TYPE).subList(0, 4));
        assertEquals("OUTPUT 117 35 [container_of_mutagenx1]", layout(DNAExtractionCategory.DNA_EXTRACTION_TYPE).get(4));
        List<String> alien = layout(AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE);
        assertEquals(List.of("INPUT 19 11 [empty_dna_containerx1]", "INPUT 5 35 [evolution_crystalx1]",
                "INPUT 19 59 [raw_meteoritex1]", "INPUT 55 35 [corrodium_shardx1]", "OUTPUT 117 35 [dna_containerx1]"), alien);
        // The alien output is a DNA container whose subtype is 1.
        assertEquals("1", jei.subtypeOf(layoutOf(AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE).slots.get(4).stacks.get(0)));
    }

    @Test
    void assemblyCategoryLaysOutBlueprintGridAndResult() {
        List<String> slots = layout(AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE);
        assertEquals("INPUT 5 63 [prototype_omnitrix_core_blueprintx1]", slots.get(0));
        // Grid slot positions are checked in order, but their contents are sorted first, so the
        // recipe may fill the three slots in any order.
        assertEquals(List.of("INPUT 5 6", "INPUT 23 6", "INPUT 41 6"), slots.subList(1, 4).stream().map(s -> s.substring(0, s.indexOf(" ["))).toList());
        assertEquals(List.of("[galvan_batteryx2]", "[galvan_circuitx4]", "[space_steel_ingotx8]"),
                slots.subList(1, 4).stream().map(s -> s.substring(s.indexOf(" [") + 1)).sorted().toList());
        assertEquals("OUTPUT 113 24 [prototype_omnitrix_corex1]", slots.get(4));
    }

    @Test
    void categoriesDrawEnergyAndWholeSeconds() {
        // Each category draws two text lines: energy in colour 0xFF81E1 and time in white. The
        // assembler's time line has no symbol before 10s.
        assertEquals(List.of("text 80 17 0xFF81E1 false \u26a1 200 FE", "text 78 39 0xFFFFFF false \u23f1 5s"), text(DNAExtractionCategory.DNA_EXTRACTION_TYPE));
        assertEquals(List.of("text 80 17 0xFF81E1 false \u26a1 400 FE", "text 78 39 0xFFFFFF false \u23f1 10s"), text(AlienDNAExtractionCategory.ALIEN_DNA_EXTRACTION_TYPE));
        assertEquals(List.of("text 31 67 0xFF81E1 false \u26a1 600 FE", "text 86 28 0xFFFFFF false 10s"), text(AssemblyOfPartsCategory.PART_ASSEMBLER_TYPE));
    }
}
