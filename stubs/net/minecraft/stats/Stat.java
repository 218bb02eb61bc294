// Stand-in for Minecraft 1.20.1 Stat.
package net.minecraft.stats;

public class Stat<T> {}
