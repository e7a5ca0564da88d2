// Stand-in for Minecraft 1.20.1: a mob's prioritised list of goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    /** The goals in the order they were added. */
    public List<Entry> goals() { return Collections.unmodifiableList(goals); }

    public record Entry(int priority, Goal goal) {}
}
