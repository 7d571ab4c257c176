// Stand-in.
package dev.obscuria.aquamirae.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class AquamiraeAttributes {
    public static final Attribute DEPTHS_FURY = new Attribute();
}
