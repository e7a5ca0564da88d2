// Stand-in for Minecraft 1.20.1: note block instruments a block can give.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BELL, WITHER_SKELETON
}
