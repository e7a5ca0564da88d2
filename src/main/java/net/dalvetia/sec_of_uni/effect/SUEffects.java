/*
 * Registers one harmful mob effect, corrodium radiation, in the "sec_of_uni" namespace through a
 * deferred register.
 */
package net.dalvetia.sec_of_uni.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.effect.corrodium_radiation.CorrodiumRadiation;

public class SUEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "sec_of_uni");

    /**
     * 0xFF67FF is the effect colour in RGB: red 0xFF = 255, green 0x67 = 103, blue 0xFF = 255.
     */
    public static final RegistryObject<MobEffect> CORRODIUM_RADIATION = EFFECTS.register("corrodium_radiation",
            () -> new CorrodiumRadiation(MobEffectCategory.HARMFUL, 0xFF67FF));
}
