// Stand-in for Goety SpellStat.
package com.Polarice3.Goety.common.magic;

public class SpellStat {
    private int potency, duration, burning;
    private double range = 16.0D, radius = 3.0D;
    public int getPotency() { return potency; }
    public int getDuration() { return duration; }
    public int getBurning() { return burning; }
    public double getRange() { return range; }
    public double getRadius() { return radius; }
    public SpellStat setDuration(int duration) { this.duration = duration; return this; }
}
