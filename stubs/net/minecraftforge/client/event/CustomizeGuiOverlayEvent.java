// Stand-in for Forge 1.20.1 CustomizeGuiOverlayEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraftforge.eventbus.api.*;

public abstract class CustomizeGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;
    private final float partialTick;
    CustomizeGuiOverlayEvent(GuiGraphics guiGraphics, float partialTick) { this.guiGraphics = guiGraphics; this.partialTick = partialTick; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public float getPartialTick() { return partialTick; }

    @Cancelable
    public static class BossEventProgress extends CustomizeGuiOverlayEvent {
        private final LerpingBossEvent bossEvent;
        private final int y;
        private int increment;
        /**
         * The x argument is dropped here, while Forge stores it for getX.
         */
        public BossEventProgress(GuiGraphics g, float partialTick, LerpingBossEvent bossEvent, int x, int y, int increment) {
            super(g, partialTick);
            this.bossEvent = bossEvent; this.y = y; this.increment = increment;
        }
        public LerpingBossEvent getBossEvent() { return bossEvent; }
        public int getY() { return y; }
        public int getIncrement() { return increment; }
        public void setIncrement(int increment) { this.increment = increment; }
    }
}
