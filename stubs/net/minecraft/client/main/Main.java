// Stand-in for the game client and its Forge loader: loads the mod, then hands it input typed one command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import com.vg.pon.macrokey.Macrokey;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Main {
    private static List<KeyMapping> mappings = List.of();

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    /** Loads the mod, as the loader does, and joins a world. */
    public static void start() {
        new Macrokey();
        RegisterKeyMappingsEvent register = new RegisterKeyMappingsEvent();
        Macrokey.ModBus.register(register);
        mappings = register.mappings;
        Macrokey.ModBus.onClientSetup(new FMLClientSetupEvent());
        Minecraft.getInstance().player = new LocalPlayer();
    }

    /** Runs one command: key N, type TEXT, click X Y, tick N or draw X Y. */
    public static void run(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] words = line.trim().split(" ", 2);
        String[] numbers = words.length > 1 ? words[1].trim().split(" +") : new String[0];
        // Like the game, the open screen is drawn before each command, so widgets are where the last frame put them;
        // draw prints that frame.
        boolean pointing = words[0].equals("click") || words[0].equals("draw");
        int mouseX = pointing ? Integer.parseInt(numbers[0]) : 0;
        int mouseY = pointing ? Integer.parseInt(numbers[1]) : 0;
        GuiGraphics frame = new GuiGraphics();
        if (mc.screen != null) mc.screen.render(frame, mouseX, mouseY, 0);

        switch (words[0]) {
            case "key" -> {
                int key = Integer.parseInt(numbers[0]);
                if (mc.screen != null) mc.screen.keyPressed(key, 0, 0);
                else for (KeyMapping mapping : mappings) mapping.click(key);
                Macrokey.Events.onKey(new InputEvent.Key(key, InputConstants.PRESS));
                Macrokey.Events.onKey(new InputEvent.Key(key, InputConstants.RELEASE));
            }
            case "type" -> {
                for (char c : words[1].toCharArray()) if (mc.screen != null) mc.screen.charTyped(c, 0);
            }
            case "click" -> { if (mc.screen != null) mc.screen.mouseClicked(mouseX, mouseY, 0); }
            case "tick" -> {
                for (int i = Integer.parseInt(numbers[0]); i > 0; i--) {
                    Macrokey.Events.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    Macrokey.Events.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
            }
            case "draw" -> frame.drawn.forEach(System.out::println);
            default -> System.out.println("unknown command: " + line);
        }
    }
}
