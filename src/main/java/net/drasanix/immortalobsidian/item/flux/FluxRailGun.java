/*
 * A chargeable flux weapon that fires an instant ray through shootFluxRay on release, when m_5776_
 * is false and the user is a player. Each shot pays 500 flux up front and traces from the eye
 * position along the look direction for DEFAULT_RANGE units, stopping at block outlines. It plays
 * sounds at the shooter and at the impact point, then hits living entities in a box around the
 * beam. Without enough flux it only sends the player a message.
 */
package net.drasanix.immortalobsidian.item.flux;

import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.FluxItem;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FluxRailGun extends FluxItem implements Vanishable, EnergyGunItem {

    /**
     * Charge ticks that give full power in getPowerForTime.
     */
    public static final int MAX_DRAW_DURATION = 20;
    public static final int DEFAULT_RANGE = 100;

    public FluxRailGun(Item.Properties properties, int capacity) {
        super(properties.m_41487_(1), capacity);
    }

    /**
     * Only a Player user triggers shootFluxRay, and only when m_5776_ is false.
     */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        if (!level.m_5776_() && entityLiving instanceof Player player) {
            shootFluxRay(level, player, stack);
        }
    }

    //Calculate Power
    public static float getPowerForTime(int pCharge) {
        // Eases charge ticks into a power from 0 to 1: with t the charge over 20, f = (t² + 2t) /
        // 3. At 10 ticks, t = 0.5 gives (0.25 + 1.0) / 3 ≈ 0.42; at 20 ticks the result is 1.0,
        // and longer charges are clamped to 1.
        float f = (float)pCharge / MAX_DRAW_DURATION;
        f = f * f + f * 2.0F;
        f /= 3.0F;
        if (f > 1.0F) {f = 1.0F;}
        return f;
    }

    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    //-- FluxRay Part
    public int getDefaultProjectileRange() {
        return DEFAULT_RANGE;
    }
    /**
     * Checks that the flux can be lowered by 500 before consuming it, so a shot that cannot be
     * paid for changes nothing but the message.
     */
    public static void shootFluxRay(Level level, Player player, ItemStack stack) {

        int fluxCost = 500;
        int damage = 5;
        int range = 20;

        if (FluxHelper.canAlterFlux(stack, -fluxCost)) {
            FluxHelper.consumeFlux(stack, fluxCost);

            Vec3 startPos = player.m_146892_();
            Vec3 lookVec = player.m_20154_();
            // The ray spans DEFAULT_RANGE (100) along the look vector; the clip stops at the first
            // block outline, ignoring fluids, and its location becomes the beam's end.
            Vec3 endPos = startPos.m_82549_(lookVec.m_82490_(DEFAULT_RANGE));

            HitResult hitResult = level.m_45547_(new ClipContext(startPos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 10000.0F, 0.8F + player.m_217043_().m_188501_() * 0.2F);
            level.m_6263_(null, hitResult.m_82450_().f_82479_, hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_, SoundEvents.f_12089_, SoundSource.MASTER, 2.0F, 0.5F + player.m_217043_().m_188501_() * 0.2F);

            // Entities are gathered from the axis-aligned box between eye and impact, grown by
            // 0.5, so on a diagonal shot the box also covers space beside the beam line.
            AABB beamAABB = new AABB(startPos, hitResult.m_82450_()).m_82400_(0.5);
            for (Entity entity : level.m_45933_(player, beamAABB)) {
                // Each living entity other than the shooter takes 50 damage and gets an explosion
                // call of size 2 at its position, using ExplosionInteraction.NONE.
                if (entity instanceof LivingEntity && entity != player) {
                    entity.m_6469_(level.m_269111_().m_269104_(player, (LivingEntity) entity), 50F);
                    level.m_255391_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2, false, Level.ExplosionInteraction.NONE);
                }
            }
        } else {
            player.m_5661_(Component.m_237113_("Non hai abbastanza Flux per Sparare!"), true);
        }
    }
}
