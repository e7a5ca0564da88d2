// Stand-in for Palladium (palladiumcore): entries for a PalladiumRegistry, filled on the common setup of the mod bus
// given to PalladiumCoreForge.registerModEventBus for the same mod id.
package net.threetag.palladiumcore.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final String modid;
    private final PalladiumRegistry<T> registry;
    private final Map<RegistrySupplier<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(String modid, PalladiumRegistry<T> registry) {
        this.modid = modid;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modid, PalladiumRegistry<T> registry) {
        return new DeferredRegister<>(modid, registry);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(ResourceLocation.fromNamespaceAndPath(modid, id));
        entries.put(entry, supplier);
        return entry;
    }

    /** Needs the mod bus handed to PalladiumCoreForge.registerModEventBus(modid, bus) first. */
    public void register() {
        IEventBus bus = PalladiumCoreForge.getModEventBus(modid);
        if (bus == null) throw new IllegalStateException("No mod event bus registered with palladiumcore for " + modid);
        if (registered) throw new IllegalStateException("DeferredRegister for " + modid + " registered twice");
        registered = true;
        bus.register(this);
    }

    /**
     * This stub fills entries only at common setup, unlike palladiumcore on Forge, which fills
     * them during the mod bus's registry events, so RegistrySupplier.get() here throws until setup
     * has run.
     */
    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        entries.forEach((entry, supplier) -> fill(entry, supplier));
    }

    @SuppressWarnings("unchecked")
    private <R extends T> void fill(RegistrySupplier<R> entry, Supplier<? extends T> supplier) {
        R value = (R) supplier.get();
        registry.register(entry.getId(), value);
        entry.value = value;
    }
}
