/*
 * Drives the macro editor by clicks, keys and typing at the positions listed below and checks the
 * MacroData it edits in place. Main.run draws a frame before each command, so a newly added row
 * can be clicked by the next command.
 */
package com.vg.pon.macrokey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The editor is 427 by 240: name box at 200 45, key button at 200 70, step rows 25 apart from y 104 with
 *  command at 150, delay at 300 and X at 340; + Add Step at 150 222, Done at 250 222. */
class MacroEditScreenTest extends HostTest {
    MacroData data;

    @BeforeEach
    void openEditor() {
        data = macro("Macro", 71, "/say a");
        // A null parent opens the editor on its own, without the list behind it.
        MC.setScreen(new MacroEditScreen(null, data));
    }

    @Test
    void nameBoxRenamesTheMacro() {
        // Backspace turns Macro into Macr, then typing o! gives Macro!.
        run("click 200 45", "key 259", "type o!");
        assertEquals("Macro!", data.name);
    }

    @Test
    void keyButtonBindsTheNextKeyOrClearsOnEscape() {
        // The first click puts the button in a waiting state, drawn as > Press Key <.
        assertTrue(run("click 200 70", "draw 0 0").contains(": > Press Key <\n"));
        run("key 72");
        assertEquals(72, data.keyCode);
        // Escape while waiting clears the binding to -1 and does not close the editor.
        run("click 200 70", "key 256");
        assertEquals(-1, data.keyCode);
        assertTrue(MC.screen instanceof MacroEditScreen);
        // After a second click, key 73 is not bound; the code stays -1.
        run("click 200 70", "click 200 70", "key 73");
        assertEquals(-1, data.keyCode);
    }

    @Test
    void stepBoxesEditAddAndDeleteSteps() {
        MacroData.MacroStep first = data.steps.get(0);
        // The first row sits at y 104, so y 114 hits it. Typing " b" appends a space and b. In the
        // delay box, Backspace removes the 0 before 7 is typed.
        run("click 150 114", "type  b", "click 300 114", "key 259", "type 7");
        assertEquals("/say a b", first.command);
        assertEquals(7, first.delay);
        // A letter typed into the delay box leaves the delay at 7.
        run("type x");
        assertEquals(7, first.delay);

        run("click 150 222");
        assertEquals(2, data.steps.size());
        assertEquals("", data.steps.get(1).command);
        // The added row is at y 104 + 25 = 129, so 340 139 is its X.
        run("click 340 139");
        assertEquals(List.of(first), data.steps);
    }

    @Test
    void doneSavesAndReturnsToTheUpdatedList() {
        MC.setScreen(new MacroScreen(null));
        // Edit on row one opens this editor with the list as parent; the name box then gets a 2.
        run("click 270 50", "click 200 45", "type 2");
        String printed = run("click 250 222", "draw 0 0");
        assertTrue(printed.startsWith("screen: Macro Manager\n") && printed.contains(": Macro2\n"));
        // Reloading from disk shows Done saved the new name.
        MacroConfig.load();
        assertEquals("Macro2", MacroConfig.macros.get(0).name);
    }
}
