// Stand-in for Minecraft 1.20.1: a damage type as loaded from data/<ns>/damage_type/<id>.json.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {}
