// Stand-in host: what Forge and the game do to load sec_of_uni: construct the mod, register its annotated
// subscribers, fire the registry and setup events, load data/ (tags, damage types, recipes), start the server level
// (commands), and on the client the client setup, renderer events, client level and JEI.
package host;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class GameHost {
    public static final String MOD_ID = "sec_of_uni";
    private static final String MOD_PACKAGE = "net/dalvetia/sec_of_uni";
    private static final String MOD_CLASS = "net.dalvetia.sec_of_uni.SecretOfUniverse";
    private static GameHost current;

    private final IEventBus modBus = new EventBus();
    private final RecipeManager recipes = new RecipeManager();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<EntityType<?>, AttributeSupplier> attributes = new LinkedHashMap<>();
    private final List<Class<?>> modClasses = new ArrayList<>();
    /** Classes that could not be loaded or registered, and data files that failed to load (with why). */
    public final List<String> skipped = new ArrayList<>();
    private Object mod;
    private boolean client;
    private ServerLevel level;
    private ClientLevel clientLevel;
    private StandInJei jei;

    private GameHost() { }

    /** Loads the mod once per JVM; a later start(true) after start(false) adds the client part. */
    public static synchronized GameHost start(boolean client) {
        if (current == null) {
            current = new GameHost();
            current.client = client;
            current.load();
        } else if (client && !current.client) {
            current.client = true;
            current.registerSubscribers(true);
            current.loadClient();
        }
        return current;
    }

    private void load() {
        // The game registers its own content (sounds, items) before any mod loads.
        bootstrap(SoundEvents.class, Items.class);
        scanModClasses();
        constructMod();
        registerSubscribers(false);
        fireRegistryEvents();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        postSetup(new FMLCommonSetupEvent());
        loadData();
        level = new ServerLevel(recipes);
        level.setRegistryAccess(RegistryAccess.instance());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(level));
        if (client) loadClient();
    }

    private void loadClient() {
        postSetup(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        clientLevel = new ClientLevel(recipes);
        clientLevel.setRegistryAccess(RegistryAccess.instance());
        level.setClientLevel(clientLevel);
        Minecraft.getInstance().level = clientLevel;
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : modClasses) {
            if (!c.isAnnotationPresent(JeiPlugin.class) || !IModPlugin.class.isAssignableFrom(c)) continue;
            plugins.add((IModPlugin) newInstance(getConstructor(c)));
        }
        jei = StandInJei.run(plugins);
    }

    private static void bootstrap(Class<?>... vanilla) {
        for (Class<?> c : vanilla) {
            try { Class.forName(c.getName(), true, c.getClassLoader()); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
    }

    private void postSetup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runQueuedWork();
    }

    private void scanModClasses() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (String path : Resources.list(MOD_PACKAGE).keySet()) {
            if (!path.endsWith(".class")) continue;
            String name = path.substring(0, path.length() - 6).replace('/', '.');
            try {
                modClasses.add(Class.forName(name, false, cl));
            } catch (Throwable t) {
                skipped.add(name + ": " + t);
            }
        }
    }

    private void constructMod() {
        try {
            Class<?> c = Class.forName(MOD_CLASS, true, Thread.currentThread().getContextClassLoader());
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
            try {
                Constructor<?> k = c.getDeclaredConstructor(FMLJavaModLoadingContext.class);
                mod = newInstance(k, context);
            } catch (NoSuchMethodException e) {
                mod = newInstance(getConstructor(c));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Mod class not found: " + MOD_CLASS, e);
        }
    }

    private static Constructor<?> getConstructor(Class<?> c) {
        try { return c.getDeclaredConstructor(); } catch (NoSuchMethodException e) { throw new IllegalStateException(e); }
    }

    private static Object newInstance(Constructor<?> k, Object... args) {
        try {
            k.setAccessible(true);
            return k.newInstance(args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers @Mod.EventBusSubscriber classes for this side (onlyClient: just those not open to the server). */
    private void registerSubscribers(boolean onlyClient) {
        Dist side = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : modClasses) {
            try {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || (!sub.modid().isEmpty() && !sub.modid().equals(MOD_ID))) continue;
                List<Dist> sides = Arrays.asList(sub.value());
                if (!sides.contains(side) || (onlyClient && sides.contains(Dist.DEDICATED_SERVER))) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            } catch (Throwable t) {
                skipped.add(c.getName() + ": " + t);
            }
        }
    }

    /** Blocks, fluids, fluid types, items, then every other registry (in creation order). */
    private void fireRegistryEvents() {
        List<ResourceKey<?>> first = List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.FLUIDS,
                ForgeRegistries.Keys.FLUID_TYPES, ForgeRegistries.Keys.ITEMS);
        Set<ForgeRegistry<?>> done = new HashSet<>();
        for (ResourceKey<?> k : first) fire(ForgeRegistry.of(cast(k)), done);
        for (boolean more = true; more; ) {
            more = false;
            for (ForgeRegistry<?> r : ForgeRegistry.all())
                if (!done.contains(r)) { fire(r, done); more = true; }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<Registry<T>> cast(ResourceKey<?> k) { return (ResourceKey<Registry<T>>) k; }

    private void fire(ForgeRegistry<?> registry, Set<ForgeRegistry<?>> done) {
        done.add(registry);
        modBus.post(new RegisterEvent(registry));
        registry.markEventFired();
    }

    private void loadData() {
        Map<String, URL> files = Resources.list("data");
        ForgeRegistry<DamageType> damageTypes = ForgeRegistry.of(Registries.f_268580_);
        List<Map.Entry<String, URL>> recipeFiles = new ArrayList<>();
        for (Map.Entry<String, URL> f : files.entrySet()) {
            String[] p = f.getKey().split("/", 4); // data, ns, kind, rest
            if (p.length < 4 || !p[3].endsWith(".json")) continue;
            String ns = p[1], rest = p[3].substring(0, p[3].length() - 5);
            try {
                switch (p[2]) {
                    case "tags" -> {
                        String[] t = rest.split("/", 2);
                        if (t.length == 2) ForgeRegistry.of(cast(tagRegistry(t[0]))).loadTag(new ResourceLocation(ns, t[1]), json(f.getValue()));
                    }
                    case "damage_type" -> {
                        JsonObject j = json(f.getValue());
                        // Reads only message_id and an optional exhaustion that defaults to 0,
                        // whereas the game's damage type codec requires exhaustion and scaling and
                        // also reads effects and the death message type.
                        damageTypes.register(new ResourceLocation(ns, rest), new DamageType(j.get("message_id").getAsString(),
                                j.has("exhaustion") ? j.get("exhaustion").getAsFloat() : 0f));
                    }
                    case "recipes" -> recipeFiles.add(f);
                    default -> { }
                }
            } catch (Exception e) {
                skipped.add(f.getKey() + ": " + e);
            }
        }
        damageTypes.markEventFired();
        for (Map.Entry<String, URL> f : recipeFiles) {
            String[] p = f.getKey().split("/", 4);
            ResourceLocation id = new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5));
            try {
                JsonObject j = json(f.getValue());
                RecipeSerializer<?> s = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(j.get("type").getAsString()));
                if (s == null) { skipped.add(f.getKey() + ": unknown recipe type " + j.get("type")); continue; }
                // Unlike Forge's recipe manager, this stub does not check a conditions entry in
                // the JSON, so a recipe that Forge would skip is still parsed and added.
                Recipe<?> r = s.m_6729_(id, j);
                if (r != null) recipes.add(r);
            } catch (Exception e) {
                skipped.add(f.getKey() + ": " + e);
            }
        }
    }

    private static ResourceKey<?> tagRegistry(String folder) {
        return switch (folder) {
            case "items" -> Registries.ITEM;
            case "blocks" -> Registries.BLOCK;
            case "fluids" -> Registries.FLUID;
            case "entity_types" -> Registries.ENTITY_TYPE;
            default -> ResourceKey.m_135788_(new ResourceLocation(folder));
        };
    }

    private static JsonObject json(URL url) throws Exception {
        try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public IEventBus modBus() { return modBus; }
    public ServerLevel level() { return level; }
    public ClientLevel clientLevel() { return clientLevel; }
    public RecipeManager recipes() { return recipes; }
    public StandInJei jei() { return jei; }

    /** A server player in the level with the given permission level. */
    public ServerPlayer player(String name, int opLevel) {
        ServerPlayer p = new ServerPlayer(level, name, opLevel);
        level.m_7967_(p);
        return p;
    }

    /** n game ticks of the server level (and the client level when there is one). */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            if (clientLevel != null) clientLevel.tick();
        }
    }

    /** Runs a command as the player (null: the console); a refused or unknown command throws IllegalArgumentException. */
    public int runCommand(ServerPlayer player, String command) {
        // The game instead reports a failing command to its source and returns 0 rather than
        // throwing.
        return dispatcher.execute(command, player == null ? CommandSourceStack.console() : CommandSourceStack.forPlayer(player));
    }
}
