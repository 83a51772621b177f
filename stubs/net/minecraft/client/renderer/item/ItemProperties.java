// Stand-in of the game.
package net.minecraft.client.renderer.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemProperties {
    private static final Map<List<Object>, Function> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation id, Function function) { PROPERTIES.put(List.of(item, "" + id), function); }

    /**
     * Evaluates at once with null level, null entity and seed 0, unlike the game's renderer.
     */
    public static float get(ItemStack stack, String id) { return PROPERTIES.get(List.of(stack.item, id)).call(stack, null, null, 0); }

    public interface Function {
        float call(ItemStack stack, Level level, LivingEntity entity, int seed);
    }
}
