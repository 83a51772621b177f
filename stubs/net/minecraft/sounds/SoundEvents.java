// Stand-in of the game.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12642_ = "sound f_12642_";
}
