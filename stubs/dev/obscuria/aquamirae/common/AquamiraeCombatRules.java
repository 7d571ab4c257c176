// Stand-in.
package dev.obscuria.aquamirae.common;

public class AquamiraeCombatRules {
}
