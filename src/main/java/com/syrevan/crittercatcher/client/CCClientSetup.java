package com.syrevan.crittercatcher.client;

import com.syrevan.crittercatcher.CritterCatcher;
import com.syrevan.crittercatcher.item.CCItemRegistry;
import com.syrevan.crittercatcher.item.ItemBurlapSack;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only registration. The burlap sack has two states (empty, filled)
 * instead of one model per captured species, so we drive a single
 * "crittercatcher:filled" float property that's 1 when the sack contains
 * something and 0 when it's empty, for the item model to select on.
 * The action itself lives on the item (ItemBurlapSack).
 */
@Mod.EventBusSubscriber(modid = CritterCatcher.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CCClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup may run off the main thread; enqueueWork defers the property registration
        // onto it. The property is always exactly 1.0 or 0.0, so the model needs only one
        // threshold.
        event.enqueueWork(() -> ItemProperties.register(
                CCItemRegistry.BURLAP_SACK.get(),
                new ResourceLocation(CritterCatcher.MODID, "filled"),
                (stack, world, livingEntity, seed) -> ItemBurlapSack.isFilled(stack) ? 1.0F : 0.0F
        ));
    }
}
