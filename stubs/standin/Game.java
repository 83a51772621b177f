// Stand-in game: loads the mod as Forge does and plays the sack from typed commands.
package standin;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

public class Game {
    public final ServerLevel level = new ServerLevel();
    public final Player player = EntityType.PLAYER.create(level);

    // Builds the @Mod class, registers its client subscribers, fills the registries, runs client setup, reads the lang.
    public static Game load() throws Exception {
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Path root = Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        String modid = null;
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'));
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only client-side subscribers on the mod bus are registered; Forge also registers
            // Forge-bus subscribers, on MinecraftForge.EVENT_BUS.
            if (type.isAnnotationPresent(Mod.class)) {
                modid = type.getAnnotation(Mod.class).value();
                type.getConstructor().newInstance();
            } else if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        // One RegisterEvent stands for every registry, where Forge posts one per registry.
        modBus.post(new RegisterEvent());
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        // Reads the lang file with a regex rather than a JSON parser, so escapes such as \" are
        // not decoded and an escaped quote ends the value early.
        Matcher entry = Pattern.compile("\"(.+?)\": *\"(.*?)\"")
                .matcher(new String(Game.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json").readAllBytes()));
        while (entry.find()) Component.LANG.put(entry.group(1), entry.group(2));
        return new Game();
    }

    public ItemStack held() { return player.hands.get(MAIN_HAND); }

    // Right-click an entity or a block face with the held stack: client pass, then server pass.
    public String use(LivingEntity target) { return bothSides(() -> held().item.m_6880_(held(), player, target, MAIN_HAND)); }

    public String useOn(Player user, BlockPos pos, Direction face) {
        return bothSides(() -> held().item.m_6225_(new UseOnContext(level, user, MAIN_HAND, held(), pos, face)));
    }

    /**
     * Both passes run on this one level, toggling its client flag, and on the same held stack,
     * whereas the game has a separate client and server level and copy of the stack, so a change
     * made by the client pass is visible to the server pass here.
     */
    private String bothSides(Supplier<InteractionResult> use) {
        level.f_46443_ = true;
        InteractionResult client = use.get();
        level.f_46443_ = false;
        return "client " + client + ", server " + use.get();
    }

    public static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.item.m_7373_(stack, null, lines, null);
        return lines.toString();
    }

    static String show(Object thing) {
        if (thing instanceof Entity entity) {
            CompoundTag saved = new CompoundTag();
            entity.m_20223_(saved);
            return EntityType.m_20613_(entity.m_6095_()) + " " + saved;
        }
        if (!(thing instanceof ItemStack stack)) return "nothing";
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.entrySet().stream().filter(item -> item.getValue() == stack.item)
                .findAny().get().getKey() + " " + Objects.toString(stack.m_41783_(), "") + ", filled "
                + ItemProperties.get(stack, "crittercatcher:filled") + ", tooltip " + tooltip(stack)
                + ", max stack " + stack.item.getMaxStackSize(stack) + ", lifespan " + stack.item.getEntityLifespan(stack, null);
    }

    public static void main(String[] args) throws Exception {
        Game game = load();
        CreativeModeTab tab = Registries.f_279569_.values().iterator().next();
        System.out.println("creative tab " + tab.title + ", icon " + show(tab.icon.get()) + ", items " + tab.items().stream().map(Game::show).toList());
        Item sack = tab.icon.get().item;
        game.player.hands.put(MAIN_HAND, new ItemStack(sack));
        ItemStack[] slots = game.player.inventory.slots;
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            Scanner word = new Scanner(line);
            try {
                switch (word.next()) {
                    case "spawn" -> {
                        Entity entity = EntityType.m_20632_("minecraft:" + word.next()).orElseThrow().create(game.level);
                        entity.baby = line.contains(" baby");
                        entity.tame = line.contains(" tame");
                        entity.m_7678_(2 * game.level.entities.size(), 64, 0, 0, 0);
                        game.level.m_7967_(entity);
                    }
                    case "catch" -> System.out.println(game.use((LivingEntity) game.level.entities.get(word.nextInt())));
                    case "release" -> System.out.println(game.useOn(game.player, new BlockPos(word.nextInt(), word.nextInt(), word.nextInt()),
                            Direction.valueOf(word.next().toUpperCase())));
                    case "give" -> game.player.hands.put(MAIN_HAND, new ItemStack(sack, word.nextInt()));
                    case "hold" -> {
                        int slot = word.nextInt();
                        slots[slot] = game.player.hands.put(MAIN_HAND, slots[slot]);
                    }
                    case "creative" -> game.player.abilities.f_35937_ ^= true;
                    default -> throw new IllegalArgumentException("unknown command");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            game.level.shown.forEach(System.out::println);
            game.level.shown.clear();
            System.out.println("held: " + show(game.held()));
            for (int i = 0; i < slots.length; i++) if (slots[i] != null) System.out.println("inventory " + i + ": " + show(slots[i]));
            for (int i = 0; i < game.level.entities.size(); i++) System.out.println("entity " + i + ": " + show(game.level.entities.get(i)));
            for (ItemStack stack : game.level.ground) System.out.println("on the ground: " + show(stack));
        }
    }
}
