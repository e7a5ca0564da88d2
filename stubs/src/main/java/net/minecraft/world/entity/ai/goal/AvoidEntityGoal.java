// Stand-in for Minecraft 1.20.1: the goal of fleeing from nearby entities of a class that match a predicate.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeedModifier,
                           double sprintSpeedModifier, Predicate<LivingEntity> predicate) {}
}
