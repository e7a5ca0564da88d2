// Stand-in for Minecraft 1.20.1: a named entity attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;

    public Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; }

    public String getDescriptionId() { return descriptionId; }
}
