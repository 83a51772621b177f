// Stand-in of the game.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    EntityType<?> type;
    Level level;
    double x, y, z;
    float yRot, xRot;
    public boolean baby, tame, persistent;

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20205_() { return type.width * (baby ? 0.5 : 1); }
    public double m_20206_() { return type.height * (baby ? 0.5 : 1); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Removes the entity from the list at once, where the game only marks it removed and drops it
     * later.
     */
    public void m_146870_() { level.entities.remove(this); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot;
    }

    /**
     * Stores position and flags as strings, where the game writes list and byte tags.
     */
    public void m_20223_(CompoundTag tag) {
        tag.m_128359_("Pos", x + " " + y + " " + z + " " + yRot + " " + xRot);
        tag.m_128359_("Baby", "" + baby);
        tag.m_128359_("Tame", "" + tame);
        tag.m_128359_("Persistent", "" + persistent);
    }

    void load(CompoundTag tag) {
        Scanner pos = new Scanner(tag.m_128461_("Pos")).useLocale(Locale.ROOT);
        m_7678_(pos.nextDouble(), pos.nextDouble(), pos.nextDouble(), pos.nextFloat(), pos.nextFloat());
        baby = "true".equals(tag.m_128461_("Baby"));
        tame = "true".equals(tag.m_128461_("Tame"));
        persistent = "true".equals(tag.m_128461_("Persistent"));
    }
}
