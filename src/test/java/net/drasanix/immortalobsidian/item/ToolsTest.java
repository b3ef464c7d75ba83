/*
 * Checks the mod's digging tools in a test level: hammers and drills that break a square, the
 * drill's Mode tag, how the player's facing picks the square's plane, and the mining speed and
 * harvest rules of every registered tool. dig builds a 3x3 wall of obstone two blocks ahead of a
 * player, breaks its centre through the player's f_8941_ and returns the item entities nearby. air
 * counts how many of those nine positions have become air. Each dig uses a new area() spot, so
 * counts from one dig never mix with another's.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;

class ToolsTest extends JobTest {
    /** Digs the centre of a 3x3 obstone wall in front of the player (one corner is planks); returns the drops. */
    private List<ItemEntity> dig(ItemStack tool, BlockPos at) {
        ServerPlayer p = player(at);
        // The last two arguments give the facing; with 0, 0 the player faces the wall, so the
        // square lies in the wall's plane.
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        BlockPos c = at.m_7918_(0, 1, 2);
        for (int a = -1; a <= 1; a++)
            for (int b = -1; b <= 1; b++) place(c.m_7918_(a, b, 0), InitBlocks.OBSTONE.get().m_49966_());
        // One corner is replaced by planks, which the hammer leaves standing, so a full break
        // yields 8 out of 9.
        place(c.m_7918_(1, 1, 0), InitBlocks.DARK_SAKURA_PLANKS.get().m_49966_());
        p.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, tool);
        // The break must succeed, or the tool's area logic never runs.
        assertTrue(p.f_8941_.m_9280_(c));
        // A box grown by 3 around the centre covers all nine positions and their drops.
        return level.m_45976_(ItemEntity.class, new AABB(c).m_82400_(3));
    }

    private int air(BlockPos at) {
        int n = 0;
        for (int a = -1; a <= 1; a++)
            for (int b = -1; b <= 1; b++) if (level.m_8055_(at.m_7918_(a, 1 + b, 2)).m_60795_()) n++;
        return n;
    }

    @Test
    void hammerAndDrillInModeBreakTheSquareOnce() {
        BlockPos at = area();
        List<ItemEntity> drops = dig(new ItemStack(InitItems.IMMORTAL_OBSIDIAN_HAMMER.get()), at);
        // 8 obstone broken, each dropped once; the planks corner (not a hammer's block) stays
        assertEquals(8, air(at));
        // 8 drops for 8 broken blocks proves that no block dropped twice.
        assertEquals(8, drops.size());
        assertTrue(drops.stream().allMatch(e -> e.m_32055_().m_150930_(InitBlocks.OBSTONE.get().m_5456_())));

        ItemStack drill = InitItems.IMMORTAL_OBSIDIAN_DRILL.get().m_7968_();
        // With Mode true the drill matches the hammer's 8; with Mode false it breaks only the
        // centre.
        drill.m_41784_().m_128379_("Mode", true);
        BlockPos at2 = area();
        assertEquals(8, dig(drill, at2).size());
        assertEquals(8, air(at2));

        drill.m_41784_().m_128379_("Mode", false);
        BlockPos at3 = area();
        assertEquals(1, dig(drill, at3).size());
        assertEquals(1, air(at3));
        // a plain pickaxe breaks only its block
        BlockPos at4 = area();
        // The drops are not checked; only the count of air blocks matters.
        dig(new ItemStack(InitItems.RUBY_PICKAXE.get()), at4);
        assertEquals(1, air(at4));
    }

    @Test
    void hammerLookingDownBreaksTheFloorSquare() {
        BlockPos at = area(), floor = at.m_7495_();
        ServerPlayer p = player(at);
        // With 0, 90 as the facing the player looks down, so the hammer's square lies in the
        // floor.
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 90);
        // A 5x5 floor lets the test see that nothing outside the 3x3 breaks.
        for (int a = -2; a <= 2; a++)
            for (int b = -2; b <= 2; b++) place(floor.m_7918_(a, 0, b), InitBlocks.OBSTONE.get().m_49966_());
        p.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(InitItems.BISMUTH_HAMMER.get()));
        p.f_8941_.m_9280_(floor);
        int broken = 0;
        for (int a = -2; a <= 2; a++)
            for (int b = -2; b <= 2; b++) if (level.m_8055_(floor.m_7918_(a, 0, b)).m_60795_()) broken++;
        // 9 of 25: the centre and its ring; floor offset (2, 0, 0), outside the square, stays
        // obstone.
        assertEquals(9, broken);
        assertTrue(level.m_8055_(floor.m_7918_(2, 0, 0)).m_60713_(InitBlocks.OBSTONE.get()));
    }

    @Test
    void everyTierDigsWhatItsLevelAllows() {
        BlockState obstone = InitBlocks.OBSTONE.get().m_49966_();
        BlockState rubidian = InitBlocks.RUBIDIAN.get().m_49966_(); // needs a diamond-level tool
        BlockState planks = InitBlocks.DARK_SAKURA_PLANKS.get().m_49966_();
        int tools = 0;
        // Walks every registered item and keeps only DiggerItems whose id ends in a known tool
        // suffix; the total must be 42, so adding or renaming a tool makes this test fail.
        for (RegistryObject<Item> ro : InitItems.ITEMS.getEntries()) {
            String id = ro.getId().m_135815_();
            if (!(ro.get() instanceof DiggerItem d) || !id.matches(".*_(pickaxe|shovel|axe|hoe|hammer|multitool|drill|chainsaw)")) continue;
            tools++;
            ItemStack s = new ItemStack(d);
            // Each kind's own block: axes and chainsaws get planks, hoes leaves, shovels sobpothi,
            // everything else obstone.
            BlockState own = id.endsWith("_axe") || id.endsWith("_chainsaw") ? planks
                    : id.endsWith("_hoe") ? InitBlocks.DARK_SAKURA_LEAVES.get().m_49966_()
                    : id.endsWith("_shovel") ? InitBlocks.SOBPOTHI.get().m_49966_() : obstone;
            // Above 1.0 on its own block; 1.0 is the value asserted for a block the tool does not
            // speed up.
            assertTrue(d.m_8102_(s, own) > 1.0F, id);
            // Multitools and hoes are excused from the planks check, as are axes and chainsaws.
            if (!id.endsWith("_axe") && !id.endsWith("_chainsaw") && !id.endsWith("_multitool") && !id.endsWith("_hoe"))
                assertEquals(1.0F, d.m_8102_(s, planks), id);
            if (own == obstone)
                assertEquals(d.m_43314_().m_6604_() >= 3, d.isCorrectToolForDrops(s, rubidian), id);
        }
        assertEquals(42, tools);
        // digging for real: a ruby pickaxe (level 2) breaks rubidian without a drop, an obsidian diamond one drops it
        for (Item pick : List.of(InitItems.RUBY_PICKAXE.get(), InitItems.OBSIDIAN_DIAMOND_PICKAXE.get())) {
            BlockPos at = area();
            ServerPlayer p = player(at);
            place(at.m_7918_(0, 0, 1), rubidian);
            p.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(pick));
            p.f_8941_.m_9280_(at.m_7918_(0, 0, 1));
            assertTrue(level.m_8055_(at.m_7918_(0, 0, 1)).m_60795_());
            // The block is air in both cases, but drops are expected only from the obsidian
            // diamond pickaxe.
            assertEquals(pick != InitItems.RUBY_PICKAXE.get(), !level.m_45976_(ItemEntity.class, new AABB(at).m_82400_(2)).isEmpty());
        }
        // the stone slabs are the pickaxe's and drop; axes dig the ash palm wood
        BlockPos at = area();
        ServerPlayer p = player(at);
        place(at.m_7918_(0, 0, 1), InitBlocks.OBSTONE_SLAB.get().m_49966_());
        p.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(InitItems.RUBY_PICKAXE.get()));
        p.f_8941_.m_9280_(at.m_7918_(0, 0, 1));
        // get(0) needs at least one drop; an empty list throws.
        assertEquals(InitBlocks.OBSTONE_SLAB.get().m_5456_(), level.m_45976_(ItemEntity.class, new AABB(at).m_82400_(2)).get(0).m_32055_().m_41720_());
        assertTrue(InitItems.RUBY_AXE.get().m_8102_(new ItemStack(InitItems.RUBY_AXE.get()), InitBlocks.ASH_PALM_PLANKS.get().m_49966_()) > 1.0F);
    }
}
