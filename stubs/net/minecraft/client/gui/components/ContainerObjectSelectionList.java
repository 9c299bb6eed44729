// Stand-in for the game's ContainerObjectSelectionList: a scrolling column of rows, each holding widgets.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;
    private double scrollAmount;
    private E focusedEntry;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.empty());
        this.itemHeight = itemHeight;
    }

    protected void addEntry(E entry) { entries.add(entry); }

    protected void clearEntries() {
        entries.clear();
        focusedEntry = null;
    }

    public int getRowWidth() { return 220; }

    public void setScrollAmount(double amount) {
        double max = Math.max(0, entries.size() * itemHeight + 4 - height);
        scrollAmount = Math.max(0, Math.min(amount, max));
    }

    private int rowLeft() { return x + width / 2 - getRowWidth() / 2; }
    private int rowTop(int index) { return y + 4 - (int) scrollAmount + index * itemHeight; }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int left = rowLeft();
        for (int i = 0; i < entries.size(); i++) {
            int top = rowTop(i);
            // Only rows wholly inside the list are drawn here; the game also draws rows that are
            // partly in view, clipped at the edges.
            if (top < y || top + itemHeight - 4 > y + height) continue;
            boolean hovered = mouseX >= left && mouseX < left + getRowWidth() && mouseY >= top && mouseY < top + itemHeight;
            entries.get(i).render(graphics, i, top, left, getRowWidth(), itemHeight - 4, mouseX, mouseY, hovered, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (mouseX < rowLeft() || mouseX >= rowLeft() + getRowWidth() || mouseY < y || mouseY >= y + height) return false;
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        if (index < 0 || index >= entries.size()) return false;
        focusedEntry = entries.get(index);
        return focusedEntry.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return focusedEntry != null && focusedEntry.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char c, int modifiers) { return focusedEntry != null && focusedEntry.charTyped(c, modifiers); }

    public abstract static class Entry<E extends Entry<E>> {
        private GuiEventListener focused;

        public abstract void render(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                    int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract List<? extends GuiEventListener> children();
        public abstract List<? extends NarratableEntry> narratables();

        /**
         * These return false here; the game's entries pass clicks, keys and characters to their
         * children and focus the clicked child.
         */
        public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
        public boolean charTyped(char c, int modifiers) { return false; }

        public GuiEventListener getFocused() { return focused; }

        public void setFocused(GuiEventListener child) {
            if (focused != null) focused.setFocused(false);
            focused = child;
            if (child != null) child.setFocused(true);
        }
    }
}
