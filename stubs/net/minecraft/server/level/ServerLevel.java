// Stand-in of the game.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Records one text line in shown instead of sending particles to players.
        shown.add(count + " " + particle + " at " + x + " " + y + " " + z);
    }
}
