// Stand-in for Minecraft 1.20.1: a mesh, baked into a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    public final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }

    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh);
    }

    public ModelPart bakeRoot() { return mesh.m_171576_().bake("root"); }
}
