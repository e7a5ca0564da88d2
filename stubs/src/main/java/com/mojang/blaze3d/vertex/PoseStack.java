// Stand-in for Minecraft 1.20.1: a real matrix stack (JOML); every call is also written to log.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import org.joml.AxisAngle4f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));
    public final List<String> log = new ArrayList<>();

    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); log.add("push"); }

    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("pop without push");
        stack.pop();
        log.add("pop");
    }

    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); log.add("translate " + x + " " + y + " " + z); }

    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y, z); log.add("scale " + x + " " + y + " " + z); }

    public void m_252781_(Quaternionf rotation) {
        stack.peek().rotate(rotation);
        AxisAngle4f a = new AxisAngle4f(rotation);
        log.add(String.format(Locale.ROOT, "rotate %.2f %.2f %.2f %.2f", Math.toDegrees(a.angle), a.x, a.y, a.z));
    }

    /** The current pose matrix. */
    public Matrix4f pose() { return stack.peek(); }

    /** 1 when every push was matched by a pop. */
    public int depth() { return stack.size(); }
}
