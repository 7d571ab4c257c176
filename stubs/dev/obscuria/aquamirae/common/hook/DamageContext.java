// Stand-in.
package dev.obscuria.aquamirae.common.hook;

public class DamageContext {
    public float damage;

    public void multiply(float multiplier) {
        damage *= multiplier;
    }
}
