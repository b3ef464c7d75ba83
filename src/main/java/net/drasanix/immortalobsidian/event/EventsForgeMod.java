/*
 * Reacts to Forge-bus game events. It breaks the area around a block mined by a server player
 * using a hammer or a drill in "Mode", and routes drops through telekinesis. It turns repeated
 * WORMS_PREGNANCY applications into a tube-worm block, and on the client hides player model parts
 * under tagged armor. It also attaches the flux-web capability to server levels and the theme
 * capability to players, resyncs the theme on login, respawn and dimension change, and ticks each
 * server level's flux web. The area breaker and its nested break events share the static
 * HARVESTED_BLOCKS set.
 */
package net.drasanix.immortalobsidian.event;

import java.util.HashSet;
import java.util.Set;

import net.drasanix.immortalobsidian.block.emberdark.TubeWormsBlock;
import net.drasanix.immortalobsidian.block.web.FluxWebProvider;
import net.drasanix.immortalobsidian.enchantment.tool.TelekinesisEnchantment;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.item.flux.DrillItemFlux;
import net.drasanix.immortalobsidian.item.tool.HammerItem;
import net.drasanix.immortalobsidian.network.PlayerThemeProvider;
import net.drasanix.immortalobsidian.util.BlockUtils;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on both physical sides; only the render handler in the nested class is client-only.
 */
