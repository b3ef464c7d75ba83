/*
 * Exercises the magma crab in the JobTest level. Each test gets crabs from the crab helper, which
 * builds one from the registered entity type, sets its fragment count and adds it to the level.
 * The tests then drive each crab by direct calls or by ticking it. They check that stats and AI
 * goals follow the fragment count, that spawn setup draws counts from 0 to 3, that time in lava
 * regrows a fragment, and that a pickaxe or death drops fragments as items. Goals are reached by
 * reflection into a goal-selector field declared on Mob and matched on their simple class name.
 */
package net.drasanix.immortalobsidian.living;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrab;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class MagmaCrabTest extends JobTest {
    /**
     * The fragment count is set before the crab is added to the level, so it already holds its
     * final count there.
     */
    private MagmaCrab crab(BlockPos pos, int fragments) {
        MagmaCrab crab = InitEntityTypes.MAGMA_CRAB.get().m_20615_(level);
        crab.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        crab.setFragment(fragments);
        level.m_7967_(crab);
        return crab;
    }

    /**
     * Only the first goal whose simple class name equals name is returned. When no goal matches,
     * orElseThrow fails the test with NoSuchElementException.
     */
    private static Goal goal(MagmaCrab crab, String name) throws ReflectiveOperationException {
        var field = Mob.class.getDeclaredField("f_21345_");
        field.setAccessible(true);
        return ((GoalSelector) field.get(crab)).goals.stream().map(GoalSelector.Entry::goal)
                .filter(g -> g.getClass().getSimpleName().equals(name)).findFirst().orElseThrow();
    }

    /**
     * Invokes m_8119_ on the crab alone, n times in a row, without ticking the level; an n of zero
     * does nothing.
     */
    private static void ticks(MagmaCrab crab, int n) {
        for (int i = 0; i < n; i++) crab.m_8119_();
    }

    @Test
    void attributesAndGoalsFollowTheFragments() throws ReflectiveOperationException {
        BlockPos pos = area();
        ServerPlayer player = player(pos);
        // Both crabs share pos and differ only in fragments, so every difference asserted below
        // comes from the fragment count.
        MagmaCrab bare = crab(pos, 0), armed = crab(pos, 1);
        assertEquals(100, bare.m_21223_());
        assertEquals(17, bare.m_21133_(Attributes.f_22281_));
        assertEquals(0.25, bare.m_21133_(Attributes.f_22279_));
        assertEquals(20, bare.m_21133_(Attributes.f_22277_));
        // a bare crab picks no target and flees to a 2x2 lava pool; an armed one fights
        assertFalse(bare.m_6779_(player));
        assertTrue(armed.m_6779_(player));
        // The 2x2 pool lies one block down, at x offsets 5 to 6 and z offsets 0 to 1 from pos, so
        // the panic goal has somewhere to flee to.
        for (int x = 0; x < 2; x++) for (int z = 0; z < 2; z++) place(pos.m_7918_(5 + x, -1, z), Blocks.f_49991_.m_49966_());
        assertTrue(goal(bare, "MagmaCrabPanicGoal").m_8036_());
        assertFalse(goal(armed, "MagmaCrabPanicGoal").m_8036_());
        // One cell of that pool scores 10 for the bare crab.
        assertEquals(10, bare.m_5610_(pos.m_7918_(5, -1, 0), level));
        // it leaves the lava only with all three fragments
        MagmaCrab bathing = crab(pos.m_7918_(5, -1, 0), 2);
        place(pos.m_7918_(8, -2, 0), Blocks.f_50080_.m_49966_());
        assertFalse(goal(bathing, "MagmaCrabLeaveLavaGoal").m_8036_());
        // Raising the same crab to 3 changes the goal's answer, so the fragment count alone
        // decides it.
        bathing.setFragment(3);
        assertTrue(goal(bathing, "MagmaCrabLeaveLavaGoal").m_8036_());
    }

    @Test
    void spawnsWithZeroToThreeFragments() {
        MagmaCrab crab = crab(area(), 0);
        Set<Integer> seen = new HashSet<>();
        // If each value came up a quarter of the time, the chance of missing one in 200 draws
        // would be about 4 x (3/4)^200.
        for (int i = 0; i < 200; i++) {
            // Each call redraws the count on the same crab; the nulls pass no difficulty, spawn
            // data or tag.
            crab.m_6518_(level, null, MobSpawnType.NATURAL, null, null);
            seen.add(crab.getFragment());
        }
        assertEquals(Set.of(0, 1, 2, 3), seen);
    }

    @Test
    void regrowsAFragmentAfterItsTimeInLava() {
        BlockPos pos = area();
        MagmaCrab crab = crab(pos, 0);
        place(pos, Blocks.f_49991_.m_49966_());
        // 1599 ticks leave the count at 0 and the next tick adds one, so a fragment regrows after
        // exactly 1600 ticks in lava.
        ticks(crab, 1599);
        assertEquals(0, crab.getFragment());
        ticks(crab, 1);
        assertEquals(1, crab.getFragment());
        // stepping out resets the time
        ticks(crab, 800);
        level.m_46961_(pos, false);
        ticks(crab, 1);
        place(pos, Blocks.f_49991_.m_49966_());
        ticks(crab, 1599);
        assertEquals(1, crab.getFragment());
        ticks(crab, 1);
        assertEquals(2, crab.getFragment());
    }

    @Test
    void aPickaxeBreaksAFragmentOff() {
        BlockPos pos = area();
        ServerPlayer player = player(pos);
        MagmaCrab crab = crab(pos, 1);
        // A ruby is no pickaxe, so the crab passes and keeps its fragment.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(InitItems.RUBY.get()));
        assertEquals(InteractionResult.PASS, crab.m_6096_(player, InteractionHand.MAIN_HAND));
        // The drill breaks one fragment off, and exactly one magma shell fragment item lands
        // within 2 blocks.
        ItemStack drill = new ItemStack(InitItems.IMMORTAL_OBSIDIAN_DRILL.get());
        player.m_21008_(InteractionHand.MAIN_HAND, drill);
        assertEquals(InteractionResult.SUCCESS, crab.m_6096_(player, InteractionHand.MAIN_HAND));
        assertEquals(0, crab.getFragment());
        assertEquals(List.of(InitItems.MAGMA_SHELL_FRAGMENT.get()), level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2)).stream().map(e -> e.m_32055_().m_41720_()).toList());
        // With no fragment left, the same drill gets CONSUME rather than SUCCESS, and it drops
        // nothing more.
        assertEquals(InteractionResult.CONSUME, crab.m_6096_(player, InteractionHand.MAIN_HAND));
    }

    @Test
    void dropsItsFragmentsWhenKilled() {
        BlockPos two = area(), none = area();
        // 1000 damage against 100 health kills each crab with one hit.
        crab(two, 2).m_6469_(level.m_269111_().m_269251_(), 1000);
        crab(none, 0).m_6469_(level.m_269111_().m_269251_(), 1000);
        // Two fragments come out as a single item entity holding a stack of 2, while the bare crab
        // leaves no item at all.
        assertEquals(List.of(2), level.m_45976_(ItemEntity.class, new AABB(two).m_82400_(2)).stream().map(e -> e.m_32055_().m_41613_()).toList());
        assertEquals(List.of(), level.m_45976_(ItemEntity.class, new AABB(none).m_82400_(2)));
    }
}
