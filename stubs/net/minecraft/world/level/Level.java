// Stand-in of the game.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Level {
    public boolean f_46443_; // client side
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> ground = new ArrayList<>();
    public final List<String> shown = new ArrayList<>();

    /**
     * Records each sound as a line of text instead of playing it.
     */
    public void m_6263_(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        shown.add(sound + " at " + x + " " + y + " " + z + ", pitch " + pitch);
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
}
