/*
 * Plays macros over client ticks: start queues an Execution that copies the macro's step list, and
 * tick advances every queued run and drops each one once its last step is sent. Several runs,
 * including repeats of one macro, proceed side by side.
 */
package com.vg.pon.macrokey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class MacroPlayer {
    private static final List<Execution> activeExecutions = new LinkedList<>();

    public static void tick() {
        if (activeExecutions.isEmpty()) return;
        Minecraft mc = Minecraft.getInstance();
        // Without a player no command can be sent, so every pending run is discarded rather than
        // resumed later.
        if (mc.player == null) { activeExecutions.clear(); return; }

        Iterator<Execution> iterator = activeExecutions.iterator();
        while (iterator.hasNext()) {
            Execution exec = iterator.next();
            exec.tick(mc);
            if (exec.isFinished()) iterator.remove();
        }
    }

    public static void start(MacroData macro) {
        if (macro.steps.isEmpty()) return;
        activeExecutions.add(new Execution(macro));
    }

    private static class Execution {
        private final List<MacroData.MacroStep> steps;
        private int currentStepIndex = 0;
        private int tickCounter = 0;

        public Execution(MacroData macro) {
            // Steps added or removed during playback do not affect this run, but the step objects
            // are shared, so edits to their text or delay still apply.
            this.steps = new ArrayList<>(macro.steps); 
        }

        public void tick(Minecraft mc) {
            if (currentStepIndex >= steps.size()) return;

            MacroData.MacroStep currentStep = steps.get(currentStepIndex);

            // A step with delay d is sent on the (d+1)th tick after the previous one: delay 0
            // fires on the first tick, and delay 2 counts to 1 and 2, then fires on the third.
            if (tickCounter >= currentStep.delay) {
                sendCommand(mc, currentStep.command);
                currentStepIndex++;
                tickCounter = 0; 
            } else {
                tickCounter++;
            }
        }

        private void sendCommand(Minecraft mc, String cmd) {
            // A leading slash sends a command with the slash stripped; any other text, including
            // an empty one, is sent as chat.
            if (cmd.startsWith("/")) {
                mc.player.connection.sendCommand(cmd.substring(1));
            } else {
                mc.player.connection.sendChat(cmd);
            }
        }

        public boolean isFinished() { return currentStepIndex >= steps.size(); }
    }
}
