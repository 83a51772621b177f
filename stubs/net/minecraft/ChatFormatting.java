// Stand-in of the game.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY }
