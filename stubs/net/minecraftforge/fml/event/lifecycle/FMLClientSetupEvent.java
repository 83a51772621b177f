// Stand-in of Forge.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;

public class FMLClientSetupEvent {
    public final List<Runnable> work = new ArrayList<>(); // run by the game after the event
    public void enqueueWork(Runnable task) { work.add(task); }
}
