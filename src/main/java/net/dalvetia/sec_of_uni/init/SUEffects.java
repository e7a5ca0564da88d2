/*
 * Registers one mob effect, corrodium_radiation, built lazily as a CorrodiumRadiation with the
 * HARMFUL category and the int 0xff81e1 as its second argument.
 */
package net.dalvetia.sec_of_uni.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalvetia.sec_of_uni.effect.corrodium_radiation.CorrodiumRadiation;

public class SUEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "sec_of_uni");

    /**
     * The instance is created only when the registry event runs, and it is reachable through get()
     * once registered.
     */
    public static final RegistryObject<MobEffect> CORRODIUM_RADIATION = EFFECTS.register("corrodium_radiation", () -> new CorrodiumRadiation(MobEffectCategory.HARMFUL, 0xff81e1));
}
