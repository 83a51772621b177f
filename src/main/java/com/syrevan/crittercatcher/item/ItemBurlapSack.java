package com.syrevan.crittercatcher.item;

import com.syrevan.crittercatcher.CritterCatcher;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * The critter catcher item itself.
 *
 * Two states, driven by the NBT on this item stack:
 *   - EMPTY:  allows right-click on an entity to capture it.
 *   - FILLED: contains a captured entity. Right-click on a block releases the
 *             entity on that block face. Tooltip shows what's inside.
 *
 * Capture state is stored on the item stack itself under CapturedEntity,
 * holding the captured entity's saved data plus its "id".
 *
 *   CapturedEntityType: a readable registry-name string, mirrored out of the
 *                       captured entity so the tooltip can show what's inside
 *                       without rebuilding the entity. Release rebuilds the
 *                       entity from CapturedEntity, not from this string.
 */
public class ItemBurlapSack extends Item {

    public static final String CAPTURED_TAG = "CapturedEntity";      // CompoundTag: the entity's saved data plus "id"
    public static final String CAPTURED_TYPE = "CapturedEntityType"; // String: readable registry-name, tooltip use only.

    public ItemBurlapSack(Properties props) {
        super(props);
    }

    // ---------------------------------------------------------------
    // NBT helpers
    // ---------------------------------------------------------------

    public static boolean isFilled(ItemStack stack) {
        // A stack with no tag at all counts as empty. Only CAPTURED_TAG decides this;
        // CAPTURED_TYPE alone does not fill a sack.
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(CAPTURED_TAG);
    }

    /**
     * Builds a filled sack holding the entity's saved data, tagged with its
     * type id so it can be rebuilt on release.
     */
    public static ItemStack createFilledSack(LivingEntity entity) {
        ItemStack stack = new ItemStack(CCItemRegistry.BURLAP_SACK.get());

        CompoundTag savedState = new CompoundTag();
        entity.m_20223_(savedState);

        ResourceLocation typeId = EntityType.m_20613_(entity.m_6095_());
        // Release rebuilds the entity from this compound alone, so it has to carry the type id
        // next to the saved fields.
        savedState.m_128359_("id", typeId.toString());

        CompoundTag stackTag = stack.m_41784_();
        stackTag.m_128365_(CAPTURED_TAG, savedState);
        // Same id string again, kept outside the entity data so the tooltip can read it cheaply.
        stackTag.m_128359_(CAPTURED_TYPE, typeId.toString());
        return stack;
    }

