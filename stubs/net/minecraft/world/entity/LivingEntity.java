// Stand-in.
package net.minecraft.world.entity;

import java.util.HashMap;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class LivingEntity extends Entity {
    public final HashMap<Attribute, Double> attributes = new HashMap<>();

    /**
     * This stub returns the raw stored number with no base value or modifiers, unlike Minecraft,
     * and an absent attribute fails when null is unboxed.
     */
    public double m_21133_(Attribute attribute) {
        return attributes.get(attribute);
    }
}
