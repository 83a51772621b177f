// Stand-in of the game.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public final Abilities abilities = new Abilities();
    public final Inventory inventory = new Inventory();
    public final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public void m_5661_(Component message, boolean actionBar) { m_9236_().shown.add("message: " + message); }
    public void m_36176_(ItemStack stack, boolean thrownFromHand) { m_9236_().ground.add(stack); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void m_6674_(InteractionHand hand) { m_9236_().shown.add("swing " + hand); }

    public static class Inventory {
        public final ItemStack[] slots = new ItemStack[36];

        /**
         * Takes only the first null slot and never merges into a matching stack, unlike the game's
         * inventory.
         */
        public boolean m_36054_(ItemStack stack) {
            int free = Arrays.asList(slots).indexOf(null);
            if (free >= 0) slots[free] = stack;
            return free >= 0;
        }
    }

    public static class Abilities {
        public boolean f_35937_; // creative
    }
}