    /**
     * Reads back the captured species from its registry-name string without
     * materialising the full entity.
     */
    public static Optional<EntityType<?>> getCapturedType(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A sack holding entity data but no CAPTURED_TYPE is still filled; it just shows no
        // species line.
        if (tag == null || !tag.m_128441_(CAPTURED_TYPE)) return Optional.empty();
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_(CAPTURED_TYPE));
        // An unparseable id string gives empty rather than throwing, so a damaged tag only drops
        // the tooltip line.
        if (id == null) return Optional.empty();
        return EntityType.m_20632_(id.toString());
    }

    // ---------------------------------------------------------------
    // Capture: right-click an already-in-hand sack against a focused entity
    // ---------------------------------------------------------------

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // A filled sack returns PASS so the entity's own interaction can still run.
        if (isFilled(stack)) return InteractionResult.PASS;

        if (!target.m_6162_()) {
            // The hint is shown only on the client side; both sides return FAIL.
            if (player.m_9236_().f_46443_) {
                player.m_5661_(
                        Component.m_237115_("item." + CritterCatcher.MODID + ".burlap_sack.adult_only")
                                .m_130940_(ChatFormatting.GRAY),
                        true);
            }
            return InteractionResult.FAIL;
        }

        // Never steal a tamed animal out from under its player.
        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) {
            if (player.m_9236_().f_46443_) {
                player.m_5661_(
                        Component.m_237115_("item." + CritterCatcher.MODID + ".burlap_sack.tamed")
                                .m_130940_(ChatFormatting.GRAY),
                        true);
            }
            return InteractionResult.FAIL;
        }

        // Bosses are never eligible.
        if (target instanceof EnderDragon || target instanceof WitherBoss) {
            return InteractionResult.FAIL;
        }

        // Players are never eligible.
        if (target instanceof Player) {
            return InteractionResult.FAIL;
        }

        Level level = player.m_9236_();
        if (!level.f_46443_) {
            double centerX = target.m_20185_();
            // Aim sound and particles at mid-height, e.g. feet at y=64.0 with height 0.7 gives
            // y=64.35.
            double centerY = target.m_20186_() + target.m_20206_() * 0.5;
            double centerZ = target.m_20189_();

            ItemStack filledSack = createFilledSack(target);

            // Creative: the held sack is never touched, so each capture adds a new filled sack.
            if (player.m_150110_().f_35937_) {
                // Creative-mode players don't lose their sack stack — but the
                // captured stack still needs somewhere to go, so try inventory
                // first and fall back to dropping at the player's feet, never
                // silently lost.
                if (!player.m_150109_().m_36054_(filledSack)) {
                    player.m_36176_(filledSack, false);
                }
            } else if (stack.m_41613_() <= 1) {
                player.m_21008_(hand, filledSack);
            } else {
                // Split stack: one sack is taken and the filled one goes to inventory, or is
                // dropped so it's never lost.
                stack.m_41774_(1);
                if (!player.m_150109_().m_36054_(filledSack)) {
                    player.m_36176_(filledSack, false);
                }
            }

            level.m_6263_(null, centerX, centerY, centerZ,
                    SoundEvents.f_12642_, SoundSource.NEUTRAL, 1.0f, 0.9f);

            if (level instanceof ServerLevel serverLevel) {
                // 12 particles, spread scaled to the target's size (0.4 of width and height).
                serverLevel.m_8767_(ParticleTypes.f_123759_,
                        centerX, centerY, centerZ, 12,
                        target.m_20205_() * 0.4, target.m_20206_() * 0.4, target.m_20205_() * 0.4, 0.02);
            }

            // Removed only after its data is in the new sack, so the animal is never gone without
            // a sack holding it.
            target.m_146870_();
        }

        // Runs on both sides; only the server branch above changes the world.
        player.m_6674_(hand);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // ---------------------------------------------------------------
    // Release: right-click a filled sack onto a block face
    // ---------------------------------------------------------------

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        ItemStack stack = context.m_43722_();
        if (!isFilled(stack)) return InteractionResult.PASS;

        Level level = context.m_43725_();
        Player player = context.m_43723_();
        // Without a player there's nobody to hand the empty sack to, so nothing is released.
        if (player == null) return InteractionResult.PASS;

        if (!level.f_46443_) {
            CompoundTag tag = stack.m_41783_();
            CompoundTag capturedNbt = tag.m_128469_(CAPTURED_TAG);

            BlockPos clicked = context.m_8083_();
            Direction face = context.m_43719_();
            // Spawn in the block touching the clicked face, e.g. clicking the top of (10,64,-3)
            // gives (10,65,-3).
            BlockPos spawnPos = clicked.m_121945_(face);

            // Rebuild the entity from its saved data and place it centred on
            // the block next to the clicked face, keeping its saved rotation.
            Entity spawned = EntityType.m_20645_(capturedNbt, level, e -> {
                // Centre on x/z only; y stays at the block's bottom. For (10,65,-3) that is (10.5,
                // 65, -2.5).
                e.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, e.m_146908_(), e.m_146909_());
                return e;
            });

            if (spawned == null) {
                CritterCatcher.LOGGER.warn("Burlap sack: failed to spawn captured entity, NBT was: {}", capturedNbt);
                // Failure leaves the sack filled and untouched, so the captured data can be
                // retried.
                return InteractionResult.FAIL;
            }

            // Mark released mobs as persistent.
            if (spawned instanceof Mob mob) {
                mob.m_21530_();
            }

            // Added to the level only after position and persistence are set.
            if (!level.m_7967_(spawned)) return InteractionResult.FAIL;

            level.m_6263_(null, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                    SoundEvents.f_12642_, SoundSource.NEUTRAL, 1.0f, 1.1f);

            // The filled sack is swapped for an empty one. Creative keeps it.
            ItemStack emptySack = new ItemStack(CCItemRegistry.BURLAP_SACK.get());
            if (!player.m_150110_().f_35937_) {
                // Same hand-or-inventory swap as on capture, so the empty sack is never lost.
                if (stack.m_41613_() <= 1) {
                    player.m_21008_(context.m_43724_(), emptySack);
                } else {
                    stack.m_41774_(1);
                    if (!player.m_150109_().m_36054_(emptySack)) {
                        player.m_36176_(emptySack, false);
                    }
                }
            }
        }

        player.m_6674_(context.m_43724_());
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // ---------------------------------------------------------------
    // Tooltip
    // ---------------------------------------------------------------

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (isFilled(stack)) {
            getCapturedType(stack).ifPresent(
                    type -> tooltip.add(Component.m_237110_(
                                    "item." + CritterCatcher.MODID + ".burlap_sack.tooltip.contains",
                                    Component.m_237115_(type.m_20675_()))
                            .m_130940_(ChatFormatting.GRAY)));
            tooltip.add(Component.m_237115_("item." + CritterCatcher.MODID + ".burlap_sack.tooltip.release")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(Component.m_237115_("item." + CritterCatcher.MODID + ".burlap_sack.tooltip")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }

    // A filled sack shouldn't stack with anything, since each one's NBT is a
    // unique captured animal.
    @Override
    public int getMaxStackSize(ItemStack stack) {
        // Filled and empty sizes must not be merged; a stacked filled sack would share one
        // captured entity's data.
        return isFilled(stack) ? 1 : 16;
    }

    // A dropped filled sack never despawns, so the captured animal isn't lost.
    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        return isFilled(itemStack) ? Integer.MAX_VALUE : super.getEntityLifespan(itemStack, level);
    }
}
