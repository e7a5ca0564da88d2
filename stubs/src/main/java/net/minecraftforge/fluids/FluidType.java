// Stand-in for Forge 1.20.1: the shared properties of a fluid (light, density, sounds ...).
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    private final Properties properties;

    public FluidType(Properties properties) { this.properties = properties; }

    /** Hands the client its render settings (textures, tint); the host/client reads what is given. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public int getLightLevel() { return properties.lightLevel; }
    @Nullable public SoundEvent getSound(SoundAction action) { return properties.sounds.get(action); }

    public static final class Properties {
        private int lightLevel;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {}

        public static Properties create() { return new Properties(); }
        /**
         * canSwim, canDrown, pathType, motionScale, temperature, density and viscosity ignore
         * their argument in this stub. Forge stores each one on the FluidType.
         */
        public Properties canSwim(boolean v) { return this; }
        public Properties canDrown(boolean v) { return this; }
        public Properties pathType(@Nullable BlockPathTypes v) { return this; }
        public Properties motionScale(double v) { return this; }
        public Properties lightLevel(int v) { lightLevel = v; return this; }
        public Properties temperature(int v) { return this; }
        public Properties density(int v) { return this; }
        public Properties viscosity(int v) { return this; }
        public Properties sound(SoundAction action, @Nullable SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
