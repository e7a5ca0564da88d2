// Stand-in for Minecraft 1.20.1: a buffer that records one line per drawn model part.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void record(String line);
}
