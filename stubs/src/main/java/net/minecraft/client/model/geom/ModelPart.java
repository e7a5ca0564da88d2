// Stand-in for Minecraft 1.20.1: a baked model part with its pose, cubes and named children; drawing records one line per part with cubes.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public boolean visible = true;
    public final String name;
    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;

    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth, float grow, boolean mirror) {}

    public ModelPart(String name, List<Cube> cubes, Map<String, ModelPart> children) {
        this.name = name;
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void loadPose(PartPose pose) {
        f_104200_ = pose.x; f_104201_ = pose.y; f_104202_ = pose.z;
        f_104203_ = pose.xRot; f_104204_ = pose.yRot; f_104205_ = pose.zRot;
    }

    /** Draws this part and its children: "part name cubes x y z" at the part's origin in the pose's space. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!visible) return;
        poseStack.m_85836_();
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        // Records one text line per part with cubes instead of emitting cube vertices as Minecraft
        // does; light, overlay and colour are ignored.
        if (!cubes.isEmpty()) {
            Vector3f o = poseStack.pose().transformPosition(new Vector3f());
            buffer.record(String.format(Locale.ROOT, "part %s %d %.3f %.3f %.3f", name, cubes.size(), o.x, o.y, o.z));
        }
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}
