// Stand-in for Forge: client setup, posted on the mod bus on the client after common setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent { }
