// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
}
