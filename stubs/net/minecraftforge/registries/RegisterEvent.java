// Stand-in of Forge.
package net.minecraftforge.registries;

public class RegisterEvent {
}
