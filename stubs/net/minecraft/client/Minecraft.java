// Stand-in for the game's Minecraft client: the player, the open screen and the font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    /** Null until a world is joined. */
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
        System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
    }
}
