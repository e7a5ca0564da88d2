/*
 * Describes a small humanoid creature as a tree of boxes and sets its pose each frame.
 * createBodyLayer builds the part tree once, under a root part with six named children. The
 * constructor picks those same children back out of the built tree by name and keeps them in
 * fields. m_6973_ first zeroes the rotations it animates, then aims the head from yaw and pitch,
 * and picks a walk or idle cycle by how much the limbs are swinging. m_7695_ draws everything
 * through the root part, which m_142109_ also returns.
 */
package net.dalvetia.sec_of_uni.entity.azmuth;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class AzmuthModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * Key that names this model's layer; the renderer asks for the part tree with this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("sec_of_uni", "azmuth"), "main");
    /**
     * Top part of the tree; each other field below is one of its direct children.
     */
    private final ModelPart Azmuth;
    private final ModelPart Head;
    private final ModelPart Body;
    private final ModelPart LeftArm;
    private final ModelPart RightArm;
    private final ModelPart LeftLeg;
    private final ModelPart RightLeg;

    public AzmuthModel(ModelPart root) {
        // The string keys here must match the names given in createBodyLayer exactly. Only the six
        // direct children are looked up, so the cube_r and other nested pieces are never held in
        // fields and move only with their parent.
        this.Azmuth = root.m_171324_("Azmuth");
        this.Head = Azmuth.m_171324_("Head");
        this.Body = Azmuth.m_171324_("Body");
        this.LeftArm = Azmuth.m_171324_("LeftArm");
        this.RightArm = Azmuth.m_171324_("RightArm");
        this.LeftLeg = Azmuth.m_171324_("LeftLeg");
        this.RightLeg = Azmuth.m_171324_("RightLeg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root carries no boxes of its own; it only sets the shared origin that every child
        // pose below is placed relative to.
        PartDefinition Azmuth = partdefinition.m_171599_("Azmuth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 16.2F, -0.1F));

        // Head and Body get identical pose arguments, so they pivot about the same point; the face
        // pieces below hang off Head and turn with it.
        PartDefinition Head = Azmuth.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(18, 15).m_171488_(-1.0F, -2.1F, -1.4F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -2.1F, -0.1F));

        // Face pieces come in left and right pairs. The negative-x member (cube_r1 here, cube_r2,
        // cube_r3, and the right eye pieces) adds m_171480_ before its box and m_171555_(false)
        // after it. It mirrors its twin by negating the x offset and the second and third rotation
        // values.
        Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(8, 17).m_171480_().m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.6F, -0.2F, -1.3F, -0.3642F, -0.077F, -0.399F));

        Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(22, 23).m_171480_().m_171488_(-1.0F, -2.0F, -1.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7F, 1.6F, -1.0F, -0.215F, 0.0376F, 0.3014F));

        Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(10, 13).m_171480_().m_171488_(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.2F, 1.1F, -1.6F, -0.1304F, 0.0114F, 0.0865F));

        Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(10, 13).m_171488_(-0.5F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, 1.1F, -1.6F, -0.1304F, -0.0114F, -0.0865F));

        Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(22, 23).m_171488_(0.0F, -2.0F, -1.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7F, 1.6F, -1.0F, -0.215F, -0.0376F, -0.3014F));

        Head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(8, 17).m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, -0.2F, -1.3F, -0.3642F, 0.077F, 0.399F));

        // A negative deformation shrinks the box evenly on every side: -0.25 turns the 2 by 1 by 1
        // box into 1.5 by 0.5 by 0.5.
        Head.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(12, 23).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 0.1F, -1.4F, 0.1745F, 0.0F, 0.0F));

        Head.m_171599_("pupil_right_r1", CubeListBuilder.m_171558_().m_171514_(22, 14).m_171480_().m_171488_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -1.5F, -1.9F, 0.0F, 0.0F, 0.2618F));

        Head.m_171599_("eye_right_r1", CubeListBuilder.m_171558_().m_171514_(10, 15).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(-1.6F, -1.3F, -1.1F, 0.0F, 0.0F, 0.2618F));

        // cube_right_r1 and cube_left_r1 use box origins of -2 and -1 with width 3, spanning -2..1
        // and -1..2. Each box therefore reaches one unit further outward than inward.
        Head.m_171599_("cube_right_r1", CubeListBuilder.m_171558_().m_171514_(12, 0).m_171480_().m_171488_(-2.0F, -1.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.37F)).m_171555_(false), PartPose.m_171423_(-0.8F, -1.7F, -0.9F, 0.0F, 0.0F, 0.2618F));

        Head.m_171599_("pupil_left_r1", CubeListBuilder.m_171558_().m_171514_(22, 14).m_171488_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -1.5F, -1.9F, 0.0F, 0.0F, -0.2618F));

        Head.m_171599_("eye_left_r1", CubeListBuilder.m_171558_().m_171514_(10, 15).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.6F, -1.3F, -1.1F, 0.0F, 0.0F, -0.2618F));

        Head.m_171599_("cube_left_r1", CubeListBuilder.m_171558_().m_171514_(12, 0).m_171488_(-1.0F, -1.0F, -1.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.37F)), PartPose.m_171423_(0.8F, -1.7F, -0.9F, 0.0F, 0.0F, -0.2618F));

        // Body holds two boxes of its own in one chained builder, plus the two rotated children
        // added next.
        PartDefinition Body = Azmuth.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(12, 10).m_171488_(-1.5F, 1.9F, -0.8F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 23).m_171488_(-0.5F, 4.4F, -0.8F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171419_(0.0F, -2.1F, -0.1F));

        Body.m_171599_("body_up_r1", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 1.7F, 0.1F, 0.0436F, 0.0F, 0.0F));

        Body.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(18, 23).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.15F)), PartPose.m_171423_(0.0F, 0.4F, 0.0F, 0.0436F, 0.0F, 0.0F));

        // LeftArm holds no boxes itself. Its three children share one pivot offset and differ only
        // in rotation, so a rotation set on LeftArm turns all three pieces together.
        PartDefinition LeftArm = Azmuth.m_171599_("LeftArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.7F, -0.7F, 0.0F));

        LeftArm.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(16, 19).m_171488_(-0.5048F, 1.3888F, -0.892F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F))
                .m_171514_(8, 19).m_171488_(-0.4082F, 1.3629F, -0.892F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.7601F, 2.4288F, -0.3109F, -0.1265F, 0.0338F, 0.1724F));

        LeftArm.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.3601F, -1.4301F, -1.392F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.7F)), PartPose.m_171423_(0.7601F, 2.4288F, -0.3109F, -0.1309F, 0.0F, -0.0873F));

        LeftArm.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-0.8601F, -2.2289F, -0.7891F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F))
                .m_171514_(0, 7).m_171488_(-1.4601F, -3.9288F, -1.2891F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.7601F, 2.4288F, -0.3109F, 0.0F, 0.0F, -0.0873F));

        PartDefinition RightArm = Azmuth.m_171599_("RightArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.7F, -0.7F, 0.0F));

        // Mirror of LeftArm: x offsets are negated and box ranges reflected, so -0.5048..1.4952
        // becomes -1.4952..0.5048. The second and third rotation values are negated.
        RightArm.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(16, 19).m_171480_().m_171488_(-1.4952F, 1.3888F, -0.892F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)).m_171555_(false)
                .m_171514_(8, 19).m_171480_().m_171488_(-1.5918F, 1.3629F, -0.892F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-0.7601F, 2.4288F, -0.3109F, -0.1265F, -0.0338F, -0.1724F));

        RightArm.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-1.6399F, -1.4301F, -1.392F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-0.7F)).m_171555_(false), PartPose.m_171423_(-0.7601F, 2.4288F, -0.3109F, -0.1309F, 0.0F, 0.0873F));

        RightArm.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171480_().m_171488_(-1.1399F, -2.2289F, -0.7891F, 2.0F, 2.0F, 2.0F, new CubeDeformation(-0.3F)).m_171555_(false)
                .m_171514_(0, 7).m_171480_().m_171488_(-1.5399F, -3.9288F, -1.2891F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.6F)).m_171555_(false), PartPose.m_171423_(-0.7601F, 2.4288F, -0.3109F, 0.0F, 0.0F, 0.0873F));

        PartDefinition LeftLeg = Azmuth.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 2.8F, 0.1F));

        // cube_r13 has zero height, which makes it a flat 2 by 4 plate.
        LeftLeg.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(12, 6).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, 4.9F, -1.8F, 0.0F, -0.0873F, 0.0F));

        LeftLeg.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(22, 10).m_171488_(1.0F, -2.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 4.9F, -0.2F, 0.0F, -0.0436F, 0.0F));

        LeftLeg.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 1.4F, -0.1F, -0.0436F, -0.0436F, 0.0F));

        // RightLeg mirrors LeftLeg the same way the arms mirror each other, so a change to one leg
        // needs the reflected change on the other.
        PartDefinition RightLeg = Azmuth.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 2.8F, 0.1F));

        RightLeg.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(12, 6).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.1F, 4.9F, -1.8F, 0.0F, 0.0873F, 0.0F));

        RightLeg.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(22, 10).m_171480_().m_171488_(-2.0F, -2.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 4.9F, -0.2F, 0.0F, 0.0436F, 0.0F));

        RightLeg.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171480_().m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 1.4F, -0.1F, -0.0436F, 0.0436F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset must come first. animateWalk never sets the arms' third rotation field, which
        // animateIdle does, and animateIdle never sets Body.f_104204_, which animateWalk does.
        // Without the reset, a value written by the other branch on an earlier call would linger.
        this.resetParts();

        // Multiplying by PI/180 converts degrees to radians, so a netHeadYaw of 90 becomes about
        // 1.571. These run after the reset, and neither animation touches Head, so nothing
        // overwrites them.
        Head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        Head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // Anything above 0.01 counts as walking, so an entity with limbSwingAmount 0.005 still
        // plays the idle cycle. The two cycles are never blended.
        if (limbSwingAmount > 0.01f) {
            animateWalk(limbSwing, limbSwingAmount);
        } else {
            animateIdle(ageInTicks);
        }
    }

    /**
     * Zeroes only the fields that this class's animations or head aiming write. The third rotation
     * field of Head and Body is left alone, since nothing here sets it.
     */
    private void resetParts() {
        Head.f_104203_ = 0.0f;
        Head.f_104204_ = 0.0f;
        Body.f_104203_ = 0.0f;
        Body.f_104204_ = 0.0f;
        LeftArm.f_104203_ = 0.0f;
        LeftArm.f_104204_ = 0.0f;
        LeftArm.f_104205_ = 0.0f;
        RightArm.f_104203_ = 0.0f;
        RightArm.f_104204_ = 0.0f;
        RightArm.f_104205_ = 0.0f;
        LeftLeg.f_104203_ = 0.0f;
        LeftLeg.f_104204_ = 0.0f;
        LeftLeg.f_104205_ = 0.0f;
        RightLeg.f_104203_ = 0.0f;
        RightLeg.f_104204_ = 0.0f;
        RightLeg.f_104205_ = 0.0f;
    }

    private void animateIdle(float ageInTicks) {
        // Slows the tick count twentyfold: at ageInTicks 20, time is 1.0. The arm terms take 0.8
        // and 0.6 of it and the legs 0.5, so each part cycles at its own rate.
        float time = ageInTicks * 0.05f;
        Body.f_104203_ = Mth.m_14031_(time) * 0.02f;
        // The constant after each product shifts the resting pose. Both arms centre their first
        // rotation on -0.1, and their third on -0.05 and +0.05, giving opposite sideways offsets.
        LeftArm.f_104203_ = Mth.m_14031_(time * 0.8f) * 0.05f - 0.1f;
        LeftArm.f_104205_ = Mth.m_14031_(time * 0.6f) * 0.05f - 0.05f;
        // Right-side terms add PI to the same argument used on the left, keeping the two sides a
        // fixed half-turn apart in their input.
        RightArm.f_104203_ = Mth.m_14031_(time * 0.8f + (float)Math.PI) * 0.05f - 0.1f;
        RightArm.f_104205_ = Mth.m_14031_(time * 0.6f + (float)Math.PI) * 0.05f + 0.05f;
        LeftLeg.f_104203_ = Mth.m_14031_(time * 0.5f) * 0.02f;
        RightLeg.f_104203_ = Mth.m_14031_(time * 0.5f + (float)Math.PI) * 0.02f;
    }

    private void animateWalk(float limbSwing, float limbSwingAmount) {
        // speed scales how fast limbSwing advances the cycle, and degree scales its size. Both are
        // multiplied by limbSwingAmount, so the result shrinks to zero as the swing dies out: at
        // 0.5 each leg term is 0.3 times the m_14089_ value.
        float speed = 1.2f;
        float degree = 0.6f;

        LeftLeg.f_104203_ = Mth.m_14089_(limbSwing * speed) * degree * limbSwingAmount;
        RightLeg.f_104203_ = Mth.m_14089_(limbSwing * speed + (float)Math.PI) * degree * limbSwingAmount;

        // Each arm takes the argument of the opposite leg. LeftArm uses RightLeg's PI-shifted
        // argument, and RightArm uses LeftLeg's unshifted one.
        LeftArm.f_104203_ = Mth.m_14089_(limbSwing * speed + (float)Math.PI) * degree * limbSwingAmount;
        RightArm.f_104203_ = Mth.m_14089_(limbSwing * speed) * degree * limbSwingAmount;

        // Body uses the fixed small factors 0.03 and 0.02 instead of degree, and its second term
        // runs at half the rate of the first.
        Body.f_104203_ = Mth.m_14031_(limbSwing * speed) * 0.03f * limbSwingAmount;
        Body.f_104204_ = Mth.m_14031_(limbSwing * speed * 0.5f) * 0.02f * limbSwingAmount;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing the root is enough, because the six children and their nested pieces all hang
        // from it in the tree built by createBodyLayer.
        Azmuth.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        // Returns the same root that m_7695_ draws, so both methods work on one tree.
        return Azmuth;
    }
}
