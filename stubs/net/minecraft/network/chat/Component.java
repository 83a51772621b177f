// Stand-in of the game.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>(); // filled by the game
    private final String key;
    private final Object[] args;
    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component m_237115_(String key) { return m_237110_(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    /**
     * Drops the colour, so text here carries no style, unlike the game.
     */
    public Component m_130940_(ChatFormatting colour) { return this; }

    @Override
    public String toString() { return String.format(LANG.getOrDefault(key, key), args); }
}
