/*
 * Checks the mod's three recipe serializers in three ways: the shipped JSON recipes as the host
 * loaded them into its recipe manager, a network write and read that must keep every field, and
 * JSON or network input with parts missing. Recipes are compared through fields, which reads every
 * instance field by reflection and renders item stacks as text, so two recipes match when all
 * their field texts match. The host is started once for the class, and its recipe manager holds
 * the shipped recipes.
 */
package net.dalvetia.sec_of_uni.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.GameHost;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.dalvetia.sec_of_uni.init.SURecipes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The three serializers, from the shipped JSON and over the network form. */
class RecipeSerializersTest {
    static GameHost host;

    @BeforeAll
    static void load() { host = GameHost.start(true); }

    /** Every instance field of the recipe, stacks as "id xCount", the ingredient map sorted. */
    static Map<String, Object> fields(Object recipe) throws Exception {
        // A TreeMap orders the fields by name, so the text is stable and matches the alphabetical
        // expected strings.
        Map<String, Object> out = new TreeMap<>();
        for (Field f : recipe.getClass().getDeclaredFields()) {
            // Static fields are skipped, so only per-recipe state is compared.
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            Object v = f.get(recipe);
            if (v instanceof Map<?, ?> m) {
                Map<String, Object> sorted = new TreeMap<>();
                // Map fields are taken to have ItemStack keys with counts; the keys are turned
                // into text and sorted because ItemStack does not compare by content, giving for
                // example {galvan_battery x2=2, galvan_circuit x4=4, ...}.
                m.forEach((k, n) -> sorted.put(stack((ItemStack) k), n));
                v = sorted;
            }
            // Other fields become text through String.valueOf, so a null field reads "null" and
            // numbers and booleans read as they do in the expected strings.
            out.put(f.getName(), v instanceof ItemStack s ? stack(s) : String.valueOf(v));
        }
        return out;
    }

    static String stack(ItemStack s) {
        // Gives "empty" for an empty stack, otherwise the item's registry path, " x" and the
        // count, as in "galvan_circuit x4", followed by the tag's text when the stack has one.
        return s.m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath() + " x" + s.m_41613_()
                + (s.m_41783_() == null ? "" : " " + s.m_41783_());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Recipe<?> network(RecipeSerializer s, Recipe<?> r, ResourceLocation id, int cut) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        s.m_6178_(buf, r);
        byte[] b = buf.readBytes(buf.readableBytes());
        return s.m_8005_(id, new FriendlyByteBuf(Arrays.copyOf(b, b.length - cut)));
    }

