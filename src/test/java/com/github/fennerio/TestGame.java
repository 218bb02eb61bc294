/*
 * Builds a ready test world: level() runs load() itself, fills a 33 by 33 square at y 63 (x and z
 * from -16 to 16) with one block state, and player() adds a player at 0.5, 64, 0.5, centred on
 * that square's top.
 */
package com.github.fennerio;

import java.nio.file.Files;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Loader;

// Shared test fixture: loads the mod once per JVM on the client dist into a temp game dir.
public final class TestGame {
    private TestGame() {}

    /**
     * Synchronized so concurrent test threads cannot both pass the isLoaded check and load twice.
     */
    public static synchronized void load() {
        if (Loader.isLoaded()) return;
        try {
            Loader.load(Dist.CLIENT, Files.createTempDirectory("fennerio-game"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static ServerLevel level() {
        load();
        ServerLevel level = new ServerLevel();
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        return level;
    }

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level, "Player");
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        return player;
    }
}
