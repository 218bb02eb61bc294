// Stand-in for Minecraft 1.20.1 MobSpawnType.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, MOB_SUMMONED, SPAWN_EGG }
