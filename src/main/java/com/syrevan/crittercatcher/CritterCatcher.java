package com.syrevan.crittercatcher;

import com.syrevan.crittercatcher.item.CCItemRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Critter Catcher — capture baby animals in a burlap sack.
 *
 * Any baby (isBaby()) that isn't tamed, a boss or a player can be caught
 * into a filled burlap sack that keeps the entity's saved NBT. Release
 * spawns it back on the clicked block.
 */
@Mod(CritterCatcher.MODID)
public class CritterCatcher {

    /**
     * Namespace for both registers, the "filled" item property and every translation key built in
     * ItemBurlapSack, so changing it renames all of them.
     */
    public static final String MODID = "crittercatcher";
    public static final Logger LOGGER = LoggerFactory.getLogger("CritterCatcher");

    // Creative tab shell so the mod's items show up in the creative inventory.
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * BURLAP_SACK.get() is called only inside these lambdas, so the item is looked up when the tab
     * is built rather than when this class loads, before the item exists.
     */
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_TABS.register("crittercatcher",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.crittercatcher"))
                    .m_257737_(() -> new ItemStack(CCItemRegistry.BURLAP_SACK.get()))
                    .m_257501_((params, output) -> output.m_246326_(CCItemRegistry.BURLAP_SACK.get()))
                    .m_257652_());

    public CritterCatcher() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both deferred registers must be attached to the mod bus here in the constructor, or
        // their entries are never registered.
        CCItemRegistry.ITEMS.register(modBus);
        CREATIVE_TABS.register(modBus);

        // Registers this instance on the game-wide bus, which is separate from the mod bus used
        // above.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Critter Catcher initialised");
    }
}
