// Stand-in for Minecraft 1.20.1: draws a living entity with its model (animated at its age, texture from m_5478_).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() { return model; }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        // Animates with zero limb swing and head angles, and draws without body rotation,
        // flipping, layers or hurt overlay, unlike Minecraft.
        model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, 0.0F, 0.0F);
        model.m_7695_(poseStack, buffers.getBuffer(model.renderType(m_5478_(entity))), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
