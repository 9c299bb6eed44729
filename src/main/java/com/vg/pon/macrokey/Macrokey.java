/*
 * Connects the mod to Forge client events. On the mod bus it loads the macro config during client
 * setup and registers the K key mapping that opens the macro list. On the game bus, each key event
 * while a player exists and no screen is open either opens that list or starts every active macro
 * bound to the pressed key, and the end phase of each client tick advances running macros.
 */
package com.vg.pon.macrokey;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod(Macrokey.MODID)
public class Macrokey {
    public static final String MODID = "macrokey";
    
    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping("MacroKeyGUI", InputConstants.Type.KEYSYM, InputConstants.KEY_K, "MacroKey");

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class Events {
        @SubscribeEvent
        public static void onKey(InputEvent.Key event) {
            Minecraft mc = Minecraft.getInstance();
            // Keys pressed inside any screen, such as chat or the editor, never trigger macros or
            // the list.
            if (mc.player == null || mc.screen != null) return;

            // Checked first, so K opens the list without also firing a macro bound to the same
            // key.
            if (OPEN_GUI_KEY.consumeClick()) { 
                // With a null parent, closing the list sets no screen and returns to the game.
                mc.setScreen(new MacroScreen(null));
                return; 
            }

            // Only the initial press counts; releases and key repeats are ignored, so holding a
            // key starts its macros once.
            if (event.getAction() == InputConstants.PRESS) {
                for (MacroData macro : MacroConfig.macros) {
                    // Every matching macro starts, so two macros bound to one key run together.
                    if (macro.active && macro.keyCode == event.getKey()) {
                        MacroPlayer.start(macro);
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase == TickEvent.Phase.END) {
                MacroPlayer.tick();
            }
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBus {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            MacroConfig.load();
        }

        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(OPEN_GUI_KEY);
        }
    }
}
