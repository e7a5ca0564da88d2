/*
 * Draws the block entity's display item at the centre of the block at half size, turning and
 * rising as the opening animation advances.
 */
package net.dalvetia.sec_of_uni.block.container;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ContainerBlockEntityRenderer implements BlockEntityRenderer<ContainerBlockEntity> {
    private final ItemRenderer itemRenderer;

    public ContainerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(ContainerBlockEntity blockEntity, float partialTick,
                        PoseStack poseStack, MultiBufferSource bufferSource,
                        int packedLight, int packedOverlay) {
        ItemStack displayItem = blockEntity.getDisplayItem();
        if (displayItem.m_41619_()) return;

        // This push pairs with the pop at the end, so these transforms do not carry over into
        // other rendering.
        poseStack.m_85836_();

        poseStack.m_252880_(0.5f, 0.5f, 0.5f);

        // 45 per step: step 2 gives 90 and step 8 gives 360, a full turn by the end; there is no
        // turn while not opening.
        float rotation = blockEntity.isOpening() ? blockEntity.getAnimation() * 45.0f : 0.0f;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        // Lifts the item by up to 0.2: step 4 gives 4 / 8 * 0.2 = 0.1.
        float yOffset = blockEntity.isOpening() ? (blockEntity.getAnimation() / 8.0f) * 0.2f : 0.0f;
        poseStack.m_252880_(0.0f, yOffset, 0.0f);

        // Scaling last shrinks only the item, not the offsets applied before it.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        itemRenderer.m_269128_(displayItem, ItemDisplayContext.FIXED, packedLight,
            OverlayTexture.f_118083_, poseStack, bufferSource, blockEntity.m_58904_(), 0);

        poseStack.m_85849_();
    }
}
