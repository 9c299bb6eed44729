// Stand-in for the game's GuiEventListener: what takes input and focus.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    void setFocused(boolean focused);
}
