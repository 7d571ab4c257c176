// Stand-in.
package net.minecraft.util;

public class Mth {
    public static double m_144851_(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return toMin + Math.min(Math.max((value - fromMin) / (fromMax - fromMin), 0.0D), 1.0D) * (toMax - toMin);
    }
}
