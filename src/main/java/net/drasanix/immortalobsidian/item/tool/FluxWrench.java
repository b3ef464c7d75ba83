/*
 * Lets a user link FluxBlockEntity nodes in the level's FluxWeb, acting only on the server. A use
 * while the user's m_6144_() is true saves or clears a per-player first node in firstPositions. A
 * later plain use on a node tries to add a link from that saved node, or removes an existing one.
 * m_6883_ reads the same map: it redraws the saved node while the item is in either hand and drops
 * the entry otherwise. spawnCubeParticles gives the visual feedback, and the GeckoLib methods give
 * the item a looping idle animation.
 */
package net.drasanix.immortalobsidian.item.tool;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.drasanix.immortalobsidian.block.machine.MachineComponentEntity;
import net.drasanix.immortalobsidian.block.web.FluxWeb;
import net.drasanix.immortalobsidian.block.web.FluxWebProvider;
import net.drasanix.immortalobsidian.item.client.FluxWrenchRender;
import net.drasanix.immortalobsidian.util.FluxApi.FluxBlockEntity;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class FluxWrench extends Item implements GeoItem {

    /**
     * One cache for the item as a whole, handed out by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public FluxWrench(Properties properties) {
        super(properties.m_41487_(1));
    }

    /**
     * Saved first node of each player, keyed by player UUID.
     */
    private final Map<UUID, BlockPos> firstPositions = new HashMap<>();

    /**
     * Returns SUCCESS for every handled node click; client-side calls and blocks that are not
     * FluxBlockEntity fall through to PASS.
     */
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext ctx) {

        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();

        // A click on any MachineComponentEntity acts on its controller, so the saved node and link
        // ends are controller positions, never component positions.
        if(level.m_7702_(pos) instanceof MachineComponentEntity component) {
            pos = component.getControllerPos();
        }

        // The ServerLevel is needed for spawnCubeParticles.
        if(!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            if(level.m_7702_(pos) instanceof FluxBlockEntity entity) {
                FluxWeb web = FluxWebProvider.get(level);
                UUID playerId = ctx.m_43723_().m_20148_();
                BlockPos firstPos = firstPositions.get(playerId);

                // Toggle with one slot per player: with A saved, this branch on A clears it, and
                // on B it replaces A with B.
                if(ctx.m_43723_().m_6144_()) {
                    if (firstPos != null && firstPos.equals(pos)) {
                        // remove first
                        firstPositions.remove(playerId);

                        ctx.m_43723_().m_213846_(Component.m_237113_("First node removed: " + pos));
                    }else{
                        firstPositions.put(playerId, pos);
                        ctx.m_43723_().m_213846_(Component.m_237113_("First node saved: " + pos));
                    }
                    return InteractionResult.SUCCESS;
                } else if (firstPos != null && !(ctx.m_43723_() instanceof ServerPlayer)) {
                    return InteractionResult.PASS;
                } else if (firstPos != null) {
                    ServerPlayer player = (ServerPlayer) ctx.m_43723_();

                    boolean addLink = web.tryAddLink(player, firstPos, serverLevel, pos);

                    // The sound plays on every attempt, whether a link is added, removed or
                    // neither.
                    level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.5F, 1.0F);

                    // If adding fails, removeLink(firstPos, pos) is tried, so a second click on a
                    // linked pair undoes the link. If both fail, firstPos stays saved for another
                    // try.
                    if (addLink) {
                        spawnCubeParticles(serverLevel, pos, 1);
                        firstPositions.remove(playerId);
                    } else if (web.removeLink(firstPos, pos)) {
                        spawnCubeParticles(serverLevel, pos, 2);
                        player.m_213846_(Component.m_237113_("Link removed!"));
                        firstPositions.remove(playerId);
                    }
                    return InteractionResult.SUCCESS;
                }

                // Only reached with no saved node: outlines pos with color 0 and each of its
                // outputs with color 1 as a preview.
                if(firstPos == null) {
                    web.getOutputs(pos).forEach(outputPos -> spawnCubeParticles(serverLevel, outputPos, 1));
                    spawnCubeParticles(serverLevel, pos, 0);

                    return InteractionResult.SUCCESS;
                }

            }
        }

        return InteractionResult.PASS;
    }

    /**
     * With a saved node, checks whether this item is still in either hand: if not, the entry is
     * dropped; if so, the node's outline is redrawn.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {

        if(entity instanceof ServerPlayer player && level instanceof ServerLevel serverLevel && firstPositions.get(player.m_20148_()) != null) {
            BlockPos firstPos = firstPositions.get(player.m_20148_());
            // Compares item types, not stacks, so any stack of this item in either hand keeps the
            // selection.
            if(!(player.m_21205_().m_150930_(stack.m_41720_()) || player.m_21120_(InteractionHand.OFF_HAND).m_150930_(stack.m_41720_()))) {
                firstPositions.remove(player.m_20148_());
            }else{
                spawnCubeParticles(serverLevel, firstPos, 0);
            }

        }

        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    private PlayState predicate(AnimationState<FluxWrench> animationState) {
        animationState.getController().setAnimation(RawAnimation.begin().then("animation.flux_wrench.idle", Animation.LoopType.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // One controller named "controller" with transition time 0, driven by predicate, which
        // always returns CONTINUE.
        controllerRegistrar.add(new AnimationController<FluxWrench>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on the first getCustomRenderer call and reused after that.
        consumer.accept(new IClientItemExtensions() {
            private FluxWrenchRender renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if(renderer == null)
                    renderer = new FluxWrenchRender();

                return renderer;
            }
        });
    }

    /**
     * colorIndex must be 0, 1 or 2; other values throw ArrayIndexOutOfBoundsException. Here 0
     * marks a selected node, 1 a new link or an output, 2 a removed link.
     */
    public static void spawnCubeParticles(ServerLevel level, BlockPos pos, int colorIndex) {

        if (level.m_5776_()) return;

        Vector3f[] color = new Vector3f[] {
                new Vector3f(0.15f, 0.85f, 1.0f),
                new Vector3f(1.0f, 0.6f, 0.05f),
                new Vector3f(1.0f, 0.2f, 0.2f),
        };

        DustParticleOptions coloredParticle = new DustParticleOptions(color[colorIndex], 1.0f);
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();

        // i grows by 0.2 while it stays at most 1, so points sit about 0.2 apart along each edge.
        double step = 0.2;

        for (double i = 0; i <= 1; i += step) {
            // 12 arêtes du cube
            level.m_8767_(coloredParticle, x + i, y, z, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + i, y + 1, z, 1, 0, 0, 0, 0);
            // Calls that add i to x trace the edges parallel to x, at the four combinations of y
            // or y+1 with z or z+1; the same pattern holds for y and z.
            level.m_8767_(coloredParticle, x, y + i, z, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + 1, y + i, z, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + i, y, z + 1, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + i, y + 1, z + 1, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x, y + i, z + 1, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + 1, y + i, z + 1, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x, y, z + i, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + 1, y, z + i, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x, y + 1, z + i, 1, 0, 0, 0, 0);
            level.m_8767_(coloredParticle, x + 1, y + 1, z + i, 1, 0, 0, 0, 0);
        }
    }

}
