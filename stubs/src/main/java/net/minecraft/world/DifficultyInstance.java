// Stand-in for Minecraft 1.20.1: the local difficulty handed to finalizeSpawn.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(float effectiveDifficulty) { this.effectiveDifficulty = effectiveDifficulty; }

    public float getEffectiveDifficulty() { return effectiveDifficulty; }
}
