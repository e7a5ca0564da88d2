// Stand-in for Minecraft 1.20.1: an unbaked part: cubes, pose and named children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.getCubes(), pose);
        children.put(name, child);
        return child;
    }

    /**
     * Takes a part name, where Minecraft's bake takes the texture size to map cube UVs.
     */
    public ModelPart bake(String name) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((childName, child) -> baked.put(childName, child.bake(childName)));
        ModelPart part = new ModelPart(name, cubes, baked);
        part.loadPose(pose);
        return part;
    }
}
