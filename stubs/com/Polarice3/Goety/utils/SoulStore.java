// Stand-in helper: a player's Goety souls.
package com.Polarice3.Goety.utils;

import net.minecraft.world.entity.player.Player;

public final class SoulStore {
    public static int getSouls(Player player) { return player.getPersistentData().m_128451_("GoetySouls"); }
    public static void setSouls(Player player, int souls) { player.getPersistentData().m_128405_("GoetySouls", Math.max(0, souls)); }
}
