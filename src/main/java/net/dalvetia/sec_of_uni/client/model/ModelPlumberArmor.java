/*
 * Builds the plumber armour layer. LAYER_LOCATION names the layer, and createBodyLayer returns its
 * definition. That definition has to be registered under this location before PlumberArmorItems
 * bakes a model from it. Seven named parts sit at humanoid pivots on a 64 by 32 texture, and each
 * box is widened. The hat is widened more than the other parts.
 */
package net.dalvetia.sec_of_uni.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Layer of the plumber armour: a plain humanoid mesh, one cube per part, grown by 1 so it sits
 * over the body. The part names are the ones a humanoid model looks up when it is baked.
 */
public class ModelPlumberArmor {
    /**
     * Namespace sec_of_uni, path plumber_armor, layer main; PlumberArmorItems and PlumberArmorTest
     * look the layer up by this same object.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("sec_of_uni", "plumber_armor"), "main");

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // One widening of 1.0 is shared by every part except the hat.
        CubeDeformation deformation = new CubeDeformation(1.0F);

        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Same 8 by 8 by 8 box as the head, but widened by 1.5 and read from texture offset 32, 0,
        // so it sits just outside the head box.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Arms pivot 5 units to either side and 2 down. The right box spans x -3 to 1 and the left
        // spans -1 to 3, so both reach outward, and the left reuses the right's texture offset
        // with m_171480_ added.
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        // Legs pivot 1.9 units to either side at height 12; the left leg reuses the right's
        // texture offset with m_171480_.
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // 64 wide and 32 high; each offset above plus its unwrapped box fits, for example the hat
        // from 32 to 64 across and the body from 16 to 40.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }
}
