/*
 * Draws the creature with AzmuthModel and one fixed texture for every instance, fetching the
 * model's part tree by the layer key that AzmuthModel declares.
 */
package net.dalvetia.sec_of_uni.entity.azmuth;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AzmuthRenderer extends MobRenderer<AzmuthEntity, AzmuthModel<AzmuthEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sec_of_uni", "textures/entity/azmuth.png");

    public AzmuthRenderer(EntityRendererProvider.Context context) {
        // 0.3f goes to MobRenderer as the shadow radius.
        super(context, new AzmuthModel<>(context.m_174023_(AzmuthModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(AzmuthEntity entity) {
        return TEXTURE;
    }
}
