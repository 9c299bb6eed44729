/*
 * Checks which key presses start macros. A key starts each active macro bound to it, in list
 * order. A release, a missing player or an open screen starts nothing, and the K key only opens
 * the list.
 */
package com.vg.pon.macrokey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;

class MacrokeyTest extends HostTest {
    @Test
    void openKeyOpensTheListAndStartsNoMacroOnIt() {
        macro("On K", 75, "/say k");
        // K opens the list before the macro bound to K is seen, so the tick sends nothing.
        String printed = run("key 75", "tick 1");
        assertTrue(printed.contains("screen: Macro Manager"));
        assertFalse(printed.contains("command:"));
    }

    @Test
    void keyStartsEveryActiveMacroBoundToIt() {
        macro("A", 71, "/say a");
        macro("B", 71, "b");
        macro("Off", 71, "/say off").active = false;
        macro("Other", 72, "/say other");
        // Both active macros on 71 send in list order within one tick; the inactive one and the
        // one bound to 72 stay silent.
        assertEquals("command: say a\nchat: b\n", run("key 71", "tick 1"));
    }

    @Test
    void releaseOpenScreenOrNoPlayerStartsNothing() {
        macro("A", 71, "/say a");
        Macrokey.Events.onKey(new InputEvent.Key(71, InputConstants.RELEASE));
        MC.player = null;
        Macrokey.Events.onKey(new InputEvent.Key(71, InputConstants.PRESS));
        MC.player = new LocalPlayer();
        MC.setScreen(new MacroScreen(null));
        // Any macro the three direct calls above had started would print during this tick, so the
        // empty output shows all three were refused.
        assertEquals("", run("key 71", "tick 1"));
    }
}
