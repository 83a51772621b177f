// Stand-in of the game.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public BlockPos m_121945_(Direction face) { return new BlockPos(m_123341_ + face.x, m_123342_ + face.y, m_123343_ + face.z); }
}
