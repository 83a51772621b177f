/*
 * Declares the mod's deferred item register and the burlap sack entry; the mod constructor binds
 * ITEMS to the mod event bus, after which BURLAP_SACK.get() can resolve.
 */
package com.syrevan.crittercatcher.item;

import com.syrevan.crittercatcher.CritterCatcher;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All item objects for the mod.
 * Add new items as additional RegistryObjects here.
 */
public class CCItemRegistry {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, CritterCatcher.MODID);

    /**
     * The 16 matches the empty-sack limit in ItemBurlapSack.getMaxStackSize; filled sacks are
     * capped at 1 there.
     */
    public static final RegistryObject<Item> BURLAP_SACK = ITEMS.register("burlap_sack",
            () -> new ItemBurlapSack(new Item.Properties()
                    .m_41487_(16)
            )
    );
}
