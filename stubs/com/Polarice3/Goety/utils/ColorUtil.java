// Stand-in for Goety ColorUtil.
package com.Polarice3.Goety.utils;

public class ColorUtil {
    public final float red, green, blue;
    public ColorUtil(int color) { this.red = (color >> 16 & 255) / 255.0F; this.green = (color >> 8 & 255) / 255.0F; this.blue = (color & 255) / 255.0F; }
}
