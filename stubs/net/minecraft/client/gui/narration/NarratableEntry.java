// Stand-in for the game's NarratableEntry; there is no narrator here.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
