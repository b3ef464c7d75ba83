/*
 * Drives the mod's mob effects on players and a mushroom cube by ticking single entities with
 * m_8119_ instead of the level, and checks stages, attribute values, health and removal. standing
 * puts a player above a block of Blocks.f_50080_, so a block placed at the player's position has
 * ground under it. ticks advances one entity n times. Effects are given with explicit durations
 * and amplifiers, so expiry follows from those numbers.
 */
package net.drasanix.immortalobsidian.living;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.block.emberdark.TubeWormsBlock;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class EffectsTest extends JobTest {
    private ServerPlayer standing(BlockPos pos) {
        place(pos.m_7495_(), Blocks.f_50080_.m_49966_());
        return player(pos);
    }

    private static void ticks(LivingEntity entity, int n) {
        // Ticks only this entity; the level and all other entities stay frozen.
        for (int i = 0; i < n; i++) entity.m_8119_();
    }

    @Test
    void wormsPregnancyStacksAndEndsInTubeWorms() {
        MobEffect worms = InitEffects.WORMS_PREGNANCY.get();
        BlockPos pos = area(), birth = pos.m_7918_(4, 0, 0);
        ServerPlayer host = standing(pos), mother = standing(birth);
        // five tubers eaten one after another: stages 1 to 4, then the worms are born
        ItemStack tubers = new ItemStack(InitItems.TUBER.get(), 5);
        List<Integer> stages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each m_5922_ call on the tuber raises the stage, and the list records m_19564_ after
            // each of the first four.
            tubers.m_41720_().m_5922_(tubers, level, host);
            stages.add(host.m_21124_(worms).m_19564_());
        }
        assertEquals(List.of(1, 2, 3, 4), stages);
        // The fifth tuber ends the effect: tube worms with 4 tubers appear at the host's position
        // and the host is left at 0 health.
        tubers.m_41720_().m_5922_(tubers, level, host);
        assertFalse(host.m_21023_(worms));
        assertEquals(4, level.m_8055_(pos).m_61143_(TubeWormsBlock.TUBERS));
        assertEquals(0, host.m_21223_());
        // carried to term: tube worms of amplifier + 2 and wither damage of half the health
        mother.m_7292_(new MobEffectInstance(worms, 12, 1));
        ticks(mother, 2);
        assertTrue(level.m_8055_(birth).m_60795_());
        ticks(mother, 1);
        assertEquals(InitBlocks.TUBE_WORMS.get(), level.m_8055_(birth).m_60734_());
        assertEquals(3, level.m_8055_(birth).m_61143_(TubeWormsBlock.TUBERS));
        assertEquals(10, mother.m_21223_(), 1e-4);
    }

    @Test
    void revelationOfFateGivesAndTakesBack() {
        ServerPlayer player = player(area());
        LivingEntity cube = InitEntityTypes.MUSHROOM_CUBE.get().m_20615_(level);
        player.m_7292_(new MobEffectInstance(InitEffects.REVELATION_OF_FATE.get(), 3, 0));
        cube.m_7292_(new MobEffectInstance(InitEffects.REVELATION_OF_FATE.get(), 3, 0));
        // While the effect is active the two attributes read 0.16 and 31; after expiry they are
        // back to 0.1 and 1.
        assertEquals(0.16, player.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(31, player.m_21133_(Attributes.f_22281_), 1e-6);
        // One tick gives the player two more effects; the cube, also ticked once, does not get
        // f_19606_.
        ticks(player, 1);
        cube.m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19606_) && player.m_21023_(MobEffects.f_19617_));
        assertFalse(cube.m_21023_(MobEffects.f_19606_));
        // With a duration of 3, the effect is gone after 1 + 3 ticks.
        ticks(player, 3);
        assertFalse(player.m_21023_(InitEffects.REVELATION_OF_FATE.get()));
        assertEquals(0.1, player.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(1, player.m_21133_(Attributes.f_22281_), 1e-6);
    }

    @Test
    void lightningImmunityCancelsLightningOnly() {
        BlockPos pos = area();
        ServerPlayer immune = player(pos), other = player(pos.m_7918_(3, 0, 0));
        immune.m_7292_(new MobEffectInstance(InitEffects.LIGHTNING_IMMUNITY.get(), 100));
        // The first hit, from a different source, still hurts the immune player; the 20 ticks let
        // the hurt cooldown pass before the next hit.
        immune.m_6469_(level.m_269111_().m_269264_(), 5);
        ticks(immune, 20);
        immune.m_6469_(level.m_269111_().m_269548_(), 5);
        other.m_6469_(level.m_269111_().m_269548_(), 5);
        // Both end at 15: immune from the first hit alone, other from the m_269548_ hit that the
        // effect cancelled for immune.
        assertEquals(15, immune.m_21223_(), 1e-4);
        assertEquals(15, other.m_21223_(), 1e-4);
    }

    @Test
    void drugResistanceRemovesDrug() {
        BlockPos pos = area();
        ServerPlayer cured = player(pos), user = player(pos.m_7918_(3, 0, 0));
        for (ServerPlayer p : new ServerPlayer[] {cured, user}) p.m_7292_(new MobEffectInstance(InitEffects.DRUG.get(), 100));
        cured.m_7292_(new MobEffectInstance(InitEffects.DRUG_RESISTANCE.get(), 100));
        // One tick is enough to strip DRUG from cured while DRUG_RESISTANCE stays; user, also
        // ticked, keeps DRUG.
        cured.m_8119_();
        user.m_8119_();
        assertFalse(cured.m_21023_(InitEffects.DRUG.get()));
        assertTrue(cured.m_21023_(InitEffects.DRUG_RESISTANCE.get()) && user.m_21023_(InitEffects.DRUG.get()));
    }

    @Test
    void bleedingHurtsOverTimeButNotToDeath() {
        ServerPlayer player = player(area());
        player.m_7292_(new MobEffectInstance(InitEffects.BLEEDING.get(), 40));
        // 41 ticks cover the whole 40-tick duration: 4 damage in all, leaving 16 of 20.
        ticks(player, 41);
        assertEquals(16, player.m_21223_(), 1e-4);
        // At 1 health even amplifier 1 deals nothing more; health must stay at 1.
        player.m_21153_(1);
        player.m_7292_(new MobEffectInstance(InitEffects.BLEEDING.get(), 40, 1));
        ticks(player, 41);
        assertEquals(1, player.m_21223_(), 1e-4);
    }

    @Test
    void freezingFreezesAndEndsInFireOrLava() {
        BlockPos pos = area();
        ServerPlayer cold = standing(pos), burnt = standing(pos.m_7918_(3, 0, 0)), bathed = standing(pos.m_7918_(6, 0, 0));
        for (ServerPlayer p : new ServerPlayer[] {cold, burnt, bathed}) p.m_7292_(new MobEffectInstance(InitEffects.FREEZING.get(), 400, 1));
        ticks(cold, 5);
        // Five ticks give an m_146888_ of 5, one per tick.
        assertEquals(5, cold.m_146888_());
        // A different block is placed at burnt's and bathed's own positions; one tick inside it
        // ends FREEZING, while cold keeps it.
        place(pos.m_7918_(3, 0, 0), Blocks.f_50083_.m_49966_());
        place(pos.m_7918_(6, 0, 0), Blocks.f_49991_.m_49966_());
        burnt.m_8119_();
        bathed.m_8119_();
        assertFalse(burnt.m_21023_(InitEffects.FREEZING.get()));
        assertFalse(bathed.m_21023_(InitEffects.FREEZING.get()));
        assertTrue(cold.m_21023_(InitEffects.FREEZING.get()));
    }
}
