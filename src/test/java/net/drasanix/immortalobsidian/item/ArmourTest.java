/*
 * Checks that each piece of three armour sets goes into its matching slot when used from the main
 * hand. It also checks that the jetpack worn on the chest lifts the wearer only while jumping and
 * only when the pack holds flux.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

class ArmourTest extends JobTest {
    @Test
    void armoursAreWornInTheirSlots() {
        ServerPlayer p = player(area());
        // The slots are in the same order as the pieces of each set, helmet to boots, so index j
        // pairs a piece with its slot.
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        for (List<RegistryObject<Item>> set : List.of(
                List.of(InitItems.IMMORTAL_OBSIDIAN_HELMET, InitItems.IMMORTAL_OBSIDIAN_CHESTPLATE, InitItems.IMMORTAL_OBSIDIAN_LEGGINGS, InitItems.IMMORTAL_OBSIDIAN_BOOTS),
                List.of(InitItems.OBSIDIAN_HELMET, InitItems.OBSIDIAN_CHESTPLATE, InitItems.OBSIDIAN_LEGGINGS, InitItems.OBSIDIAN_BOOTS),
                List.of(InitItems.RUBY_HELMET, InitItems.RUBY_CHESTPLATE, InitItems.RUBY_LEGGINGS, InitItems.RUBY_BOOTS)))
            for (int j = 0; j < 4; j++) {
                // Uses the piece through the shared helper, which puts it in the main hand first.
                EnergyGunTest.use(p, new ItemStack(set.get(j).get()));
                // The failure message is the piece's registry id, so a failing piece is named.
                assertSame(set.get(j).get(), p.m_6844_(slots.get(j)).m_41720_(), set.get(j).getId().toString());
            }
    }

    private double lift(ItemStack pack, EquipmentSlot slot, boolean jumping) {
        // A fresh client player is made for each call, so no motion carries over between calls.
        LocalPlayer lp = new LocalPlayer(GAME.clientLevel, "jet");
        lp.m_8061_(slot, pack);
        lp.m_6853_(false);
        // The jumping flag is written into the player's input before the tick, so the jetpack sees
        // it during that tick.
        lp.f_108618_.f_108572_ = jumping;
        lp.m_8119_();
        return lp.m_20184_().f_82480_;
    }

    @Test
    void jetpackLiftsTheJumpingWearer() {
        Item jetpack = InitItems.IMMORTAL_OBSIDIAN_JETPACK.get();
        // The default stack carries flux, unlike new ItemStack(jetpack) below. The 1e-9 tolerance
        // allows for floating-point rounding of 0.1.
        assertEquals(0.1, lift(jetpack.m_7968_(), EquipmentSlot.CHEST, true), 1e-9);
        assertEquals(0.0, lift(jetpack.m_7968_(), EquipmentSlot.CHEST, false));
        // Held in the main hand instead of worn on the chest, the pack gives no lift.
        assertEquals(0.0, lift(jetpack.m_7968_(), EquipmentSlot.MAINHAND, true));
        assertEquals(0.0, lift(new ItemStack(jetpack), EquipmentSlot.CHEST, true)); // no flux
    }
}
