package com.vg.pon.macrokey;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Keeps the macros in macrokey.json in the game's config folder. The screens change the list in
 * place; it reaches the disk only when save runs.
 */
public class MacroConfig {
    public static List<MacroData> macros = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("macrokey.json");
    }

    public static void load() {
        macros.clear();
        Path file = file();
        // No file yet means the first start, with no macros.
        if (!Files.exists(file)) return;

        try (Reader reader = Files.newBufferedReader(file)) {
            MacroData[] loaded = GSON.fromJson(reader, MacroData[].class);
            if (loaded != null) macros.addAll(Arrays.asList(loaded));
        } catch (IOException | JsonParseException e) {
            // A broken file leaves no macros; the game goes on.
            System.err.println("MacroKey: could not load " + file + ": " + e.getMessage());
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(macros));
        } catch (IOException e) {
            System.err.println("MacroKey: could not save " + file + ": " + e.getMessage());
        }
    }
}
