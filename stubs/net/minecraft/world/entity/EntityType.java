// Stand-in of the game.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<String, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<Mob> COW = new EntityType<>("cow", "Cow", Mob::new, 0.9, 1.4);
    public static final EntityType<TamableAnimal> WOLF = new EntityType<>("wolf", "Wolf", TamableAnimal::new, 0.6, 0.85);
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>("ender_dragon", "Ender Dragon", EnderDragon::new, 16, 8);
    public static final EntityType<WitherBoss> WITHER = new EntityType<>("wither", "Wither", WitherBoss::new, 0.9, 3.5);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", "Player", Player::new, 0.6, 1.8);

    private final String name;
    private final Supplier<T> factory;
    final double width, height;

    private EntityType(String name, String title, Supplier<T> factory, double width, double height) {
        this.name = name;
        this.factory = factory;
        this.width = width;
        this.height = height;
        BY_ID.put("minecraft:" + name, this);
        // Fills the lang table itself; the game reads entity names from its language files.
        Component.LANG.put(m_20675_(), title); // the game's own lang entry
    }

    public T create(Level level) { T entity = factory.get(); entity.type = this; entity.level = level; return entity; }
    public static ResourceLocation m_20613_(EntityType<?> type) { return new ResourceLocation("minecraft", type.name); }
    public static Optional<EntityType<?>> m_20632_(String id) { return Optional.ofNullable(BY_ID.get(id)); }
    public String m_20675_() { return "entity.minecraft." + name; }

    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> then) {
        EntityType<?> type = BY_ID.get(tag.m_128461_("id"));
        if (type == null) return null;
        Entity entity = type.create(level);
        entity.load(tag);
        return then.apply(entity);
    }
}
