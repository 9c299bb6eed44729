// Stand-in for the game's KeyMapping: counts the clicks of its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; }

    /** The game's part: a press of a key clicks the registered mappings bound to it. */
    public void click(int keyCode) { if (keyCode == key) clicks++; }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
