// Stand-in for the game's Component: carries text; styles are dropped.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }
    public static Component empty() { return new Component(""); }

    /**
     * Drops the formats; the game's version applies them to the style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }
    public Component withStyle(UnaryOperator<Style> style) { return this; }

    public String getString() { return text; }
    public Component getVisualOrderText() { return this; }
}
