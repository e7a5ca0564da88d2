/*
 * Starts the game host once per class and checks mod loading in three ways. One test runs
 * host.Start in a separate JVM and compares its tagged log lines and registry counts. Another
 * creates an Azmuth entity from the loaded registries and reads its attributes. The last requires
 * every static RegistryObject in the listed holder classes to be present, checks the mod bus
 * against PalladiumCoreForge, and expects a second ability registration to fail.
 */
package net.dalvetia.sec_of_uni;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import net.dalvetia.sec_of_uni.ability.SUAbilies;
import net.dalvetia.sec_of_uni.entity.azmuth.AzmuthEntity;
import net.dalvetia.sec_of_uni.fluid.SUFluidTypes;
import net.dalvetia.sec_of_uni.fluid.SUFluids;
import net.dalvetia.sec_of_uni.init.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The host loads the mod, and every register resolves. */
class SecretOfUniverseTest {
    /**
     * Shared by all tests in the class and set once in load.
     */
    static GameHost host;

    @BeforeAll
    static void load() { host = GameHost.start(true); }

    /** The mod may already be loaded in this JVM, so its log lines are read from the README's start, run apart. */
    @Test
    void startPrintsAlienLinesInIdOrderAndRegistryCounts() throws Exception {
        // The child JVM gets this JVM's class path, plus each URL of GameHost's loader, turned
        // into a file path, when that loader is a URLClassLoader.
        StringBuilder cp = new StringBuilder(System.getProperty("java.class.path"));
        if (GameHost.class.getClassLoader() instanceof URLClassLoader u)
            for (URL url : u.getURLs()) cp.append(File.pathSeparator).append(Path.of(url.toURI()));
        // Uses the same java binary, and merges stderr into stdout so the whole log ends up in
        // out.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", cp.toString(), "host.Start").redirectErrorStream(true).start();
        // Reads until the child closes its output, so the whole log is in hand before the exit
        // code is checked.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails, with the full output as the message.
        assertEquals(0, p.waitFor(), out);
        String tag = "[SecretOfUniverse] ";
        // Only lines containing the tag count, each cut to the text after the tag; the order must
        // match exactly, ids 0, 1 and 30, then a count of 3.
        assertEquals(List.of("Loading aliens...", "alien_of_uni:null, id: 0", "alien_of_uni:pyronite, id: 1",
                "alien_of_uni:celestialsapien, id: 30", "Alien loading complete.", "Aliens loaded: 3"),
                out.lines().filter(l -> l.contains(tag)).map(l -> l.substring(l.indexOf(tag) + tag.length())).toList());
        // The fluid count must stand as a whole line with newlines on both sides; the fluid type
        // line is matched only from its start.
        assertTrue(out.contains("\nminecraft:fluid: 6\n") && out.contains("\nforge:fluid_type: 3"), out);
    }

    @Test
    void hostLoadsEverythingAndAzmuthGetsItsAttributes() {
        // An empty skipped list means nothing was left out while loading.
        assertEquals(List.of(), host.skipped);
        // Values 10.0 and 0.45 come from the attributes registered for Azmuth; f_22279_ is used as
        // it stands.
        AzmuthEntity azmuth = SUEntities.AZMUTH.get().create(host.level());
        assertEquals(10.0, azmuth.getMaxHealth());
        assertEquals(0.45, azmuth.getAttributeValue(Attributes.f_22279_));
    }

    @Test
    void everyRegistryObjectResolvesAndAbilitiesAreBound() throws Exception {
        for (Class<?> c : List.of(SUBlocks.class, SUItems.class, SUBlockEntities.class, SUMenus.class, SUEffects.class,
                SUEntities.class, SURecipes.class, SUCreativeTabs.class, SUFluids.class, SUFluidTypes.class)) {
            int n = 0;
            for (Field f : c.getDeclaredFields()) {
                // Counts only static fields whose declared type is exactly RegistryObject; other
                // fields are passed over.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != RegistryObject.class) continue;
                f.setAccessible(true);
                // get(null) works because the field is static.
                RegistryObject<?> ro = (RegistryObject<?>) f.get(null);
                assertTrue(ro.isPresent(), ro + " in " + c.getSimpleName());
                n++;
            }
            // Each listed class must hold at least one RegistryObject, so an empty holder fails.
            assertTrue(n > 0, c.getSimpleName());
        }
        assertSame(host.modBus(), PalladiumCoreForge.getModEventBus(SecretOfUniverse.MOD_ID));
        // The host has already registered ABILITIES once, so a second register must throw with
        // "twice" in its message.
        IllegalStateException again = assertThrows(IllegalStateException.class, SUAbilies.ABILITIES::register);
        assertTrue(again.getMessage().contains("twice"), again.getMessage());
    }
}
