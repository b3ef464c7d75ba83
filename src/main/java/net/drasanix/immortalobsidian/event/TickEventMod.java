/*
 * Reacts to Forge game events for the mod's blocks, items, effects and enchantments, each handler
 * responding to one event type. Right-clicks turn sheared spawners into spawn eggs and let spawn
 * eggs set a flux spawner's entity; tool actions swap in tilled and stripped block states; tagged
 * flux engine items holding zero flux cannot attack or hit blocks. Per-tick handlers count down
 * non-Emberdark food in the Emberdark, toggle flight from a chestplate, resolve the worms effect
 * and drive the photosynthesis and shadow speed enchantments, while the hurt handler triggers
 * weapon on-hit effects and lightning immunity. Handlers share no fields; any state they keep
 * lives in item tags and block entity data.
 */
package net.drasanix.immortalobsidian.event;

import net.drasanix.immortalobsidian.block.emberdark.TubeWormsBlock;
import net.drasanix.immortalobsidian.block.flux.spawner.FluxSpawnerEntity;
import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.enchantment.armor.PhotosynthesisEnchantment;
import net.drasanix.immortalobsidian.enchantment.armor.ShadowSpeedEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.BerserkerEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.FrostAspectEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.VampirismEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.VenomousEdgeEnchantment;
import net.drasanix.immortalobsidian.enchantment.weapon.WitherEdgeEnchantment;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.item.relique.PetParchment;
import net.drasanix.immortalobsidian.network.PlayerTheme;
import net.drasanix.immortalobsidian.util.BlockUtils;
import net.drasanix.immortalobsidian.util.FluxApi.FluxEngine;
import net.drasanix.immortalobsidian.util.FluxApi.TagFlux;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "immortalobsidian", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TickEventMod
{
    /**
     * Runs only when the click reaches a ServerLevel. Both branches finish by cancelling the event
     * and returning, so a handled click does nothing further.
     */
    @SubscribeEvent
    public void rightClickBlockEvent(PlayerInteractEvent.RightClickBlock event)
    {
        final Level level = event.getLevel();
        if (level instanceof ServerLevel)
        {
            final ItemStack itemstack = event.getItemStack();
            final Player player = event.getEntity();
            final BlockPos pos = event.getPos();
            final BlockState blockstate = level.m_8055_(pos);
            final BlockEntity blockentity = level.m_7702_(pos);
            final RandomSource randomsource = level.m_213780_();
            // Shearing a spawner drops the spawn egg of its entity
            if (itemstack.m_41720_() instanceof ShearsItem && blockentity != null)
            {
                ItemStack egg = ItemStack.f_41583_;
                // Both the SpawnData compound and the id inside its entity compound are checked
                // before reading, so a block entity lacking either gives no egg and is left
                // unchanged.
                if (blockentity.m_5995_().m_128441_("SpawnData") &&
                        blockentity.m_5995_().m_128469_("SpawnData").m_128469_("entity").m_128441_("id"))
                {
                    String nbt = blockentity.m_5995_().m_128469_("SpawnData").m_128469_("entity").m_128461_("id");
                    // The id string is parsed as a resource location and looked up in the entity
                    // type registry.
                    EntityType<?> entityType = (EntityType<?>) BuiltInRegistries.f_256780_.m_7745_(ResourceLocation.m_135820_(nbt));
                    // Only a type that has a spawn egg produces one; any other type leaves the
                    // spawner's data untouched.
                    if (SpawnEggItem.m_43213_(entityType) != null)
                    {
                        egg = new ItemStack(SpawnEggItem.m_43213_(entityType));
                        // The update tag is a copy: the spawner forgets its mob only when the edited tag is loaded back.
                        CompoundTag tag = blockentity.m_5995_();
                        tag.m_128469_("SpawnData").m_128469_("entity").m_128473_("id");
                        blockentity.m_142466_(tag);
                    }
                }
                // Reached with an egg only after the id was removed; the egg is dropped, the
                // shears are updated through m_41622_ with an amount of 1, the block entity is
                // marked and the block update sent, a game event is posted, and cancelling keeps
                // the right-click from doing anything more.
                if (!egg.m_41619_())
                {
                    Block.m_49840_(level, pos.m_7494_(), egg);
                    itemstack.m_41622_(1, player, (p) -> p.m_21190_(event.getHand()));
                    player.m_21011_(event.getHand(), true);
                    blockentity.m_6596_();
                    level.m_7260_(pos, blockstate, blockstate, 3);
                    level.m_142346_(event.getEntity(), GameEvent.f_157792_, pos);
                    event.setCanceled(true);
                    return;
                }
            }
            // A spawn egg on a flux spawner hands setEntityId the type read from the egg and its
            // tag, along with the level's random source.
            if (blockentity instanceof FluxSpawnerEntity fluxSpawner)
            {
                if (itemstack.m_41720_() instanceof SpawnEggItem eggItem)
                {
                    EntityType<?> entitytype = eggItem.m_43228_(itemstack.m_41783_());

                    fluxSpawner.setEntityId(entitytype, randomsource);
                    blockentity.m_6596_();
                    level.m_7260_(pos, blockstate, blockstate, 3);
                    level.m_142346_(event.getEntity(), GameEvent.f_157792_, pos);

                    // Creative players keep the egg; everyone else loses one from the stack.
                    if (!player.m_7500_())
                    {
                        itemstack.m_41774_(1);
                    }

                    event.setCanceled(true);
                    return;
                }
            }
        }
    }

    @SubscribeEvent
    public void blockToolModificationEvent(BlockEvent.BlockToolModificationEvent event)
    {
        final Level world = event.getContext().m_43725_();
        final BlockPos pos = event.getPos();
        final BlockState state = event.getState();

        Block block = state.m_60734_();
        BlockEntity tile = event.getLevel().m_7702_(pos);


        // Sobpothi
        if (event.getToolAction().equals(ToolActions.HOE_TILL)) {
            if (InitBlocks.SOBPOTHI.get().equals(block) || InitBlocks.SOBPOTHI_GRASS.get().equals(block)) {
                event.setFinalState(InitBlocks.SOBPOTHI_FARMLAND.get().m_49966_());
            }
        }

        // Dark Sakura
        if(event.getToolAction().equals(ToolActions.AXE_STRIP)) {
            if (block.equals(InitBlocks.DARK_SAKURA_WOOD.get())) {
                // The stripped state is derived from the current state through m_152465_, unlike
                // the farmland, which uses a default state.
                event.setFinalState(InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get().m_152465_(state));
            }

            if (block.equals(InitBlocks.DARK_SAKURA_LOG.get())) {
                event.setFinalState(InitBlocks.DARK_STRIPPED_SAKURA_LOG.get().m_152465_(state));
            }
        }
    }

    /**
     * An attack with a main-hand flux engine stack is cancelled when its tag reads zero flux; a
     * stack with no tag at all skips the check and attacks normally.
     */
    @SubscribeEvent
    public void leftClickEvent(AttackEntityEvent event){
        TagFlux tagFlux = new TagFlux();
        ItemStack stack = event.getEntity().m_6844_(EquipmentSlot.MAINHAND);
        if(stack.m_41782_()){
            if(stack.m_41720_() instanceof FluxEngine){
                if(tagFlux.readFlux(stack) == 0){
                    event.setCanceled(true);
                }
            }
        }
    }
    /**
     * Same rule for hitting a block, read from the event's item stack instead of the main-hand
     * slot.
     */
    @SubscribeEvent
    public void leftClickEvent(PlayerInteractEvent.LeftClickBlock event){
        TagFlux tagFlux = new TagFlux();
        if(event.getItemStack().m_41782_()){
            if(event.getItemStack().m_41720_() instanceof FluxEngine){
                if(tagFlux.readFlux(event.getItemStack()) == 0){
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public void playerTickEvent(TickEvent.PlayerTickEvent event)
    {
        // In the Emberdark, food that is not Emberdark food turns to ash after a countdown
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_ && event.player.m_9236_().m_220362_() == DataRegister.EMBERDARK_TYPE)
        {
            for(ItemStack stack : event.player.m_150109_().f_35974_) {
                if (stack == null)
                    continue;
                if (!stack.m_41614_() || stack.m_204117_(TagsMod.Items.EMBERDARK_FOODS))
                    continue;

                // Worked countdown: the first tick a food stack is seen stores 3600, the next 3600
                // ticks lower it to 0, and the tick after that swaps it for ash, so the conversion
                // comes on the 3602nd tick counted from the first.
                if (!stack.m_41784_().m_128441_("Incineration"))
                {
                    stack.m_41784_().m_128405_("Incineration", 3600);
                }
                else
                {
                    // The timer lives in the stack's own tag, so it pauses outside the Emberdark
                    // and resumes where it stopped on return.
                    int i = stack.m_41784_().m_128451_("Incineration");
                    if (i > 0)
                    {
                        i -= 1;
                        stack.m_41784_().m_128405_("Incineration", i);
                    }
                    else
                    {
                        // The ash stack keeps the food stack's count, and the food is removed
                        // before the ash is added.
                        ItemStack stack1 = new ItemStack(InitItems.ASH.get(), stack.m_41613_());
                        event.player.m_150109_().m_36057_(stack);
                        event.player.m_150109_().m_36054_(stack1);
                    }
                }
            }
        }

        // Wearing Vestige Albedo grants flight. Without it flight is revoked, except in creative and spectator,
        // so their flight is left alone.
        if (event.player.m_6844_(EquipmentSlot.CHEST).m_150930_(InitItems.VESTIGE_ALBEDO.get())) {
            event.player.m_150110_().f_35936_ = true;
        }else if(!event.player.m_7500_() && !event.player.m_5833_()){
            event.player.m_150110_().f_35936_ = false;
        }
    }

    @SubscribeEvent
    public void livingTickEvent(LivingEvent.LivingTickEvent event)
    {
        // The worms effect resolves once, on the tick its m_19557_ value equals 10, and only when
        // f_46443_ is false.
        if(!event.getEntity().m_9236_().f_46443_ && event.getEntity().m_21023_(InitEffects.WORMS_PREGNANCY.get())) {
            if (event.getEntity().m_21124_(InitEffects.WORMS_PREGNANCY.get()).m_19557_() == 10) {
                final Level level = event.getEntity().m_9236_();
                final LivingEntity entity = event.getEntity();
                final BlockPos pos = event.getEntity().m_20183_();
                final BlockState state = level.m_8055_(pos);

                // TUBERS is the effect's m_19564_ value plus 2, capped at 4: 0 gives 2, 1 gives 3,
                // and 2 or more give 4.
                final BlockState newState = InitBlocks.TUBE_WORMS.get().m_49966_().m_61124_(TubeWormsBlock.TUBERS, Math.min(4, event.getEntity().m_21124_(InitEffects.WORMS_PREGNANCY.get()).m_19564_() + 2));

                boolean spawn = false;

                // The entity's own block is tried first: the tube worms state must pass m_60710_
                // there and the current state must pass m_247087_.
                if (InitBlocks.TUBE_WORMS.get().m_49966_().m_60710_(level, pos)) {
                    if (state.m_247087_()) {
                        BlockUtils.updateBlock(level, entity, state, newState, pos);
                        spawn = true;
                    }
                }

                // If that fails, the 3x3x3 cube around the entity is scanned with x outermost,
                // each running from -1 to 1, and every loop stops at the first placement; the
                // centre is tested again and fails the same way.
                for (int x = -1; x <= 1 && !spawn; x++) {
                    for (int y = -1; y <= 1 && !spawn; y++) {
                        for (int z = -1; z <= 1 && !spawn; z++) {
                            BlockPos newPos = pos.m_7918_(x, y, z);
                            if (InitBlocks.TUBE_WORMS.get().m_49966_().m_60710_(level, newPos)) {
                                if (level.m_8055_(newPos).m_247087_()) {
                                    BlockUtils.updateBlock(level, entity, level.m_8055_(newPos), newState, newPos);
                                    spawn = true;
                                }
                            }
                        }
                    }
                }

                // The damage is dealt whether or not any worms were placed, and is half the
                // m_21233_ value: 20 gives 10.
                event.getEntity().m_6469_(level.m_269111_().m_269251_(), event.getEntity().m_21233_() / 2);
            }
        }
        // The block that holds the eye: flooring, so an eye x of -0.5 gives block -1.
        if (event.getEntity().m_6844_(EquipmentSlot.HEAD).m_41720_().getEnchantmentLevel(event.getEntity().m_6844_(EquipmentSlot.HEAD), InitEnchantments.PHOTOSYNTHESIS.get()) > 0) {
            PhotosynthesisEnchantment.onSunbathe(event.getEntity(), event.getEntity().m_9236_(), new BlockPos(Mth.m_14107_(event.getEntity().m_146892_().f_82479_), Mth.m_14107_(event.getEntity().m_146892_().f_82480_), Mth.m_14107_(event.getEntity().m_146892_().f_82481_)));
        }

        // The level is looked up twice, once to test it and once to pass it to onMove.
        if (EnchantmentHelper.m_44836_(InitEnchantments.SHADOW_SPEED.get(),event.getEntity()) > 0) {
            ShadowSpeedEnchantment.onMove(event.getEntity(), event.getEntity().m_9236_(), new BlockPos(Mth.m_14107_(event.getEntity().m_146892_().f_82479_), Mth.m_14107_(event.getEntity().m_146892_().f_82480_), Mth.m_14107_(event.getEntity().m_146892_().f_82481_)),
                    EnchantmentHelper.m_44836_(InitEnchantments.SHADOW_SPEED.get(), event.getEntity()));
        }else{
            // Without the enchantment, the modifier stored under ShadowSpeedEnchantment's UUID is
            // removed, so the bonus does not outlast the enchantment; the null check covers
            // entities lacking the attribute, and removal is skipped when no such modifier is
            // attached.
            AttributeInstance attributeinstance = event.getEntity().m_21051_(Attributes.f_22279_);
            if (attributeinstance != null && attributeinstance.m_22111_(ShadowSpeedEnchantment.getSpeedModifierShadowSpeedUuid()) != null)
                attributeinstance.m_22120_(ShadowSpeedEnchantment.getSpeedModifierShadowSpeedUuid());
        }

    }

    @SubscribeEvent
    public void livingHurtEvent(LivingHurtEvent event)
    {
        // Each check pattern-matches the source's m_7639_ entity anew, so several on-hit effects
        // can fire from one hit; vampirism and berserker depend on the main-hand enchantment
        // level, while the three swords trigger by item identity with a fixed 2 and true.
        if (event.getSource().m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(InitEnchantments.VAMPIRISM.get()) > 0) {
            VampirismEnchantment.onPostAttack(livingEntity, event.getEntity(), event.getAmount());
        }
        if (event.getSource().m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().getEnchantmentLevel(InitEnchantments.BERSERKER.get()) > 0) {
            BerserkerEnchantment.onPostAttack(livingEntity, event.getEntity(), event.getAmount(), event.getSource());
        }
        if (event.getSource().m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().m_41720_().equals(InitItems.VENOM_SWORD.get())) {
            VenomousEdgeEnchantment.onPostAttack(livingEntity, event.getEntity(), 2, true);
        }
        if (event.getSource().m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().m_41720_().equals(InitItems.WITHER_SWORD.get())) {
            WitherEdgeEnchantment.onPostAttack(livingEntity, event.getEntity(), 2, true);
        }
        if (event.getSource().m_7639_() instanceof LivingEntity livingEntity && livingEntity.m_21205_().m_41720_().equals(InitItems.FROST_SWORD.get())) {
            FrostAspectEnchantment.onPostAttack(livingEntity, event.getEntity(), 2, true);
        }
        // The lightning check comes last, so the weapon effects above have already run even when
        // immunity then cancels the damage.
        if (event.getSource().m_276093_(DamageTypes.f_268450_))
            if (event.getEntity().m_21023_(InitEffects.LIGHTNING_IMMUNITY.get()))
                event.setCanceled(true);
    }

    @SubscribeEvent
    public void breakBlock(LivingDestroyBlockEvent event) {
        if (event.getEntity() instanceof Player player){
            event.isCanceled();
            // The block entity is fetched only when the state passes m_155947_, otherwise null is
            // passed; the state, level, position, block entity, entity and f_41583_ all go to
            // Block.m_49881_.
            BlockEntity blockentity = event.getState().m_155947_() ? event.getEntity().m_9236_().m_7702_(event.getPos()) : null;

            Block.m_49881_(event.getState(), event.getEntity().m_9236_(), event.getPos(), blockentity, event.getEntity(), ItemStack.f_41583_);
        }
    }

    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        Entity target = event.getTarget();

        // Only a living target with a PetParchment in hand is handled; a successful tryCapture
        // cancels the event with SUCCESS as its result, and a failed capture leaves the event
        // untouched.
        if (target instanceof LivingEntity living &&
                stack.m_41720_() instanceof PetParchment parchment) {

            if (parchment.tryCapture(player, living, stack)) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    /**
     * The only static handler here; it registers PlayerTheme as a capability type.
     */
    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerTheme.class);
    }
}
