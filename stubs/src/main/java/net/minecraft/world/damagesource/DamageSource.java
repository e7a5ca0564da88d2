// Stand-in for Minecraft 1.20.1: a source of damage, naming its damage type.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only the type is held here; the game's damage source also carries causing entities.
 */
public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) { this.type = type; }

    public DamageType type() { return type.value(); }
    public ResourceLocation typeId() { return type.unwrapKey().map(ResourceKey::location).orElse(null); }
    public String getMsgId() { return type().msgId(); }

    @Override public String toString() { return "DamageSource[" + typeId() + "]"; }
}
