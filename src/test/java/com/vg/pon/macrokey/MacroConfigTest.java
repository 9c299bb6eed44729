/*
 * Checks that a saved macro list comes back through client setup with every field intact, and that
 * load empties the list when the file is missing or holds broken JSON.
 */
package com.vg.pon.macrokey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

class MacroConfigTest extends HostTest {
    @Test
    void savedMacrosLoadAtClientSetup() {
        MacroData saved = macro("Greet", 71, "/say hi", "hello");
        saved.active = false;
        // Only the second step gets a delay, so both 0 and 20 must survive the round trip.
        saved.steps.get(1).delay = 20;
        MacroConfig.save();
        // Cleared so that what setup finds can only have come from the file.
        MacroConfig.macros.clear();

        Macrokey.ModBus.onClientSetup(new FMLClientSetupEvent());

        MacroData loaded = MacroConfig.macros.get(0);
        assertEquals(1, MacroConfig.macros.size());
        assertEquals("Greet", loaded.name);
        assertEquals(71, loaded.keyCode);
        assertFalse(loaded.active);
        assertEquals("/say hi", loaded.steps.get(0).command);
        assertEquals(0, loaded.steps.get(0).delay);
        assertEquals("hello", loaded.steps.get(1).command);
        assertEquals(20, loaded.steps.get(1).delay);
    }

    @Test
    void noFileOrABrokenOneGivesNoMacros() throws Exception {
        // startClient deleted the file, so this load takes the no-file path; the earlier macro
        // must still be gone.
        macro("Old", 71, "x");
        MacroConfig.load();
        assertTrue(MacroConfig.macros.isEmpty());

        macro("Old", 71, "x");
        // Cut-off JSON makes Gson throw; load has already cleared the list, so Old is not kept.
        Files.writeString(CONFIG, "[{\"name\": ");
        MacroConfig.load();
        assertTrue(MacroConfig.macros.isEmpty());
    }
}
