package net.drasanix.immortalobsidian;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLauncher;

/**
 * Base of the job tests: the mod is booted once through the launcher, as Forge loads it, and each
 * test plays the host's part in its own corner of the overworld.
 */
public abstract class JobTest {
    private static final AtomicInteger AREAS = new AtomicInteger();
    protected static final StandInLauncher GAME = StandInLauncher.boot();
    protected final ServerLevel level = GAME.overworld;

    /** A free spot on the ground, far from every other test's. */
    protected static BlockPos area() {
        return new BlockPos(AREAS.incrementAndGet() * 64, 64, 0);
    }

    protected static ServerPlayer player(BlockPos at) {
        ServerPlayer player = GAME.newPlayer("tester");
        player.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        return player;
    }

    protected void place(BlockPos pos, BlockState state) {
        level.m_46597_(pos, state);
    }

    /** A right click with the stack held in the main hand on the given face of a block. */
    protected static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        return player.f_8941_.m_7179_(player, player.m_9236_(), stack, InteractionHand.MAIN_HAND, hit);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) GAME.server.tickStandIn();
    }
}
