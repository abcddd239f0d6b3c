// Stand-in for the game's PoseStack; each pose keeps only its scale, as nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>();
    private float scale = 1.0F;

    public void m_85836_() { scales.push(scale); }

    public void m_85849_() { scale = scales.pop(); }

    /**
     * Keeps only x; the game scales all three axes.
     */
    public void m_85841_(float x, float y, float z) { scale *= x; }

    public float scale() { return scale; }

    public int depth() { return scales.size(); }
}
