// Stand-in for Minecraft 1.20.1: the client singleton; the host sets level and player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public final Font font = new Font();
    private final EntityModelSet entityModels = new EntityModelSet();

    public static Minecraft getInstance() { return INSTANCE; }

    public EntityModelSet m_167973_() { return entityModels; }
}
