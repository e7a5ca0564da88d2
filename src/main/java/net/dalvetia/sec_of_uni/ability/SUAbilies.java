/*
 * Holds the Palladium deferred register for abilities under the sec_of_uni namespace; init() does
 * nothing.
 */
package net.dalvetia.sec_of_uni.ability;

import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladiumcore.registry.DeferredRegister;

public class SUAbilies {
    public static void init() {

    }
    public static final DeferredRegister<Ability> ABILITIES = DeferredRegister.create("sec_of_uni", Ability.REGISTRY);
}
