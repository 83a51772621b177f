// Stand-in of the game.
package net.minecraft.world.entity;

public class TamableAnimal extends Mob {
    public boolean m_21824_() { return tame; }
}
