/*
 * Calls the AquamiraeCombatRulesMixin handlers by reflection with stub entities and checks the
 * CallbackInfoReturnable each call returns. With a Player attacker the fury handler cancels and
 * raises the context damage. Player victims cancel the resilience handler and get the armor value
 * back, while other entities leave the callback uncancelled.
 */
package org.hp.aquamirae_restriction_remover.mixin;

import java.lang.reflect.Method;

import dev.obscuria.aquamirae.common.hook.DamageContext;
import dev.obscuria.aquamirae.registry.AquamiraeAttributes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class AquamiraeCombatRulesMixinTest {
    // Does Mixin's part: calls the handler at the head of its rule.
    private static CallbackInfoReturnable<Float> call(String handler, LivingEntity victim, DamageSource source, Object value) throws Exception {
        // The second argument makes the callback cancellable, since the handlers cancel it and
        // Mixin's cancel throws on a non-cancellable callback.
        var callback = new CallbackInfoReturnable<Float>(handler, true);
        for (Method method : AquamiraeCombatRulesMixin.class.getDeclaredMethods()) {
            // This matches by suffix, so every declared method whose name ends in the handler name
            // runs against the same callback.
            if (method.getName().endsWith(handler)) {
                method.setAccessible(true);
                // A null receiver only works if the handler is static.
                method.invoke(null, victim, source, value, callback);
            }
        }
        return callback;
    }

    public void testDepthsFuryBonusKeptForPlayers() throws Exception {
        Player attacker = new Player();
        attacker.attributes.put(AquamiraeAttributes.DEPTHS_FURY, 1.5D);
        DamageContext context = new DamageContext();
        context.damage = 10.0F;
        assert call("preserveDepthsFuryBonus", new LivingEntity(), new DamageSource(attacker), context).isCancelled();
        // The damage starts at 10, the Depths Fury value is 1.5, and the damage must end at 14.
        assert context.damage == 14.0F;
        // This reuses the already changed context; an attacker that is not a Player must leave the
        // callback uncancelled.
        assert !call("preserveDepthsFuryBonus", new Player(), new DamageSource(new LivingEntity()), context).isCancelled();
    }

    public void testDepthsResilienceBurstDisabledForPlayers() throws Exception {
        assert call("disableDepthsResilienceBurst", new Player(), null, null).isCancelled();
        assert !call("disableDepthsResilienceBurst", new LivingEntity(), null, null).isCancelled();
    }

    public void testFullArmorKeptForPlayers() throws Exception {
        assert call("preserveFullArmor", new Player(), null, 8.0F).getReturnValue() == 8.0F;
        assert !call("preserveFullArmor", new LivingEntity(), null, 8.0F).isCancelled();
    }
}
