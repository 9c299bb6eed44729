/*
 * Lists every macro in MacroConfig.macros as a row showing its name and bound key, with Edit,
 * ON/OFF and Del buttons. Create New Macro appends an unbound macro to that list and opens the
 * editor on it, and Close calls MacroConfig.save() before returning to the parent. Tooltips are
 * gathered while the list renders: a hovered row stores its lines in tooltipToRender, and the
 * screen draws them after all widgets, so the tooltip sits above the rows.
 */
package com.vg.pon.macrokey;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.network.chat.Component;

public class MacroScreen extends Screen {
    private final Screen parent;
    private MacroListWidget listWidget;
    
    /**
     * Reset at the start of each frame; it is non-null only if a row's name area was hovered
     * during this frame's list render.
     */
    private List<Component> tooltipToRender = null;

    public MacroScreen(Screen parent) {
        super(Component.literal("Macro Manager"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        
        int btnWidth = 150;
        int spacing = 10;
        // Two 150-pixel buttons with a 10-pixel gap make 310 pixels, centred: on a 400-pixel-wide
        // screen startX is (400 - 310) / 2 = 45.
        int totalWidth = (btnWidth * 2) + spacing;
        int startX = (this.width - totalWidth) / 2;

        this.addRenderableWidget(Button.builder(Component.literal("Create New Macro"), btn -> {
            // Key code -1 leaves the macro unbound, so no key fires it until one is set; it
            // already holds the default step added by the MacroData constructor.
            MacroData newMacro = new MacroData("New Macro", -1);
            // Added before the editor opens, so the macro stays in the list even if the editor is
            // left without Done.
            MacroConfig.macros.add(newMacro);
            this.minecraft.setScreen(new MacroEditScreen(this, newMacro));
        }).bounds(startX, this.height - 30, btnWidth, 20).build());

        
        this.addRenderableWidget(Button.builder(Component.literal("Close"), btn -> {
            MacroConfig.save();
            this.onClose();
        }).bounds(startX + btnWidth + spacing, this.height - 30, btnWidth, 20).build());

        // The list starts at y 40 with 30-pixel rows and is height - 80 tall, ending 40 pixels
        // above the bottom, above the buttons at height - 30.
        this.listWidget = new MacroListWidget(this.minecraft, this.width, this.height - 80, 40, 30);
        this.addRenderableWidget(listWidget);
        // init runs again after a resize and whenever setScreen returns here from the editor, so
        // the rows always reflect the current names and keys.
        rebuildList();
    }

    private void rebuildList() {
        listWidget.clearEntries();
        for (MacroData macro : MacroConfig.macros) {
            listWidget.addEntry(macro);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Cleared before super.render, during which a row may set it.
        tooltipToRender = null; 
        
        guiGraphics.fill(0, 0, this.width, this.height, 0x90000000);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, "Macro List", this.width / 2, 15, 0xFFFFFFFF);

        if (tooltipToRender != null) {
            // Converts each line into a ClientTooltipComponent, then draws the tooltip at the
            // mouse with the default positioner.
            var clientTooltip = tooltipToRender.stream()
            .map(c -> ClientTooltipComponent.create(c.getVisualOrderText()))
            .toList();
            guiGraphics.renderTooltip(this.font, clientTooltip, mouseX, mouseY, DefaultTooltipPositioner.INSTANCE, null);
        }
    }

    @Override
    public void onClose() {
        // The minecraft field is only set once the screen has been initialised, hence the guard.
        if(this.minecraft != null) this.minecraft.setScreen(parent);
    }

    class MacroListWidget extends ContainerObjectSelectionList<MacroEntry> {
        public MacroListWidget(Minecraft mc, int width, int height, int y0, int itemHeight) { super(mc, width, height, y0, itemHeight); }
        public void addEntry(MacroData data) { this.addEntry(new MacroEntry(data)); }
        /**
         * Widened to public so that rebuildList in the outer screen can call it.
         */
        @Override public void clearEntries() { super.clearEntries(); }
        
        /**
         * 320-pixel rows; render anchors the buttons to their right edge.
         */
        @Override public int getRowWidth() { return 320; }
    }

    class MacroEntry extends ContainerObjectSelectionList.Entry<MacroEntry> {
        private final MacroData data;
        private final Button editBtn;
        private final Button deleteBtn;
        private final Button toggleBtn;

        public MacroEntry(MacroData data) {
            this.data = data;
            // This screen is passed as the parent, so closing the editor comes back here and init
            // rebuilds the list.
            this.editBtn = Button.builder(Component.literal("Edit"), btn -> 
                Minecraft.getInstance().setScreen(new MacroEditScreen(MacroScreen.this, data))).bounds(0,0,40,20).build();
            
            this.toggleBtn = Button.builder(Component.literal(data.active ? "ON" : "OFF"), btn -> {
                // Flips the live flag; Macrokey reads active on every key press, so the change
                // applies at once, while saving waits for Close.
                data.active = !data.active;
                btn.setMessage(Component.literal(data.active ? "ON" : "OFF"));
                btn.setFocused(false);
            }).bounds(0,0,35,20).build();
            
            this.deleteBtn = Button.builder(Component.literal("Del"), btn -> {
                // MacroData does not override equals, so exactly this instance is removed;
                // rebuildList then replaces every row, this one included.
                MacroConfig.macros.remove(data);
                MacroScreen.this.rebuildList();
            }).bounds(0,0,35,20).build();
        }

        @Override
        public void render(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // Names longer than 15 characters are cut: a 20-character name shows its first 15
            // followed by "...".
            String text = data.name.length() > 15 ? data.name.substring(0, 15) + "..." : data.name;
            graphics.drawString(Minecraft.getInstance().font, text, left + 5, top + 8, 0xFFFFFFFF, false);
            
            String keyName = "[" + data.getKeyName() + "]";
            // Centres the bracketed key label on x = left + 150.
            graphics.drawString(Minecraft.getInstance().font, keyName, left + 150 - Minecraft.getInstance().font.width(keyName)/2, top + 8, 0xFFFFAA00, false);
            
            // Buttons are anchored to the row's right edge: Del at -35, ON/OFF at -75 (35 wide
            // plus a 5-pixel gap), Edit at -120 (40 wide plus a 5-pixel gap).
            int rightEdge = left + width; 
            deleteBtn.setX(rightEdge - 35); deleteBtn.setY(top + 2);
            toggleBtn.setX(rightEdge - 75); toggleBtn.setY(top + 2);
            editBtn.setX(rightEdge - 120);   editBtn.setY(top + 2);
            
            editBtn.render(graphics, mouseX, mouseY, partialTick);
            toggleBtn.render(graphics, mouseX, mouseY, partialTick);
            deleteBtn.render(graphics, mouseX, mouseY, partialTick);

            // The tooltip appears only over the left 150 pixels of the row, the name and key area,
            // and not over the buttons.
            if (hovered && mouseX >= left && mouseX <= left + 150 && mouseY >= top && mouseY <= top + height) {
                List<Component> tooltip = new ArrayList<>();
                tooltip.add(Component.literal(data.name).withStyle(ChatFormatting.BOLD, ChatFormatting.YELLOW));
                tooltip.add(Component.literal("Key: " + data.getKeyName()).withStyle(ChatFormatting.GRAY));
                tooltip.add(Component.empty());
                tooltip.add(Component.literal("Steps:").withStyle(ChatFormatting.UNDERLINE));
                
                // At most four steps are listed; a macro with 6 steps shows four lines, then "...
                // 2 more".
                int limit = Math.min(data.steps.size(), 4);
                for(int i=0; i<limit; i++) {
                    MacroData.MacroStep step = data.steps.get(i);
                    // Commands longer than 20 characters show their first 18 plus "..", which
                    // keeps the line at 20 characters.
                    String cmd = step.command.isEmpty() ? "<empty>" : (step.command.length() > 20 ? step.command.substring(0, 18) + ".." : step.command);
                    tooltip.add(Component.literal("- " + cmd + " (" + step.delay + "t)").withStyle(ChatFormatting.WHITE));
                }
                if (data.steps.size() > 4) tooltip.add(Component.literal("... " + (data.steps.size()-4) + " more").withStyle(ChatFormatting.DARK_GRAY));

                MacroScreen.this.tooltipToRender = tooltip;
            }
        }

        @Override
        public boolean mouseClicked(double mx, double my, int b) {
            // Short-circuit: the first button that handles the click stops the others from being
            // tried.
            return editBtn.mouseClicked(mx, my, b) || 
                   toggleBtn.mouseClicked(mx, my, b) || 
                   deleteBtn.mouseClicked(mx, my, b);
        }

        @Override public List<? extends GuiEventListener> children() { return List.of(editBtn, toggleBtn, deleteBtn); }
        @Override public List<? extends NarratableEntry> narratables() { return List.of(editBtn, toggleBtn, deleteBtn); }
    }
}
