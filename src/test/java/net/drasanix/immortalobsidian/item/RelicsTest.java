/*
 * Exercises relic items in a test level from JobTest, placing players with player(), advancing the
 * world with tick() and checking each relic's flux, Active and OnCooldown tags, item cooldowns and
 * effects against fixed numbers. Stacks made with m_7968_ start at FULL flux, while new
 * ItemStack(...) gives a stack that starts with no flux, as the eye and matrix checks show. toggle
 * flips a relic's Active state, and cast runs one complete use. Each test asks area() for its own
 * spot.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.item.relique.VestigeAlbedo;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

class RelicsTest extends JobTest {
    /**
     * Flux of a relic made with m_7968_; assertions subtract each cost from it, e.g. FULL - 10 -
     * 8500 after 40 active ticks and one eye cast.
     */
    private static final int FULL = 1_000_000;

    /**
     * Uses the relic with m_20260_ set to true and then resets it to false; the eye's "Active" tag
     * after this call shows that this kind of use toggles the relic instead of casting.
     */
    private static void toggle(ServerPlayer p, ItemStack relic) {
        p.m_20260_(true);
        EnergyGunTest.use(p, relic);
        p.m_20260_(false);
    }

    /** Uses the relic and holds it through its cast time. */
    private void cast(ServerPlayer p, ItemStack relic) {
        EnergyGunTest.use(p, relic);
        // m_6117_ must report the use in progress, so a refused cast fails here rather than as a
        // flux mismatch later.
        assertTrue(p.m_6117_());
        // Advances by the relic's own m_41779_ duration so the cast has finished before the caller
        // checks its result.
        tick(relic.m_41779_());
    }

    @Test
    void eyeSeerPassiveWhileActiveCastCooldownAndEmpty() {
        BlockPos at = area();
        // other stands five blocks off to receive the area effect; poor is used only for the
        // empty-relic check at the end.
        ServerPlayer p = player(at), other = player(at.m_7918_(5, 0, 0)), poor = player(at.m_7918_(0, 0, 5));
        ItemStack eye = InitItems.EYE_SEER.get().m_7968_();
        p.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, eye);
        // Forty ticks in hand while inactive must give no passive effect.
        tick(40);
        assertFalse(p.m_21023_(MobEffects.f_19611_));
        toggle(p, eye);
        assertTrue(eye.m_41783_().m_128471_("Active"));
        tick(40);
        assertTrue(p.m_21023_(MobEffects.f_19611_) && other.m_21023_(MobEffects.f_19619_) && !p.m_21023_(MobEffects.f_19619_));
        // The 40 active ticks drew exactly 10 flux.
        assertEquals(FULL - 10, FluxHelper.getFlux(eye));
        cast(p, eye);
        assertTrue(p.m_21023_(InitEffects.REVELATION_OF_FATE.get()));
        // The cast costs 8500 more, checked with a tolerance of 10 flux.
        assertEquals(FULL - 10 - 8500, FluxHelper.getFlux(eye), 10);
        // Both the player's item cooldown and the stack's OnCooldown tag must be set.
        assertTrue(p.m_36335_().m_41519_(eye.m_41720_()) && eye.m_41783_().m_128471_("OnCooldown"));
        EnergyGunTest.use(p, eye); // cooling down: no second cast
        assertFalse(p.m_6117_());
        // an empty relic does not cast
        EnergyGunTest.use(poor, new ItemStack(InitItems.EYE_SEER.get()));
        assertFalse(poor.m_6117_());
    }

    @Test
    void arcaneMatrixFeedsRelicsAndTurnsTheWeather() {
        BlockPos at = area();
        ServerPlayer p = player(at), q = player(at);
        ItemStack matrix = InitItems.ARCANE_MATRIX.get().m_7968_(), relic = new ItemStack(InitItems.FOLGORE_NYX_RA.get()),
                battery = new ItemStack(InitItems.BATTERY_FLUX.get());
        // Slot 5 holds a relic with no flux and slot 6 a battery, so one tick of the matrix shows
        // which inventory items it feeds.
        p.m_150109_().f_35974_.set(5, relic);
        p.m_150109_().f_35974_.set(6, battery);
        toggle(p, matrix);
        tick(1);
        assertEquals(100, FluxHelper.getFlux(relic));
        assertEquals(0, FluxHelper.getFlux(battery)); // not a relic
        // The relic gained 100 and the matrix lost exactly 100, so the transfer balances.
        assertEquals(FULL - 100, FluxHelper.getFlux(matrix));
        // Weather is read first so the test holds whatever state the level started in: two casts
        // must flip it and then flip it back.
        boolean thunder = level.m_46470_();
        cast(p, matrix);
        assertEquals(!thunder, level.m_46470_());
        // A second player with a fresh matrix casts, so nothing left on p's matrix matters.
        cast(q, InitItems.ARCANE_MATRIX.get().m_7968_());
        assertEquals(thunder, level.m_46470_());
    }

    @Test
    void folgoreStrikesInStormsAndDashes() {
        BlockPos at = area();
        ServerPlayer p = player(at), near = player(at.m_7918_(2, 0, 0)), far = player(at.m_7918_(9, 0, 0));
        // Centres p on the block so near is exactly 2 blocks away and far exactly 9.
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        ItemStack bolt = InitItems.FOLGORE_NYX_RA.get().m_7968_();
        // Drains 20,000 first so the later check that a strike paid flux back has room below FULL.
        FluxHelper.consumeFlux(bolt, 20_000);
        toggle(p, bolt);
        // Storm parameters for the strike window; they are reversed right after the first strike
        // so no further bolts fall on near.
        level.m_8606_(0, 2000, true, true);
        // until the first strike: the first cooldown is 60 to 90 ticks, the next ones could kill the other player
        for (int t = 0; t < 95 && near.m_21223_() == 20.0F; t++) tick(1);
        level.m_8606_(2000, 0, false, false);
        assertTrue(p.m_21023_(InitEffects.LIGHTNING_IMMUNITY.get()));
        // the bolt struck the other player (the holder, two blocks off, is immune) and paid back flux
        assertTrue(near.m_6060_() && near.m_21223_() < 20.0F && p.m_21223_() == 20.0F);
        assertTrue(FluxHelper.getFlux(bolt) > FULL - 20_000);
        tick(20); // past the strike's hurt cooldown
        float health = near.m_21223_();
        cast(p, bolt);
        // The dash leaves p's m_20184_ vector with a length of exactly 2.0.
        assertEquals(2.0, p.m_20184_().m_82553_(), 1e-6);
        // near, two blocks ahead, is hurt and given f_19597_, while far, nine blocks off, keeps
        // full health, which bounds the dash's reach.
        assertTrue(near.m_21223_() < health && near.m_21023_(MobEffects.f_19597_));
        assertEquals(20.0F, far.m_21223_());
    }

    @Test
    void equinoxAxeTurnsDayAndNightKeepingTheDay() {
        BlockPos at = area();
        ServerPlayer p = player(at), q = player(at);
        // Time 1000 of day 5 in 24000-tick days; the cast moves it to 18000 on the same day, so
        // the day count is kept.
        level.m_8615_(5 * 24000L + 1000);
        cast(p, InitItems.EQUINOX_AXE.get().m_7968_());
        assertEquals(5 * 24000L + 18000, level.m_46468_());
        // From 13000 on day 7 the cast goes back to 1000 of day 7, not day 8.
        level.m_8615_(7 * 24000L + 13000);
        cast(q, InitItems.EQUINOX_AXE.get().m_7968_());
        assertEquals(7 * 24000L + 1000, level.m_46468_());
    }

    @Test
    void magicMirrorBringsHome() {
        BlockPos at = area(), home = at.m_7918_(20, 3, 20);
        ServerPlayer p = player(at), q = player(at);
        // p's respawn point is in this level, so the mirror sends p there.
        p.m_9158_(level.m_46472_(), home, 0, true, false);
        q.m_9158_(DataRegister.EMBERDARK, home, 0, true, false); // home in another level: the world spawn
        ItemStack mirror = InitItems.MAGIC_MIRROR.get().m_7968_();
        cast(p, mirror);
        // Arrival is at the centre of the home block in x and one block above it in y.
        assertEquals(home.m_123341_() + 0.5, p.m_20185_());
        assertEquals(home.m_123342_() + 1, p.m_20186_());
        // One teleport costs 7500 flux.
        assertEquals(FULL - 7500, FluxHelper.getFlux(mirror));
        cast(q, InitItems.MAGIC_MIRROR.get().m_7968_());
        assertEquals(level.m_220360_().m_123342_() + 1, q.m_20186_());
    }

    @Test
    void vestigeAlbedoFliesForFluxWhileWorn() {
        ServerPlayer p = player(area());
        ItemStack wings = InitItems.VESTIGE_ALBEDO.get().m_7968_();
        // The cast to VestigeAlbedo gives direct access to its elytra hooks.
        VestigeAlbedo item = (VestigeAlbedo) wings.m_41720_();
        p.m_8061_(EquipmentSlot.CHEST, wings);
        tick(1);
        // Wearing the wings for one tick sets the player's m_150110_().f_35936_ flag.
        assertTrue(p.m_150110_().f_35936_);
        // One flight tick at count 19 costs exactly 10 flux.
        assertTrue(item.canElytraFly(wings, p) && item.elytraFlightTick(wings, p, 19));
        assertEquals(FULL - 10, FluxHelper.getFlux(wings));
        // A stack of the same item with no flux refuses flight.
        assertFalse(item.elytraFlightTick(new ItemStack(item), p, 19));
        // Taking the wings off clears the flag again after a tick.
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        tick(1);
        assertFalse(p.m_150110_().f_35936_);
    }
}
