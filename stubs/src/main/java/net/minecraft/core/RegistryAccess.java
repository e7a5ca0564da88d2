// Stand-in for Minecraft 1.20.1: access to every registry by key; one shared instance (levels return instance()).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryAccess {
    private static final RegistryAccess INSTANCE = new RegistryAccess();

    public static RegistryAccess instance() { return INSTANCE; }

    /** registryOrThrow(key) */
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) ForgeRegistry.of((ResourceKey) key);
    }
}
