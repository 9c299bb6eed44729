/*
 * Edits one MacroData in place. The name box, the key button and each step row write straight into
 * the shared data object, so changes apply before Done is pressed; Done adds only the
 * MacroConfig.save() call before returning to the parent, while Escape returns without it. The
 * step list is rebuilt from data.steps whenever a step is added or removed, which gives each row
 * fresh widgets bound to its step. Key capture is a two-state toggle: clicking the key button
 * enters listening mode, and the next key press becomes the binding instead of reaching normal
 * screen handling.
 */
package com.vg.pon.macrokey;

import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MacroEditScreen extends Screen {
    private final Screen parent;
    private final MacroData data;
    
    private EditBox nameBox;
    private Button keyBtn;
    private StepListWidget stepList;
    
    /**
     * True between a click on the key button and the next key press; keyPressed checks it before
     * anything else.
     */
    private boolean isListening = false;

    public MacroEditScreen(Screen parent, MacroData data) {
        super(Component.literal("Edit Macro"));
        this.parent = parent;
        this.data = data;
    }

    @Override
    protected void init() {
        
        this.nameBox = new EditBox(this.font, this.width / 2 - 100, 35, 200, 20, Component.literal("Name"));
        this.nameBox.setValue(data.name);
        this.nameBox.setHint(Component.literal("Macro Name..."));
        // Each keystroke is written into data.name at once, so the "Editing:" title drawn in
        // render follows the typing.
        this.nameBox.setResponder(val -> data.name = val);
        this.addRenderableWidget(nameBox);

        
        this.keyBtn = Button.builder(Component.literal("Key: " + data.getKeyName()), btn -> {
            // A second click while listening cancels capture and restores the label without
            // changing the binding.
            this.isListening = !this.isListening;
            updateKeyBtn();
        }).bounds(this.width / 2 - 100, 60, 200, 20).build();
        this.addRenderableWidget(keyBtn);

        
        
        // The list spans the full width and starts at y 100 with 25-pixel rows; a height of height
        // - 135 ends it 35 pixels above the bottom, clear of the buttons at height - 28.
        this.stepList = new StepListWidget(this.minecraft, this.width, this.height - 135, 100, 25);
        this.addRenderableWidget(stepList);
        // Must follow the creation of stepList, since rebuildSteps clears and refills it.
        rebuildSteps();

        
        this.addRenderableWidget(Button.builder(Component.literal("+ Add Step"), btn -> {
            data.steps.add(new MacroData.MacroStep("", 0));
            rebuildSteps();
            // A value far past the content; the list clamps it to its maximum scroll, so the new
            // empty step comes into view at the bottom.
            stepList.setScrollAmount(10000); 
        }).bounds(this.width / 2 - 105, this.height - 28, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Done"), btn -> {
            
            // Only this path calls save; leaving with Escape goes straight to onClose, and the
            // edits stay only in memory.
            MacroConfig.save();
            this.onClose();
        }).bounds(this.width / 2 + 5, this.height - 28, 100, 20).build());
    }

    /**
     * In listening mode the label is a yellow prompt; otherwise it shows the bound key's display
     * name, or NONE for -1.
     */
    private void updateKeyBtn() {
        if (isListening) {
            keyBtn.setMessage(Component.literal("> Press Key <").withStyle(s -> s.withColor(0xFFFF00)));
        } else {
            keyBtn.setMessage(Component.literal("Key: " + data.getKeyName()));
        }
    }

    /**
     * Rows are recreated from scratch, so they always match the current order of data.steps; focus
     * and cursor state in the old rows are discarded.
     */
    private void rebuildSteps() {
        this.stepList.clearEntries();
        for (int i = 0; i < data.steps.size(); i++) {
            this.stepList.addEntry(data.steps.get(i), i);
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Returning true keeps the key from reaching super.keyPressed, where Escape would
        // otherwise close the screen during capture.
        if (isListening) {
            // Escape clears the binding
            if (keyCode == InputConstants.KEY_ESCAPE) {
                data.keyCode = -1; 
            } else {
                // The key code is stored as given; Macrokey later compares it with the code of
                // each key press event.
                data.keyCode = keyCode;
            }
            isListening = false;
            updateKeyBtn();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Semi-transparent black backdrop, drawn before super.render so the widgets appear on top
        // of it.
        guiGraphics.fill(0, 0, this.width, this.height, 0x90000000);
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.drawCenteredString(this.font, "Editing: " + data.name, this.width / 2, 15, 0xFFFFFFFF);
        
        
        // Uses the same 280-pixel content width as StepEntry.render, so both start at width / 2 -
        // 140 and the headers line up over the command and delay boxes; y 88 sits just above the
        // list top at 100.
        int contentWidth = 280;
        int startX = (this.width - contentWidth) / 2; 
        
        int headerY = 88; 
        guiGraphics.drawString(this.font, "Command / Message", startX + 2, headerY, 0xFFFFFFFF, false);
        guiGraphics.drawString(this.font, "Delay", startX + 207, headerY, 0xFFFFFFFF, false);
    }

    @Override
    public void onClose() { this.minecraft.setScreen(parent); }

    class StepListWidget extends ContainerObjectSelectionList<StepEntry> {
        public StepListWidget(Minecraft mc, int width, int height, int y0, int itemHeight) { 
            super(mc, width, height, y0, itemHeight); 
        }
        
        /**
         * Public overload that wraps a MacroStep in a StepEntry, since the inherited addEntry
         * cannot be reached from the outer screen.
         */
        public void addEntry(MacroData.MacroStep step, int index) { 
            this.addEntry(new StepEntry(step, index)); 
        }
        
        /**
         * Overridden as public so that rebuildSteps in the outer screen can call it.
         */
        @Override 
        public void clearEntries() { super.clearEntries(); }

        /**
         * 300-pixel rows leave room for the 280-pixel layout of command box, delay box and delete
         * button.
         */
        @Override 
        public int getRowWidth() { return 300; }
    }

    /**
     * One list row bound to a single MacroStep; its boxes write into that step directly.
     */
    class StepEntry extends ContainerObjectSelectionList.Entry<StepEntry> {
        private final MacroData.MacroStep step;
        private final EditBox cmdBox;
        private final EditBox delayBox;
        private final Button delBtn;
        
        /**
         * Widgets are created at 0,0 and placed on every frame in render, because a row's top
         * changes as the list scrolls.
         */
        public StepEntry(MacroData.MacroStep step, int index) {
            this.step = step;
            
            this.cmdBox = new EditBox(MacroEditScreen.this.font, 0, 0, 200, 20, Component.literal("Cmd"));
            // Allows commands of up to 256 characters in the box.
            cmdBox.setMaxLength(256); 
            cmdBox.setValue(step.command);
            cmdBox.setHint(Component.literal("Command..."));
            cmdBox.setResponder(v -> step.command = v);
            
            this.delayBox = new EditBox(MacroEditScreen.this.font, 0, 0, 50, 20, Component.literal("Delay"));
            delayBox.setValue(String.valueOf(step.delay));
            delayBox.setHint(Component.literal("Ticks"));
            // Non-numeric input keeps the previous delay
            delayBox.setResponder(v -> { 
                // An emptied box also keeps the old value, so the field can look blank while the
                // step still holds, say, 20.
                try { step.delay = Integer.parseInt(v); } catch (Exception ignored) {} 
            });
            
            // MacroStep does not override equals, so remove matches this exact step object; the
            // rebuild then drops this row along with the rest.
            this.delBtn = Button.builder(Component.literal("X"), b -> {
                data.steps.remove(step);
                rebuildSteps();
            }).bounds(0, 0, 20, 20).build();
        }

        @Override
        public void render(GuiGraphics g, int idx, int top, int left, int width, int height, int mx, int my, boolean h, float pt) {
            // Offsets within the content width: command box 0 to 200, delay box 205 to 255, delete
            // button 260 to 280.
            int contentWidth = 280; 
            int startX = left + (width - contentWidth) / 2;
            
            cmdBox.setX(startX);      
            cmdBox.setY(top);
            
            delayBox.setX(startX + 205); 
            delayBox.setY(top);
            
            delBtn.setX(startX + 260);   
            delBtn.setY(top);
            
            cmdBox.render(g, mx, my, pt);
            delayBox.render(g, mx, my, pt);
            delBtn.render(g, mx, my, pt);
        }

        
        @Override 
        public boolean mouseClicked(double mx, double my, int b) {
            // Focus is set here so that charTyped and keyPressed below know which box gets input;
            // a click on delBtn runs its action without taking focus.
            if (cmdBox.mouseClicked(mx, my, b)) { setFocused(cmdBox); return true; }
            if (delayBox.mouseClicked(mx, my, b)) { setFocused(delayBox); return true; }
            if (delBtn.mouseClicked(mx, my, b)) return true;
            return false;
        }

        @Override 
        public boolean charTyped(char c, int m) {
            // Characters go only to the focused box; with no box focused, the row reports them as
            // unhandled.
            if (getFocused() == cmdBox) return cmdBox.charTyped(c, m);
            if (getFocused() == delayBox) return delayBox.charTyped(c, m);
            return false;
        }
        
        @Override 
        public boolean keyPressed(int k, int s, int m) {
            if (getFocused() == cmdBox) return cmdBox.keyPressed(k, s, m);
            if (getFocused() == delayBox) return delayBox.keyPressed(k, s, m);
            return false;
        }

        /**
         * Gives the container all three widgets for its focus and navigation handling.
         */
        @Override 
        public List<? extends GuiEventListener> children() { return List.of(cmdBox, delayBox, delBtn); }
        
        @Override 
        public List<? extends NarratableEntry> narratables() { return List.of(cmdBox, delayBox, delBtn); }
    }
}
