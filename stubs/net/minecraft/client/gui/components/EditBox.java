// Stand-in for the game's EditBox: a line of text that typing appends to and Backspace shortens.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Component hint = Component.empty();
    private Consumer<String> responder = v -> {};
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setHint(Component hint) { this.hint = hint; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public void setValue(String value) {
        // Text longer than the maximum is kept here; the game cuts it to the maximum length.
        this.value = value;
        responder.accept(value);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        // Characters go on the end here, focused or not; the game inserts them at the cursor and
        // only while the box is focused and editable.
        if (value.length() >= maxLength) return false;
        setValue(value + c);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != InputConstants.KEY_BACKSPACE || value.isEmpty()) return false;
        setValue(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBox(graphics, value.isEmpty() ? hint.getString() : value);
    }
}
