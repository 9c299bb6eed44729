// Stand-in for the game's InputConstants: key actions and key names.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public static final int RELEASE = 0;
    public static final int PRESS = 1;
    public static final int KEY_K = 75;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_BACKSPACE = 259;

    public enum Type { KEYSYM }

    public static Key getKey(int keyCode, int scanCode) { return new Key(keyCode); }

    public record Key(int value) {
        /** Letter and digit keys have the code of their upper-case character. */
        public Component getDisplayName() {
            boolean printable = (value >= 'A' && value <= 'Z') || (value >= '0' && value <= '9');
            return Component.literal(printable ? String.valueOf((char) value) : "Key " + value);
        }
    }
}
