// Stand-in for Minecraft 1.20.1: the attributes the mod sets (max health, movement speed, follow range).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0);
}
