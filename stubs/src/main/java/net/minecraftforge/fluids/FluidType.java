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
    public int getDensity() { return properties.density; }
    public int getTemperature() { return properties.temperature; }
    public int getViscosity() { return properties.viscosity; }
    public boolean canSwim() { return properties.canSwim; }
    public boolean canDrown() { return properties.canDrown; }
    public double motionScale() { return properties.motionScale; }
    @Nullable public BlockPathTypes getPathType() { return properties.pathType; }
    @Nullable public SoundEvent getSound(SoundAction action) { return properties.sounds.get(action); }

    public static final class Properties {
        private boolean canSwim = true, canDrown = true;
        private BlockPathTypes pathType;
        private double motionScale = 0.014;
        private int lightLevel, temperature = 300, density = 1000, viscosity = 1000;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {}

        public static Properties create() { return new Properties(); }
        public Properties canSwim(boolean v) { canSwim = v; return this; }
        public Properties canDrown(boolean v) { canDrown = v; return this; }
        public Properties pathType(@Nullable BlockPathTypes v) { pathType = v; return this; }
        public Properties motionScale(double v) { motionScale = v; return this; }
        public Properties lightLevel(int v) { lightLevel = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties density(int v) { density = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties sound(SoundAction action, @Nullable SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
