// Stand-in for the game's ClientPacketListener: prints what would be sent to the server.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void sendCommand(String command) { System.out.println("command: " + command); }
    public void sendChat(String message) { System.out.println("chat: " + message); }
}
