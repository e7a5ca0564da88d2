// Stand-in for Minecraft 1.20.1: records each item draw and the pose it was drawn with.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

public class ItemRenderer {
    /** "item id count context light overlay seed". */
    public final List<String> drawn = new ArrayList<>();
    public final List<Matrix4f> poses = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffers, Level level, int seed) {
        drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + stack.m_41613_() + " " + context
                + " " + light + " " + overlay + " " + seed);
        poses.add(new Matrix4f(poseStack.pose()));
    }
}
