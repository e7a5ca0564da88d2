// Stand-in for Palladium: an ability type; REGISTRY holds the abilities mods register.
package net.threetag.palladium.power.ability;

import net.threetag.palladiumcore.registry.PalladiumRegistry;

public class Ability {
    public static final PalladiumRegistry<Ability> REGISTRY = new PalladiumRegistry<>();
}
