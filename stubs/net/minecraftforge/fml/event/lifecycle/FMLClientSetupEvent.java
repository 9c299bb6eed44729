// Stand-in for the Forge loader's FMLClientSetupEvent: posted once as the client sets up.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {}
