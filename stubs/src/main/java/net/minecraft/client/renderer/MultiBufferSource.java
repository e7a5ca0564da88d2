// Stand-in for Minecraft 1.20.1: gives a buffer per render type; Recorder keeps "renderType line" entries.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class Recorder implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) { return line -> drawn.add(type + " " + line); }
    }
}
