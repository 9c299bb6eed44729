// Stand-in for the game's GuiGraphics: records what is drawn, one line each, instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("box " + x1 + " " + y1 + " " + x2 + " " + y2);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + x + " " + y + ": " + text);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void renderTooltip(Font font, List<ClientTooltipComponent> lines, int x, int y,
                              DefaultTooltipPositioner positioner, Object background) {
        // Coordinates, positioner and background are ignored here; the game uses them to place and
        // paint the tooltip.
        for (ClientTooltipComponent line : lines) drawn.add("tooltip: " + line.text());
    }
}
