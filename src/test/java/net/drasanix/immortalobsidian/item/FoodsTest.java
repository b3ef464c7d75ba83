/*
 * Checks edible items fed to a player made hungry: each food's effects, the hunger it restores and
 * any leftovers. It also covers the rainbow cloudberry's low-health regeneration and cooldown, and
 * the magmatic coconut thrown as a projectile or swung as a club. eat uses an item through the gun
 * test's helper, then ticks long enough for eating to finish.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.entity.CoccoEntity;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

class FoodsTest extends JobTest {
    private ServerPlayer hungry() {
        ServerPlayer p = player(area());
        // 6 is the starting food value that the later checks of 10 are measured from.
        p.m_36324_().m_38705_(6);
        return p;
    }

    private void eat(ServerPlayer p, ItemStack food) {
        EnergyGunTest.use(p, food);
        // Ticks for as many ticks as m_41779_ gives for this food, so the use completes.
        tick(food.m_41779_());
    }

    private static boolean holds(ServerPlayer p, net.minecraft.world.item.Item item) {
        // Searches the player's main inventory list for a stack of the given item.
        return p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(item));
    }

    @Test
    void foodsAndDrinksGiveTheirEffects() {
        ServerPlayer p = hungry();
        ItemStack momo = new ItemStack(InitItems.GOLDEN_MOMO.get(), 2);
        eat(p, momo);
        // One of the two golden momos was eaten.
        assertEquals(1, momo.m_41613_());
        assertEquals(10, p.m_36324_().m_38702_());
        assertTrue(p.m_21023_(InitEffects.DRUG_RESISTANCE.get()) && p.m_21023_(MobEffects.f_19617_));
        eat(p, new ItemStack(InitItems.CLOUDBERRY.get()));
        assertTrue(p.m_21023_(MobEffects.f_19620_));
        eat(p, new ItemStack(InitItems.TUBER.get()));
        // The tuber gives worms pregnancy at value 1 from m_19564_, alongside a second effect.
        assertEquals(1, p.m_21124_(InitEffects.WORMS_PREGNANCY.get()).m_19564_());
        assertTrue(p.m_21023_(MobEffects.f_19612_));
        eat(p, new ItemStack(InitItems.MAGMATIC_COCONUT_BROKEN.get()));
        // The broken coconut removes the worms effect.
        assertFalse(p.m_21023_(InitEffects.WORMS_PREGNANCY.get()));
        assertTrue(p.m_6060_());
        // A 400-tick effect is added first so that the juice can be seen removing it.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400));
        eat(p, new ItemStack(InitItems.LYXY_JUICE.get()));
        assertFalse(p.m_21023_(MobEffects.f_19614_));
        assertEquals(1, p.m_21124_(MobEffects.f_19620_).m_19564_());
        // Drinking the juice also leaves an obsidian bottle in the inventory.
        assertTrue(p.m_21023_(MobEffects.f_19619_) && holds(p, InitItems.OBSIDIAN_BOTTLE.get()));
        // a plain momo feeds and gives nothing
        ServerPlayer q = hungry();
        eat(q, new ItemStack(InitItems.MOMO.get()));
        assertEquals(10, q.m_36324_().m_38702_());
        assertFalse(q.m_21023_(MobEffects.f_19617_));
    }

    @Test
    void rainbowCloudberryHelpsTheWeakThenCoolsDown() {
        ServerPlayer p = hungry();
        // 3 health is below a fifth of the full 20.
        p.m_21153_(3.0F);
        ItemStack berry = new ItemStack(InitItems.RAINBOW_CLOUDBERRY.get());
        eat(p, berry);
        assertTrue(p.m_21023_(MobEffects.f_19605_)); // below a fifth of its health: regeneration
        // Only one berry was in the stack, and it still counts 1 here.
        assertEquals(1, berry.m_41613_());
        // The berry's item is on cooldown after eating.
        assertTrue(p.m_36335_().m_41519_(berry.m_41720_()));
        EnergyGunTest.use(p, berry);
        // A second use during the cooldown does not start eating.
        assertFalse(p.m_6117_());
    }

    @Test
    void magmaticCoconutThrownAndSwung() {
        BlockPos at = area();
        ServerPlayer p = player(at), target = player(at.m_7918_(0, 0, 4));
        // Faces +z, toward the target 4 blocks away.
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        ItemStack nut = new ItemStack(InitItems.MAGMATIC_COCONUT.get());
        EnergyGunTest.use(p, nut);
        // Throwing uses up the only coconut.
        assertTrue(nut.m_41619_());
        // Right after the throw, one coconut projectile is near the thrower.
        assertEquals(1, level.m_45976_(CoccoEntity.class, new AABB(at).m_82400_(3)).size());
        tick(5);
        // The hit costs the target 4.5 of its 20 health.
        assertEquals(20.0F - 4.5F, target.m_21223_());
        // Within 5 ticks the projectile is gone and a broken coconut lies nearby as an item.
        assertTrue(level.m_45976_(CoccoEntity.class, new AABB(at).m_82400_(8)).isEmpty());
        assertTrue(level.m_45976_(ItemEntity.class, new AABB(at).m_82400_(8)).stream()
                .anyMatch(e -> e.m_32055_().m_150930_(InitItems.MAGMATIC_COCONUT_BROKEN.get())));
        // as a weapon it wears out in four hits and breaks open into the inventory
        ItemStack club = new ItemStack(InitItems.MAGMATIC_COCONUT.get());
        ServerPlayer q = player(at);
        // Three hits wear the club to damage 3 without breaking it.
        for (int i = 0; i < 3; i++) club.m_41720_().m_7579_(club, target, q);
        assertEquals(3, club.m_41773_());
        assertFalse(holds(q, InitItems.MAGMATIC_COCONUT_BROKEN.get()));
        // The fourth hit breaks it, and the broken coconut goes into q's inventory.
        club.m_41720_().m_7579_(club, target, q);
        assertTrue(club.m_41619_() && holds(q, InitItems.MAGMATIC_COCONUT_BROKEN.get()));
    }
}
