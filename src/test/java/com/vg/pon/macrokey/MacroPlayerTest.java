/*
 * Checks when macro steps are sent. Steps go out on END ticks after their delays, while a second
 * macro runs at the same time. A tick with no player drops the running macros.
 */
package com.vg.pon.macrokey;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.event.TickEvent;

class MacroPlayerTest extends HostTest {
    @Test
    void stepsGoOutAfterTheirDelayOnEndTicksWhileOthersRun() {
        macro("A", 71, "/say a", "hello").steps.get(1).delay = 2;
        macro("B", 72, "b");
        run("key 71");
        // A START tick alone sends nothing; /say a goes out as a command, without its slash, on
        // the next END tick.
        Macrokey.Events.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals("command: say a\n", run("tick 1"));
        assertEquals("chat: b\n", run("key 72", "tick 1"));
        // A waits two END ticks after its first step because of its delay of 2, then sends hello.
        assertEquals("", run("tick 1"));
        assertEquals("chat: hello\n", run("tick 1"));
    }

    @Test
    void runningMacrosAreDroppedWithoutAPlayer() {
        macro("A", 71, "/say a").steps.get(0).delay = 1;
        run("key 71");
        MC.player = null;
        run("tick 1");
        MC.player = new LocalPlayer();
        // The macro was dropped on the tick with no player, so it sends nothing once the player is
        // back.
        assertEquals("", run("tick 3"));
    }
}