@Mod.EventBusSubscriber(modid = "immortalobsidian", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventsForgeMod {
    // Positions currently broken by an area tool, so the nested break events skip them
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    /**
     * Only server players are handled. Area breaking and telekinesis are two independent steps, so
     * both can apply to one break.
     */
    @SubscribeEvent
    public static void onHammerUsage(BlockEvent.BreakEvent event){
        Player player = event.getPlayer();
        ItemStack tool = player.m_21205_();
        if (player instanceof ServerPlayer serverPlayer){
            // && binds tighter than ||, so the "Mode" flag is read only for DrillItemFlux; any
            // HammerItem qualifies on its own.
            if(tool.m_41720_() instanceof HammerItem || tool.m_41720_() instanceof DrillItemFlux && tool.m_41783_().m_128471_("Mode")){
                BlockPos initialBlockPos = event.getPos();
                // A neighbour broken by the loop below re-enters this handler while it is in the
                // set and returns here. That also means it never reaches the telekinesis step.
                if (HARVESTED_BLOCKS.contains(initialBlockPos)){
                    return;
                } else {
                    for(BlockPos pos : HammerItem.getBlocksToBeDestroyed(1,initialBlockPos,serverPlayer)){

                        // The origin is skipped because the current event is already breaking it.
                        // Each neighbour's state is read when its turn comes, and a neighbour is
                        // broken only if the tool is correct for drops on that state.
                        if(!pos.equals(initialBlockPos) && ((DiggerItem)tool.m_41720_()).isCorrectToolForDrops(tool, event.getLevel().m_8055_(pos))){
                            // Adding before the nested break and removing right after keeps the
                            // set empty between breaks, so the same position can be area-broken
                            // again later.
                            HARVESTED_BLOCKS.add(pos);
                            serverPlayer.f_8941_.m_9280_(pos);
                            HARVESTED_BLOCKS.remove(pos);
                        }
                    }
                }
            }
            // The held item is read again, for any item and not just area tools.
            if (player.m_21205_().getEnchantmentLevel(InitEnchantments.TELEKINESIS.get()) > 0) {
                TelekinesisEnchantment.onBreakBlock(player, event.getState(), event.getPos());
                // The event is cancelled after TelekinesisEnchantment.onBreakBlock has received
                // the state and position, so the block is removed on the next line instead.
                event.setCanceled(true);
                player.m_9236_().m_46953_(event.getPos(), false, player);

            }
        }
    }

    /**
     * Acts only when the added effect is WORMS_PREGNANCY and the entity already has it. The effect
     * is replaced with the old amplifier plus one and the new instance's duration.
     */
    @SubscribeEvent
    public static void onEffectsApplied(MobEffectEvent.Added event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance effectInstance = event.getEffectInstance();
        // Each new application raises the level; past level 4 the worms spawn and the effect ends
        if (entity.m_21023_(InitEffects.WORMS_PREGNANCY.get())
                && effectInstance.m_19544_() == InitEffects.WORMS_PREGNANCY.get()) {
            int currentAmplifier = entity.m_21124_(InitEffects.WORMS_PREGNANCY.get()).m_19564_();
            int newAmplifier = currentAmplifier + 1;
            entity.m_147215_(new MobEffectInstance(InitEffects.WORMS_PREGNANCY.get(), effectInstance.m_19557_(), newAmplifier, true, true), entity);
            System.out.println(currentAmplifier + "-" + newAmplifier);
            // For example, an existing amplifier of 4 gives 5, which is above 4 and triggers the
            // spawn.
            if (newAmplifier > 4) {
                Level level = event.getEntity().m_9236_();
                BlockPos pos = event.getEntity().m_20183_();
                BlockState state = level.m_8055_(pos);

                // Every placement uses the tube-worms default state with TUBERS set to 4.
                BlockState newState = InitBlocks.TUBE_WORMS.get().m_49966_().m_61124_(TubeWormsBlock.TUBERS, 4);
                boolean spawn = false;
                // The entity's own position is tried first. It is used only when the worms' state
                // passes m_60710_ there and the current block passes m_247087_.
                if (InitBlocks.TUBE_WORMS.get().m_49966_().m_60710_(level, pos) && state.m_247087_()) {
                    BlockUtils.updateBlock(level, entity, state, newState, pos);
                    spawn = true;
                }
                // Otherwise the 3x3x3 cube is scanned in x, then y, then z order, starting at
                // offset (-1,-1,-1). The !spawn in every loop condition stops all three loops at
                // the first placement, so at most one block is placed.
                for (int x = -1; x <= 1 && !spawn; x++) {
                    for (int y = -1; y <= 1 && !spawn; y++) {
                        for (int z = -1; z <= 1 && !spawn; z++) {
                            BlockPos newPos = pos.m_7918_(x, y, z);
                            if (InitBlocks.TUBE_WORMS.get().m_49966_().m_60710_(level, newPos) && level.m_8055_(newPos).m_247087_()) {
                                BlockUtils.updateBlock(level, entity, level.m_8055_(newPos), newState, newPos);
                                spawn = true;
                            }
                        }
                    }
                }

                // The effect is removed whether or not a block was placed.
                entity.m_21195_(effectInstance.m_19544_());
                // Only players failing the m_7500_ check take Float.MAX_VALUE damage; other living
                // entities take none.
                if (entity instanceof Player player && !player.m_7500_()) {
                    entity.m_6469_(entity.m_269291_().m_269251_(), Float.MAX_VALUE);
                }

            }
        }
    }
    /**
     * Registered only on the client distribution, so the renderer code here is never loaded on a
     * dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "immortalobsidian", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {
    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();

        // Each slot holding an item tagged ARMOR_GECKOLIB sets f_104207_ to false on its model
        // parts. This handler never sets the flag back to true.
        if (player.m_6844_(EquipmentSlot.CHEST).m_204117_(TagsMod.Items.ARMOR_GECKOLIB)) {
            event.getRenderer().m_7200_().f_103378_.f_104207_ = false;
            event.getRenderer().m_7200_().f_103374_.f_104207_ = false;
            event.getRenderer().m_7200_().f_103375_.f_104207_ = false;

        }
        if (player.m_6844_(EquipmentSlot.HEAD).m_204117_(TagsMod.Items.ARMOR_GECKOLIB)) {
            event.getRenderer().m_7200_().f_102809_.f_104207_ = false;

        }
        if (player.m_6844_(EquipmentSlot.LEGS).m_204117_(TagsMod.Items.ARMOR_GECKOLIB)) {
            event.getRenderer().m_7200_().f_103376_.f_104207_ = false;
            event.getRenderer().m_7200_().f_103377_.f_104207_ = false;
        }
    }
    }

    /**
     * Only server levels get a flux web. The presence check prevents a second attachment under the
     * same ID.
     */
    @SubscribeEvent
    public static void onAttachCapabilitiesLevel(AttachCapabilitiesEvent<Level> event) {
        if(event.getObject() instanceof ServerLevel level) {

            if (!level.getCapability(FluxWebProvider.CAP).isPresent()){
                event.addCapability(FluxWebProvider.ID, new FluxWebProvider(level));
            }
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Applies to every Player on either side, unlike the server-only level capability.
        if(event.getObject() instanceof Player player) {

            if (!player.getCapability(PlayerThemeProvider.PLAYER_THEME).isPresent()){
                event.addCapability(new ResourceLocation("immortalobsidian", "theme"), new PlayerThemeProvider());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {

            // The capability is checked before syncing on login and respawn.
            if (player.getCapability(PlayerThemeProvider.PLAYER_THEME).isPresent()) {

                PlayerThemeProvider.sync(player);
            }
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {

            if (player.getCapability(PlayerThemeProvider.PLAYER_THEME).isPresent()) {

                PlayerThemeProvider.sync(player);
            }
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Unlike the login and respawn handlers, this one syncs without checking that the
        // capability is present.
        if(event.getEntity() instanceof ServerPlayer player) {


                PlayerThemeProvider.sync(player);

        }
    }


    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // LevelTickEvent fires in both START and END phases. Filtering to END and to levels
        // failing m_5776_ ticks each web once per tick, reading the capability attached by
        // onAttachCapabilitiesLevel.
        if(!event.level.m_5776_() && event.phase == TickEvent.Phase.END) {

            FluxWebProvider.get(event.level).tick();
        }
    }
}
