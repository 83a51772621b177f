/*
 * Drives the burlap sack item through the Game harness, checking registration, properties,
 * tooltips and right-click behaviour. Before each test the mod is loaded, one empty sack is put in
 * the player's main hand and a baby cow is spawned as the default target. Game.use and Game.useOn
 * run the item's handler twice, first with the level flagged client side and then server side, and
 * report both results in one string. Assertions then read the held stack's tag, the level's
 * entity, ground and shown lists, the inventory slots and the registries.
 */
package com.syrevan.crittercatcher.item;

import static com.syrevan.crittercatcher.item.ItemBurlapSack.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import standin.Game;

class CritterCatcherTest {
    /**
     * Game reports the client pass before the server pass, so CAUGHT is a sided success (SUCCESS
     * client-side, CONSUME server-side) and REFUSED is FAIL on both sides.
     */
    static final String CAUGHT = "client SUCCESS, server CONSUME", REFUSED = "client FAIL, server FAIL";
    /**
     * Release target: clicked on its UP face, the entity is expected at the block above, centred,
     * at 10.5, 65, -2.5.
     */
    final BlockPos block = new BlockPos(10, 64, -3);
    Game game;
    Item sack;
    LivingEntity target;

    @BeforeEach
    void load() throws Exception {
        game = Game.load();
        sack = ForgeRegistries.ITEMS.get("crittercatcher:burlap_sack");
        game.player.hands.put(MAIN_HAND, new ItemStack(sack));
        // The default target is a baby cow already in the level's entity list, so tests that never
        // catch it still count it.
        target = spawn(EntityType.COW, true);
    }

    /**
     * Every spawned entity gets the same position (1, 64, 2) and rotation (yaw 30, pitch 10),
     * which the expected saved tags below repeat.
     */
    LivingEntity spawn(EntityType<?> type, boolean baby) {
        LivingEntity entity = (LivingEntity) type.create(game.level);
        entity.baby = baby;
        entity.m_7678_(1, 64, 2, 30, 10);
        game.level.m_7967_(entity);
        return entity;
    }

    @Test
    void loadRegistersSackInItemsAndTab() {
        // items() runs the tab's generator on demand and wraps each accepted item in a one-count
        // stack, so index 0 is the first item the tab adds.
        assertSame(sack, Registries.f_279569_.get("crittercatcher:crittercatcher").items().get(0).item);
    }

    @Test
    void tabHasLangTitleAndSackIcon() {
        CreativeModeTab tab = Registries.f_279569_.get("crittercatcher:crittercatcher");
        // title prints through Component.toString, which looks its key up in the lang entries read
        // from the mod's en_us.json.
        assertEquals("Critter Catcher " + sack, tab.title + " " + tab.icon.get().item);
    }

    @Test
    void filledPropertyFollowsSack() {
        // An empty sack must read 0 and a sack filled from the target 1.
        assertEquals(0f, ItemProperties.get(game.held(), "crittercatcher:filled"));
        assertEquals(1f, ItemProperties.get(createFilledSack(target), "crittercatcher:filled"));
    }

    @Test
    void catchesBabyIntoHeldSack() {
        assertEquals(CAUGHT, game.use(target));
        CompoundTag tag = game.held().m_41783_();
        // Catching must copy the cow's saved fields (spawn position and rotation, Persistent still
        // false) and add its id under CAPTURED_TAG.
        assertEquals("{Pos=1.0 64.0 2.0 30.0 10.0, Baby=true, Tame=false, Persistent=false, id=minecraft:cow}",
                tag.m_128469_(CAPTURED_TAG).toString());
        assertEquals("minecraft:cow", tag.m_128461_(CAPTURED_TYPE));
        // The caught cow leaves the level, so the list is empty.
        assertEquals(List.of(), game.level.entities);
        // 64.35 is the cow's y of 64 plus half the baby cow's height here, 1.4 * 0.5 = 0.7, halved
        // to 0.35.
        assertTrue(game.level.shown.contains("12 particle f_123759_ at 1.0 64.35 2.0"));
    }

    @Test
    void releasesOnBlockFace() {
        game.use(target);
        assertEquals(CAUGHT, game.useOn(game.player, block, Direction.UP));
        CompoundTag saved = new CompoundTag();
        // The caught cow left the level, so the released one is at index 0.
        game.level.entities.get(0).m_20223_(saved);
        // Expected position is block (10, 64, -3) moved one step up and centred: 10 + 0.5, 64 + 1,
        // -3 + 0.5; rotation is kept and Persistent becomes true.
        assertEquals("{Pos=10.5 65.0 -2.5 30.0 10.0, Baby=true, Tame=false, Persistent=true}", saved.toString());
        assertFalse(isFilled(game.held()));
    }

