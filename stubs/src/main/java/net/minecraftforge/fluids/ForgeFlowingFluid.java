// Stand-in for Forge 1.20.1: a flowing fluid built from Properties, in a Source and a Flowing form.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    @Override public FluidType getFluidType() { return properties.fluidType.get(); }
    @Override public Fluid m_5615_() { return properties.still.get(); }
    @Override public Fluid m_5613_() { return properties.flowing.get(); }

    /** getBucket */
    @Nullable public Item m_6859_() { return properties.bucket != null ? properties.bucket.get() : null; }

    /** The liquid block of this fluid, if one was given. */
    @Nullable public LiquidBlock getBlock() { return properties.block != null ? properties.block.get() : null; }

    public int getLevelDecreasePerBlock() { return properties.levelDecreasePerBlock; }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;
        private int levelDecreasePerBlock = 1;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType; this.still = still; this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> v) { bucket = v; return this; }
        public Properties block(Supplier<? extends LiquidBlock> v) { block = v; return this; }
        /**
         * explosionResistance and slopeFindDistance ignore their argument here. Forge keeps both,
         * and the fluid reports them.
         */
        public Properties explosionResistance(float v) { return this; }
        public Properties slopeFindDistance(int v) { return this; }
        public Properties levelDecreasePerBlock(int v) { levelDecreasePerBlock = v; return this; }
    }
}
