// Stand-in for the game's DefaultTooltipPositioner; the stand-in GuiGraphics does not place tooltips.
package net.minecraft.client.gui.screens.inventory.tooltip;

public class DefaultTooltipPositioner {
    public static final DefaultTooltipPositioner INSTANCE = new DefaultTooltipPositioner();
}
