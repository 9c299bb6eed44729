/*
 * Opens the macro list with K (key 75) and checks how it draws rows and tooltips. Then Create, the
 * ON/OFF toggle, Del and Close are clicked at the positions listed below. Macros are added
 * straight to the live list, and Close is checked by loading them back from disk.
 */
package com.vg.pon.macrokey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The list is 427 by 240: row one's name at 58 50, Edit at 270, ON/OFF at 310, Del at 350; Create at 100 220, Close at 250 220. */
class MacroScreenTest extends HostTest {
    @Test
    void rowsShowNameKeyStateAndHoveredTooltip() {
        // The 22-character name, the unbound key, the empty first step, the 25-character command
        // and six steps each reach a limit checked below.
        macro("A name of twenty chars", -1, "", "/say 12345678901234567890", "3", "4", "5", "6");
        macro("Short", 71, "x").active = false;
        // Key 75 opens the list; drawing with the mouse at 100 50 hovers row one's name.
        String drawn = run("key 75", "draw 100 50");
        assertTrue(drawn.contains(": A name of twent...\n"));
        assertTrue(drawn.contains(": [NONE]\n") && drawn.contains(": ON\n"));
        assertTrue(drawn.contains(": Short\n") && drawn.contains(": [G]\n") && drawn.contains(": OFF\n"));
        // The name is cut to 15 characters plus "...", the long command to 18 plus "..", and an
        // empty command shows as <empty>. Only four of the six steps are listed, and the other two
        // are counted.
        assertTrue(drawn.contains("tooltip: A name of twenty chars\ntooltip: Key: NONE\ntooltip: \ntooltip: Steps:\n"
                + "tooltip: - <empty> (0t)\ntooltip: - /say 1234567890123.. (0t)\ntooltip: - 3 (0t)\ntooltip: - 4 (0t)\n"
                + "tooltip: ... 2 more\n"));
        // Hovering the Edit button at 270 50 shows no tooltip.
        assertFalse(run("draw 270 50").contains("tooltip"));
    }

    @Test
    void createNewMacroAddsOneAndOpensItsEditor() {
        assertTrue(run("key 75", "click 100 220").contains("screen: Edit Macro"));
        MacroData created = MacroConfig.macros.get(0);
        assertEquals("New Macro", created.name);
        assertEquals(-1, created.keyCode);
        assertEquals(1, created.steps.size());
        assertEquals("/say Hello", created.steps.get(0).command);
    }

    @Test
    void toggleStopsTheKeyStartingTheMacro() {
        macro("A", 71, "/say a");
        // The toggle at 310 50 turns row one to OFF in the next frame.
        assertTrue(run("key 75", "click 310 50", "draw 0 0").contains(": OFF\n"));
        // Escape closes the list. Key 71 then starts nothing, so the only output is the screen
        // change.
        assertEquals("", run("key 256", "key 71", "tick 1").replace("screen: none\n", ""));
    }

    @Test
    void delRemovesTheMacro() {
        macro("A", 71, "/say a");
        assertFalse(run("key 75", "click 350 50", "draw 0 0").contains(": A\n"));
        assertTrue(MacroConfig.macros.isEmpty());
    }

    @Test
    void closeSavesAndReturnsToTheGame() {
        macro("A", 71, "/say a");
        // Close ends with no screen, and the reload below shows it saved first.
        assertTrue(run("key 75", "click 250 220").endsWith("screen: none\n"));
        assertNull(MC.screen);
        MacroConfig.load();
        assertEquals("A", MacroConfig.macros.get(0).name);
    }
}
