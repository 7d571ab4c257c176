/*
 * Injects at the head of three static Aquamirae combat-rule methods and replaces their outcome
 * when a player is involved. For depths fury, it scales the damage context by a multiplier taken
 * from the player attacker's fury attribute, then skips the original method. For player victims,
 * it skips the depths resilience damage change entirely, and the armor modifier returns the
 * incoming armor unchanged. Any case that does not reach a cancel falls through to the original
 * method.
 */
package org.hp.aquamirae_restriction_remover.mixin;

import dev.obscuria.aquamirae.common.AquamiraeCombatRules;
import dev.obscuria.aquamirae.common.hook.DamageContext;
import dev.obscuria.aquamirae.registry.AquamiraeAttributes;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * With remap = false here and on each injection, Mixin does not remap target names, so each
 * descriptor string must match the target's own signature exactly.
 */
@Mixin(value = AquamiraeCombatRules.class, remap = false)
public abstract class AquamiraeCombatRulesMixin {
    @Inject(method = "modifyDamageByDepthsFury(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/damagesource/DamageSource;Ldev/obscuria/aquamirae/common/hook/DamageContext;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private static void aquamiraeRestrictionRemover$preserveDepthsFuryBonus(
            LivingEntity victim,
            DamageSource source,
            DamageContext context,
            CallbackInfo ci) {
        if (source.m_7639_() instanceof Player attacker) {
            double fury = attacker.m_21133_(AquamiraeAttributes.DEPTHS_FURY);
            // Maps a fury value of 1..2 onto a damage multiplier of 1.0..1.8
            float multiplier = (float) Mth.m_144851_(fury, 1.0D, 2.0D, 1.0D, 1.8D);
            context.multiply(multiplier);
            // Cancelling after the multiply keeps the original method from applying its own fury
            // adjustment on top, so the context is scaled once.
            ci.cancel();
        }
    }

    @Inject(method = "modifyDamageByDepthsResilience(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/damagesource/DamageSource;Ldev/obscuria/aquamirae/common/hook/DamageContext;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private static void aquamiraeRestrictionRemover$disableDepthsResilienceBurst(
            LivingEntity victim,
            DamageSource source,
            DamageContext context,
            CallbackInfo ci) {
        if (victim instanceof Player) {
            // Cancelling leaves the context exactly as earlier rules left it.
            ci.cancel();
        }
    }

    @Inject(method = "modifyArmorByDepthsResilience(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/damagesource/DamageSource;F)F", at = @At("HEAD"), cancellable = true, remap = false)
    private static void aquamiraeRestrictionRemover$preserveFullArmor(
            LivingEntity victim,
            DamageSource source,
            float armor,
            CallbackInfoReturnable<Float> cir) {
        if (victim instanceof Player) {
            // Setting a return value at HEAD also cancels the target, so the player's armor passes
            // through as given.
            cir.setReturnValue(armor);
        }
    }
}
