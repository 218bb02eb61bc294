// Stand-in for Minecraft 1.20.1 CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new HashMap<>();
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.m_6426_() : v)); return c; }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    public Tag m_128365_(String k, Tag t) { map.put(k, t); return t; }
    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }
    public void m_128379_(String k, boolean v) { map.put(k, v ? 1 : 0); }
    public boolean m_128471_(String k) { return num(k).intValue() != 0; }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public int m_128451_(String k) { return num(k).intValue(); }
    public void m_128350_(String k, float v) { map.put(k, v); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public void m_128347_(String k, double v) { map.put(k, v); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    public void m_128362_(String k, UUID v) { map.put(k, v); }
    public UUID m_128342_(String k) { return (UUID) map.get(k); }
    public boolean m_128403_(String k) { return map.get(k) instanceof UUID; }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * Type ids other than 10, 8 and 99 match any value that is present, unlike Minecraft, which
     * requires that exact tag type.
     */
    public boolean m_128425_(String k, int type) { Object v = map.get(k); return type == f_178203_ ? v instanceof CompoundTag : type == 8 ? v instanceof String : type == 99 ? v instanceof Number : v != null; }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    public int hashCode() { return map.hashCode(); }
    public String toString() { return map.toString(); }
}
