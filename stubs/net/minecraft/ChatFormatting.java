// Stand-in for the game's ChatFormatting; the stand-in Component drops styles.
package net.minecraft;

public enum ChatFormatting { BOLD, YELLOW, GRAY, UNDERLINE, WHITE, DARK_GRAY }