    @Test
    void tooltipTellsContents() {
        assertEquals("[Right-click a baby animal to catch it]", Game.tooltip(game.held()));
        game.use(target);
        assertEquals("[Contains: Cow, Right-click a block to release it]", Game.tooltip(game.held()));
        // A type string that is not a valid id must drop the Contains line but keep the release
        // hint.
        game.held().m_41783_().m_128359_(CAPTURED_TYPE, "Not an id!");
        assertEquals("[Right-click a block to release it]", Game.tooltip(game.held()));
    }

    @Test
    void filledSackStacksAloneAndNeverDespawns() {
        ItemStack empty = game.held(), filled = createFilledSack(target);
        // Expected: empty sacks stack to 16 and filled ones to 1; an empty sack keeps the default
        // 6000 lifespan, a filled one Integer.MAX_VALUE.
        assertEquals(List.of(16, 1, 6000, Integer.MAX_VALUE), List.of(sack.getMaxStackSize(empty), sack.getMaxStackSize(filled),
                sack.getEntityLifespan(empty, null), sack.getEntityLifespan(filled, null)));
    }

    @Test
    void refusesAdultsTamedBossesPlayersAndFilledSacks() {
        target.baby = false;
        assertEquals(REFUSED, game.use(target));
        target = spawn(EntityType.WOLF, true);
        target.tame = true;
        assertEquals(REFUSED, game.use(target));
        // Only the adult and tamed refusals are checked for messages, since the boss and player
        // cases come after this assertion.
        assertEquals(List.of("message: Only babies fit in the sack", "message: This animal belongs to someone"), game.level.shown);
        for (EntityType<?> type : List.of(EntityType.ENDER_DRAGON, EntityType.WITHER, EntityType.PLAYER)) {
            target = spawn(type, true);
            assertEquals(REFUSED, game.use(target));
        }
        game.player.hands.put(MAIN_HAND, createFilledSack(target));
        assertEquals("client PASS, server PASS", game.use(target));
        // None of the refused targets left the level: the adult cow, wolf, dragon, wither and
        // player make 5.
        assertEquals(5, game.level.entities.size());
    }

    @Test
    void stackOfSacksSendsFilledOneToInventoryOrGround() {
        game.player.hands.put(MAIN_HAND, new ItemStack(sack, 3));
        // From a stack of 3, the first catch leaves 2 in hand and puts the filled sack in
        // inventory slot 0, the first empty one.
        game.use(target);
        // Slots 1 to 35 are filled so the inventory has no free slot, and the next filled sack
        // must be dropped on the ground; the hand count goes 2 to 1.
        Arrays.fill(game.player.inventory.slots, 1, 36, new ItemStack(sack));
        target = spawn(EntityType.COW, true);
        game.use(target);
        assertEquals(1, game.held().m_41613_());
        assertTrue(isFilled(game.player.inventory.slots[0]) && isFilled(game.level.ground.get(0)));
    }

    @Test
    void creativeKeepsHeldSack() {
        game.player.abilities.f_35937_ = true;
        ItemStack held = game.held();
        assertEquals(CAUGHT, game.use(target));
        // In creative mode the held stack object stays the same; the filled sack still goes to
        // inventory slot 0.
        assertSame(held, game.held());
        game.player.hands.put(MAIN_HAND, game.player.inventory.slots[0]);
        // Releasing in creative mode must keep the sack filled; the one entity is the released
        // cow, as the catch removed the original.
        game.useOn(game.player, block, Direction.UP);
        assertTrue(isFilled(game.held()));
        assertEquals(1, game.level.entities.size());
    }

    @Test
    void releaseOfUnknownSpeciesFailsAndWithoutPlayerPasses() {
        ItemStack filled = createFilledSack(target);
        filled.m_41783_().m_128469_(CAPTURED_TAG).m_128359_("id", "minecraft:nothing");
        game.player.hands.put(MAIN_HAND, filled);
        // Client and server must disagree here: the client pass succeeds while the server pass
        // fails on the unknown id.
        assertEquals("client SUCCESS, server FAIL", game.useOn(game.player, block, Direction.UP));
        assertEquals("client PASS, server PASS", game.useOn(null, block, Direction.UP));
        assertSame(filled, game.held());
        // The stack stays in hand, and the single entity is the default cow, never caught in this
        // test.
        assertEquals(1, game.level.entities.size());
    }
}
