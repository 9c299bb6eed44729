// Stand-in for the game's AbstractWidget: a box with a message that can take clicks, keys and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
    protected int x, y, width, height;
    protected Component message;
    protected boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setMessage(Component message) { this.message = message; }
    @Override public void setFocused(boolean focused) { this.focused = focused; }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    /**
     * Any left click inside the box counts here, with no active or visible check and no click
     * sound, unlike the game.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return button == 0 && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean charTyped(char c, int modifiers) { return false; }

    /** Draws the widget's box with the text centred in it. */
    protected void renderBox(GuiGraphics graphics, String text) {
        graphics.fill(x, y, x + width, y + height, 0xFF000000);
        graphics.drawCenteredString(Minecraft.getInstance().font, text, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
