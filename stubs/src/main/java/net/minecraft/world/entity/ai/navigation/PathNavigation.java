// Stand-in for Minecraft 1.20.1: a mob's path navigation and its options.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private boolean canFloat;

    protected PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
    public boolean canFloat() { return canFloat; }
}
