// Stand-in of the game.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public Component title;
    public Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> items;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab m_257652_() { return this; }
    public CreativeModeTab m_257941_(Component title) { this.title = title; return this; }
    public CreativeModeTab m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public CreativeModeTab m_257501_(BiConsumer<Object, Output> items) { this.items = items; return this; }

    public List<ItemStack> items() {
        List<ItemStack> stacks = new ArrayList<>();
        // Runs the generator with null in place of the game's display parameters.
        items.accept(null, item -> stacks.add(new ItemStack(item)));
        return stacks;
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
