/*
 * Checks the energy gun. A full gun with 10 000 flux is drawn for 10 ticks and released. It spends
 * 500 flux and hurts only the player straight ahead. A gun with 499 flux draws but does not fire,
 * and its holder gets a message. The charged, pulling and pull item properties are read along the
 * way, and the use helper is shared with other item tests.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class EnergyGunTest extends JobTest {
    private static float prop(String id, ItemStack gun, ServerPlayer holder) {
        // Looks up the named property registered on the gun and evaluates it for the given stack
        // and holder, with a null level and 0 as the last argument.
        return ItemProperties.getProperty(InitItems.ENERGY_GUN.get(), new ResourceLocation(id)).call(gun, null, holder, 0);
    }

    static void use(ServerPlayer p, ItemStack stack) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The stack goes into the main hand before the use call, so the held item is the same
        // object the tests later inspect.
        p.f_8941_.m_6261_(p, p.m_9236_(), stack, InteractionHand.MAIN_HAND);
    }

    @Test
    void gunChargesAndFiresOnWhatItFaces() {
        BlockPos at = area();
        ServerPlayer p = player(at), target = player(at.m_7918_(0, 0, 6)), aside = player(at.m_7918_(6, 0, 0));
        // Yaw 0 faces +z: toward the target 6 blocks along z and away from the player 6 blocks
        // along x.
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        ItemStack gun = InitItems.ENERGY_GUN.get().m_7968_();
        assertEquals(10_000, FluxHelper.getFlux(gun));
        assertEquals(1.0F, prop("charged", gun, p));
        use(p, gun);
        assertTrue(p.m_6117_());
        tick(10);
        // Releases the gun with the player's remaining use time, as when the use button is let go.
        gun.m_41720_().m_5551_(gun, level, p, p.m_21212_());
        // One shot costs 500 flux: 10 000 becomes 9500.
        assertEquals(10_000 - 500, FluxHelper.getFlux(gun));
        assertTrue(target.m_21223_() < 20.0F);
        assertEquals(20.0F, aside.m_21223_());
    }

    @Test
    void emptyGunDrawsButDoesNotFire() {
        BlockPos at = area();
        ServerPlayer p = player(at), target = player(at.m_7918_(0, 0, 6));
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        ItemStack gun = new ItemStack(InitItems.ENERGY_GUN.get());
        // 499 is one short of the 500 a shot costs.
        FluxHelper.addFlux(gun, 499);
        assertEquals(0.0F, prop("pulling", gun, p));
        // With no holder, pull reads 0.
        assertEquals(0.0F, prop("pull", gun, null));
        use(p, gun);
        tick(10);
        assertEquals(1.0F, prop("pulling", gun, p));
        // About half drawn after 10 ticks, within 0.06.
        assertEquals(0.5F, prop("pull", gun, p), 0.06F);
        // charged reads 0 because 499 is below the cost of one shot.
        assertEquals(0.0F, prop("charged", gun, p));
        gun.m_41720_().m_5551_(gun, level, p, p.m_21212_());
        assertEquals(499, FluxHelper.getFlux(gun));
        assertEquals(20.0F, target.m_21223_());
        assertFalse(p.messages.isEmpty());
    }
}
