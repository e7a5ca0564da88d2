// Stand-in for Palladium: superpowers (ids) held per living entity.
package net.threetag.palladium.power;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SuperpowerUtil {
    /**
     * Powers live only in this in-memory weak map, so this stub neither saves them with the entity
     * nor syncs them to clients, unlike Palladium.
     */
    private static final Map<LivingEntity, Set<ResourceLocation>> POWERS = new WeakHashMap<>();

    public static boolean hasSuperpower(LivingEntity entity, ResourceLocation superpower) {
        Set<ResourceLocation> set = POWERS.get(entity);
        return set != null && set.contains(superpower);
    }

    public static boolean addSuperpower(LivingEntity entity, ResourceLocation superpower) {
        return POWERS.computeIfAbsent(entity, e -> new LinkedHashSet<>()).add(superpower);
    }

    public static boolean removeSuperpower(LivingEntity entity, ResourceLocation superpower) {
        Set<ResourceLocation> set = POWERS.get(entity);
        return set != null && set.remove(superpower);
    }
}
