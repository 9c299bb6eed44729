/*
 * Gives each test a fresh client: the saved file, player, open screen and macro list are reset in
 * that order, then the mod starts again. run passes commands to Main.run and returns their printed
 * output, and macro puts a macro straight into the live list without saving it.
 */
package com.vg.pon.macrokey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.loading.FMLPaths;

/** Starts the mod in the stand-in client, with no saved macros, no screen and nothing running. */
abstract class HostTest {
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("macrokey.json");
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeEach
    void startClient() throws IOException {
        Files.deleteIfExists(CONFIG);
        MC.player = null;
        // With no player, one tick drops any macro an earlier test left running, as
        // MacroPlayerTest shows.
        MacroPlayer.tick();
        MC.screen = null;
        MacroConfig.macros.clear();
        // Start runs client setup, which loads the config; the file was just deleted, so the list
        // stays empty, and a player is set again.
        Main.start();
    }

    /** Runs the client's commands and returns what they printed. */
    static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) Main.run(command);
        } finally {
            // Restored in finally, so a command that throws cannot leave output captured for later
            // tests.
            System.setOut(out);
        }
        return printed.toString();
    }

    static MacroData macro(String name, int key, String... commands) {
        MacroData macro = new MacroData(name, key);
        // Cleared first, so the macro holds just the given commands, in order, each with delay 0.
        macro.steps.clear();
        for (String command : commands) macro.steps.add(new MacroData.MacroStep(command, 0));
        MacroConfig.macros.add(macro);
        return macro;
    }
}
