/*
 * Builds rubidian frames in the test level, lights them with the obsidian-and-ruby item and
 * follows a player through to Emberdark and back. portals() counts portal blocks in the 3x3 inside
 * a ring, so 9 means a full portal and 0 none. frame() lays the 16-block ring, optionally with one
 * gap, and light() clicks it.
 */
package net.drasanix.immortalobsidian.world;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

class PortalTest extends JobTest {
    private int portals(Level l, BlockPos c) {
        int n = 0;
        // Looks only at c's layer, with x and z from -1 to 1, so the result ranges from 0 to 9.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) n += l.m_8055_(c.m_7918_(x, 0, z)).m_60713_(InitBlocks.EMBERDARK_PORTAL.get()) ? 1 : 0;
        return n;
    }

    /** A 5x5 ring of rubidian around c, one side block left out if gap. */
    private void frame(BlockPos c, boolean gap) {
        // The 5x5 square minus its 3x3 centre gives 16 blocks; gap skips offset (2,0,0), leaving
        // 15.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++)
            if ((Math.abs(x) == 2 || Math.abs(z) == 2) && !(gap && x == 2 && z == 0)) place(c.m_7918_(x, 0, z), InitBlocks.RUBIDIAN.get().m_49966_());
    }

    private InteractionResult light(ServerPlayer p, BlockPos frame) {
        // Uses a fresh one-item stack on each call, clicked on the frame block's top face.
        return useOn(p, new ItemStack(InitItems.OBSIDIAN_AND_RUBY.get()), frame, Direction.UP);
    }

    @Test
    void framesLightAndEntitiesTravelBothWays() {
        BlockPos c = area();
        ServerPlayer p = player(c.m_7918_(4, 0, 4));
        frame(c, true);
        // Clicking the gapped frame at its -x side must pass and make no portal; once the gap is
        // filled, clicking the -z side must fill all 9.
        assertEquals(InteractionResult.PASS, light(p, c.m_7918_(-2, 0, 0)), "a frame with a gap stays unlit");
        assertEquals(0, portals(level, c));
        place(c.m_7918_(2, 0, 0), InitBlocks.RUBIDIAN.get().m_49966_());
        assertNotEquals(InteractionResult.PASS, light(p, c.m_7918_(0, 0, -2)));
        assertEquals(9, portals(level, c));

        p.m_6021_(c.m_123341_() + 0.5, c.m_123342_(), c.m_123343_() + 0.5);
        tick(1);
        Level ember = p.m_9236_();
        assertEquals(DataRegister.EMBERDARK, ember.m_46472_());
        // arrived is the block under the player's feet in Emberdark; a full portal must be there,
        // with rubidian at its (2,0,2) corner on the same layer.
        BlockPos arrived = p.m_20183_().m_7495_();
        assertEquals(9, portals(ember, arrived), "a portal is built where the entity arrives");
        assertTrue(ember.m_8055_(arrived.m_7918_(2, 0, 2)).m_60713_(InitBlocks.RUBIDIAN.get()));

        // One more tick inside the new portal must not send the player back; after 200 ticks,
        // setting it onto the portal layer again must.
        tick(1);
        assertSame(ember, p.m_9236_(), "the portal cooldown holds it");
        tick(200);
        p.m_6021_(p.m_20185_(), arrived.m_123342_(), p.m_20189_());
        tick(1);
        assertSame(level, p.m_9236_());
        // The return lands at c+(-1,1,-1), one above the old portal's corner, and the old portal
        // still counts 9, so no new one was built.
        assertEquals(c.m_7918_(-1, 1, -1), p.m_20183_(), "back at the existing portal, none built");
        assertEquals(9, portals(level, c));
    }

    @Test
    void breakingFrameOrPortalRemovesThePortal() {
        BlockPos c = area();
        ServerPlayer p = player(c.m_7918_(4, 0, 4));
        frame(c, false);
        light(p, c.m_7918_(2, 0, 1));
        assertEquals(9, portals(level, c));
        // Breaking any one portal block must empty all 9; relighting rebuilds them, and breaking
        // one frame block as the player empties them again.
        level.m_46961_(c.m_7918_(1, 0, 1), false);
        assertEquals(0, portals(level, c), "one portal block broken");
        light(p, c.m_7918_(2, 0, 1));
        assertEquals(9, portals(level, c));
        level.destroyBlockAsPlayer(p, c.m_7918_(0, 0, 2));
        assertEquals(0, portals(level, c), "a frame block broken");
    }

    @Test
    void arrivalOverLavaRaisesThePortalOnAPlatform() {
        BlockPos c = area();
        ServerPlayer p = player(c.m_7918_(4, 0, 4));
        frame(c, false);
        light(p, c.m_7918_(-2, 0, 1));
        Level ember = GAME.server.m_129880_(DataRegister.EMBERDARK);
        // Lava is set at height 40 under c's x and z in Emberdark so that the arrival falls over
        // it.
        BlockPos lava = new BlockPos(c.m_123341_(), 40, c.m_123343_());
        ember.m_46597_(lava, Blocks.f_49991_.m_49966_());
        p.m_6021_(c.m_123341_() + 0.5, c.m_123342_(), c.m_123343_() + 0.5);
        tick(1);
        assertSame(ember, p.m_9236_());
        // Worked height: the portal must sit at 44, three above the lava block's top at 41, with
        // rubidian at the lava's own spot and at offset (2,3,2); the player ends at 45.
        assertEquals(9, portals(ember, lava.m_6630_(4)), "raised three above the lava's top");
        assertTrue(ember.m_8055_(lava).m_60713_(InitBlocks.RUBIDIAN.get()) && ember.m_8055_(lava.m_7918_(2, 3, 2)).m_60713_(InitBlocks.RUBIDIAN.get()));
        assertEquals(lava.m_6630_(5), p.m_20183_());
    }
}