    static JsonObject shippedJson(String name) throws Exception {
        try (var in = new InputStreamReader(RecipeSerializersTest.class.getResourceAsStream(
                "/data/sec_of_uni/recipes/" + name + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    void shippedRecipesAreReadIntoTheRecipeManager() throws Exception {
        // There is one shipped recipe per type, and each expected text lists every field in name
        // order.
        assertEquals("[{cookingTime=100, energyRequired=200, id=sec_of_uni:container_of_mutagen_from_corrodium, "
                + "result=container_of_mutagen x1, slot1=empty_dna_container x1, slot2=corrodium_shard x1, "
                + "slot3=corrodium_shard x1, slot4=corrodium_shard x1}]",
                describeAll(host.recipes().getAllRecipesFor(SURecipes.DNA_EXTRACTION_TYPE.get())));
        assertEquals("[{alienId=1, cookingTime=200, energyRequired=400, id=sec_of_uni:pyronite_dna, "
                + "slot1=empty_dna_container x1, slot2=evolution_crystal x1, slot3=raw_meteorite x1, slot4=corrodium_shard x1}]",
                describeAll(host.recipes().getAllRecipesFor(SURecipes.ALIEN_DNA_EXTRACTION_TYPE.get())));
        assertEquals("[{blueprint=prototype_omnitrix_core_blueprint x1, consumeBlueprint=false, cookingTime=200, "
                + "copyTags=false, energyRequired=600, id=sec_of_uni:prototype_omnitrix_core, "
                + "ingredients={galvan_battery x2=2, galvan_circuit x4=4, space_steel_ingot x8=8}, "
                + "result=prototype_omnitrix_core x1}]",
                describeAll(host.recipes().getAllRecipesFor(SURecipes.PART_ASSEMBLER_TYPE.get())));
    }

    static String describeAll(List<? extends Recipe<?>> recipes) throws Exception {
        List<String> out = new ArrayList<>();
        for (Recipe<?> r : recipes) out.add(fields(r).toString());
        return out.toString();
    }

    @Test
    void networkRoundTripKeepsEveryField() throws Exception {
        List<Recipe<?>> recipes = new ArrayList<>();
        for (var type : List.of(SURecipes.DNA_EXTRACTION_TYPE, SURecipes.ALIEN_DNA_EXTRACTION_TYPE, SURecipes.PART_ASSEMBLER_TYPE))
            recipes.addAll(host.recipes().getAllRecipesFor(type.get()));
        ItemStack tagged = new ItemStack(SUItems.DNA_CONTAINER.get(), 3);
        tagged.m_41784_().m_128405_("alien_id", 30);
        // This hand-built recipe adds what the shipped ones lack, a tagged stack (alien_id 30,
        // count 3) and a true flag, so tags, counts and booleans must all survive the trip.
        recipes.add(new AssemblyOfPartsRecipe(new ResourceLocation("sec_of_uni", "made"), tagged,
                Map.of(new ItemStack(SUItems.GALVAN_CIRCUIT.get(), 5), 5), 7, 9, tagged, true, false));
        // Three shipped recipes plus the built one.
        assertEquals(4, recipes.size());
        // Each recipe goes through its own serializer under its own id, with no bytes cut.
        for (Recipe<?> r : recipes) assertEquals(fields(r), fields(network(r.m_7707_(), r, r.m_6423_(), 0)));
    }

    @Test
    void jsonMissingARequiredFieldFailsAndOptionalOnesDefault() throws Exception {
        // Each entry names a shipped file and the key to delete from it, and every one of these
        // deletions must make the read fail.
        for (String entry : List.of("container_of_mutagen_from_corrodium:ingredient", "container_of_mutagen_from_corrodium:result",
                "container_of_mutagen_from_corrodium:cookingtime", "container_of_mutagen_from_corrodium:energy",
                "pyronite_dna:ingredient", "pyronite_dna:alien_id", "prototype_omnitrix_core:blueprint",
                "prototype_omnitrix_core:ingredients", "prototype_omnitrix_core:energy", "prototype_omnitrix_core:result")) {
            String[] p = entry.split(":");
            JsonObject json = shippedJson(p[0]);
            json.remove(p[1]);
            // The serializer is looked up from the file's own type field.
            var serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            Class<? extends RuntimeException> expected = Set.of("cookingtime", "energy", "alien_id").contains(p[1])
                    ? NullPointerException.class : RuntimeException.class; // get(key) is null, getAsInt throws
            // assertThrows accepts subclasses, so RuntimeException matches any unchecked failure,
            // while the three integer keys must fail with a NullPointerException.
            assertThrows(expected, () -> serializer.m_6729_(null, json), entry);
        }
        JsonObject json = shippedJson("prototype_omnitrix_core");
        // Drops both booleans and the first ingredient's count to see the defaults: false, false
        // and a count of 1 (galvan_circuit x1=1 where the file has x4=4).
        json.remove("consumeBlueprint");
        json.remove("copyTags");
        json.getAsJsonArray("ingredients").get(0).getAsJsonObject().remove("count");
        // With a null id the recipe gets sec_of_uni:assembly_of_parts, as the expected text shows.
        AssemblyOfPartsRecipe r = SURecipes.PART_ASSEMBLER_SERIALIZER.get().m_6729_(null, json);
        assertEquals("{blueprint=prototype_omnitrix_core_blueprint x1, consumeBlueprint=false, cookingTime=200, "
                + "copyTags=false, energyRequired=600, id=sec_of_uni:assembly_of_parts, "
                + "ingredients={galvan_battery x2=2, galvan_circuit x1=1, space_steel_ingot x8=8}, "
                + "result=prototype_omnitrix_core x1}", fields(r).toString());
    }

    /** A read that runs out of bytes, or the form written for a null recipe, gives zeros and empties under the
     *  serializer's own id when the id is null. */
    @Test
    void truncatedOrNullNetworkFormGivesThePlaceholder() throws Exception {
        for (var type : List.of(SURecipes.DNA_EXTRACTION_TYPE, SURecipes.ALIEN_DNA_EXTRACTION_TYPE, SURecipes.PART_ASSEMBLER_TYPE)) {
            Recipe<?> shipped = host.recipes().getAllRecipesFor(type.get()).get(0);
            RecipeSerializer<?> s = shipped.m_7707_();
            // Three inputs per type: one byte short, twenty bytes short, and the form written for
            // a null recipe.
            for (Recipe<?> r : List.of(network(s, shipped, null, 1), network(s, shipped, null, 20), network(s, null, null, 0))) {
                Map<String, Object> f = fields(r);
                // The id falls back to sec_of_uni plus the type's path; it is removed so the
                // remaining fields can be checked on their own.
                assertEquals("sec_of_uni:" + type.getId().getPath(), f.remove("id"));
                // Every other field must be a zero value: an empty stack, 0, false or an empty
                // map.
                f.forEach((k, v) -> assertTrue(Set.of("empty", "0", "false", "{}").contains(v.toString()), k + "=" + v));
            }
        }
    }
}
