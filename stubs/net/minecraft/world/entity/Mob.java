// Stand-in of the game.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    public void m_21530_() { persistent = true; }
}
