// Stand-in for the game's ClientTooltipComponent: one line of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.network.chat.Component;

public record ClientTooltipComponent(String text) {
    public static ClientTooltipComponent create(Component line) { return new ClientTooltipComponent(line.getString()); }
}
