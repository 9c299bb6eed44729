// Stand-in for the game's Style; the stand-in Component drops styles.
package net.minecraft.network.chat;

public class Style {
    public Style withColor(int color) { return this; }
}
