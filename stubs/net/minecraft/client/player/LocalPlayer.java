// Stand-in for the game's LocalPlayer: only its connection to the server.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer {
    public final ClientPacketListener connection = new ClientPacketListener();
}
