/*
 * Builds block loot tables for the mod's blocks as a BlockLootSubProvider subclass. The overridden
 * m_245660_ works through InitBlocks entries and passes each block to one of three superclass
 * calls. The first takes the block alone. The second pairs the block with another item or block.
 * The third, m_246481_, takes the block plus a function returning a LootTable.Builder, and the
 * protected helpers below supply those functions. getKnownBlocks hands every entry of
 * InitBlocks.BLOCKS to the superclass, and the two static condition builders are shared by all
 * tables built here.
 */
package net.drasanix.immortalobsidian.datagen;

import java.util.Set;

import net.drasanix.immortalobsidian.block.emberdark.TubeWormsBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.BlackMaisCropBlock;
import net.drasanix.immortalobsidian.block.emberdark.plant.base.BerryEmberdarkBushBlock;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.CopyBlockState;
import net.minecraft.world.level.storage.loot.functions.CopyNbtFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class BlockLootTablesMod extends BlockLootSubProvider {

    /**
     * Built once from the superclass fields f_243905_ and f_243678_; in this class it is read only
     * to derive HAS_NO_SHEARS_OR_SILK_TOUCH on the next line.
     */
    private static final LootItemCondition.Builder HAS_SHEARS_OR_SILK_TOUCH = f_243905_.m_285888_(f_243678_);
    /**
     * Derived from the condition above through m_81807_ and used only as the gate on the extra
     * fruit pool in createFruitLeavesDrops.
     */
    private static final LootItemCondition.Builder HAS_NO_SHEARS_OR_SILK_TOUCH = HAS_SHEARS_OR_SILK_TOUCH.m_81807_();
    /**
     * Passes an empty set and the flag set from FeatureFlags.f_244280_ to the superclass; no
     * per-instance state is kept here.
     */
    public BlockLootTablesMod() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    /**
     * Registers tables in three call shapes: the one-argument m_245724_, the two-argument
     * m_246125_, and m_246481_ with a function producing a LootTable.Builder, which is where each
     * helper below is plugged in.
     */
    @Override
    protected void m_245660_() {



        // The portal and SOBPOTHI_FARMLAND below both use the two-argument call; here the second
        // argument is Items.f_41852_, for the farmland it is the SOBPOTHI block.
        m_246125_(InitBlocks.EMBERDARK_PORTAL.get(), Items.f_41852_);

        m_245724_(InitBlocks.RUBIDIAN.get());
        m_245724_(InitBlocks.RUBY_BLOCK.get());

        m_245724_(InitBlocks.BISMUTH_BLOCK.get());
        m_245724_(InitBlocks.MALACHITE_BLOCK.get());

        m_245724_(InitBlocks.IMMORTAL_OBSIDIAN_BLOCK.get());


        m_245724_(InitBlocks.SOBPOTHI.get());
        m_245724_(InitBlocks.ASH_BLOCK.get());
        m_246125_(InitBlocks.SOBPOTHI_FARMLAND.get(), InitBlocks.SOBPOTHI.get());
        m_245724_(InitBlocks.WHITE_PUMPKIN.get());
        m_245724_(InitBlocks.VIOLET_MUSHROOM.get());

        m_245724_(InitBlocks.DARK_SAKURA_SAPLING.get());
        m_245724_(InitBlocks.DARK_SAKURA_LOG.get());
        m_245724_(InitBlocks.DARK_SAKURA_WOOD.get());
        m_245724_(InitBlocks.DARK_SAKURA_PLANKS.get());
        m_245724_(InitBlocks.DARK_SAKURA_STAIRS.get());
        m_245724_(InitBlocks.DARK_SAKURA_FENCE.get());
        m_245724_(InitBlocks.DARK_SAKURA_FENCE_GATE.get());
        m_245724_(InitBlocks.DARK_SAKURA_TRAPDOOR.get());
        m_245724_(InitBlocks.DARK_SAKURA_PRESSURE_PLATE.get());
        m_245724_(InitBlocks.DARK_SAKURA_BUTTON.get());
        m_245724_(InitBlocks.DARK_STRIPPED_SAKURA_LOG.get());
        m_245724_(InitBlocks.DARK_STRIPPED_SAKURA_WOOD.get());

        m_245724_(InitBlocks.ASH_PALM_SAPLING.get());
        m_245724_(InitBlocks.ASH_PALM_LOG.get());
        m_245724_(InitBlocks.ASH_PALM_WOOD.get());
        m_245724_(InitBlocks.ASH_PALM_PLANKS.get());
        m_245724_(InitBlocks.ASH_PALM_STAIRS.get());
        m_245724_(InitBlocks.ASH_PALM_FENCE.get());
        m_245724_(InitBlocks.ASH_PALM_FENCE_GATE.get());
        m_245724_(InitBlocks.ASH_PALM_TRAPDOOR.get());
        m_245724_(InitBlocks.ASH_PALM_PRESSURE_PLATE.get());
        m_245724_(InitBlocks.ASH_PALM_BUTTON.get());
        m_245724_(InitBlocks.STRIPPED_ASH_PALM_LOG.get());
        m_245724_(InitBlocks.STRIPPED_ASH_PALM_WOOD.get());

        m_245724_(InitBlocks.OBSTONE.get());
        m_245724_(InitBlocks.OBSTONE_STAIRS.get());
        m_245724_(InitBlocks.OBSTONE_WALL.get());

        m_245724_(InitBlocks.CHISELED_POLISHED_OBSTONE.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE_STAIRS.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE_WALL.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE_BUTTON.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE_PRESSURE_PLATE.get());

        m_245724_(InitBlocks.POLISHED_OBSTONE_BRICKS.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE_BRICKS_STAIRS.get());
        m_245724_(InitBlocks.POLISHED_OBSTONE_BRICKS_WALL.get());

        m_245724_(InitBlocks.BISMUTH_STAIRS.get());
        m_245724_(InitBlocks.BISMUTH_FENCE.get());
        m_245724_(InitBlocks.BISMUTH_FENCE_GATE.get());
        m_245724_(InitBlocks.BISMUTH_TRAPDOOR.get());
        m_245724_(InitBlocks.BISMUTH_BUTTON.get());
        m_245724_(InitBlocks.BISMUTH_PRESSURE_PLATE.get());
        m_245724_(InitBlocks.BISMUTH_WALL.get());
        m_245724_(InitBlocks.BISMUTH_FRAME.get());
        m_245724_(InitBlocks.UMBRION_SCARLATITE_FRAME.get());
        m_245724_(InitBlocks.IMMORTAL_OBSIDIAN_FRAME.get());

        // The FLUX machine blocks go through the same one-argument call as plain building blocks,
        // unlike FLUX_SPAWNER further down, whose helper also copies block-entity data onto the
        // dropped item.
        m_245724_(InitBlocks.FLUX_EXCHANGE.get());
        m_245724_(InitBlocks.FLUX_PRESS.get());
        m_245724_(InitBlocks.FLUX_PULVERIZER.get());
        m_245724_(InitBlocks.FLUX_CONNECTOR.get());
        m_245724_(InitBlocks.FLUX_MANIPULATOR.get());
        m_245724_(InitBlocks.FLUX_STORAGE.get());
        m_245724_(InitBlocks.FLUX_TESLA_COIL.get());
        m_245724_(InitBlocks.FLUX_RECEIVER.get());


        //crops

        this.m_246481_(InitBlocks.CLOUDBERRY_BUSH.get(), block -> createBushObsidianDrop(block, InitItems.CLOUDBERRY.get()));
        // Both berry bushes share createBushObsidianDrop with their own berry item; the bush block
        // passed in is also the block whose AGE is tested.
        this.m_246481_(InitBlocks.SWEET_LYXY_BUSH.get(), block -> createBushObsidianDrop(block, InitItems.LYXY.get()));

        // SOBPOTHI_GRASS gets a table whose entry is the SOBPOTHI block, built by
        // createSingleBlockTableWithSilkTouch, not an entry for the grass itself.
        this.m_246481_(InitBlocks.SOBPOTHI_GRASS.get(), block -> createSingleBlockTableWithSilkTouch(block, InitBlocks.SOBPOTHI.get()));

        // Slabs and, below, doors use method references to the superclass builders m_247233_ and
        // m_247398_, so each block is passed straight in as the only argument.
        this.m_246481_(InitBlocks.DARK_SAKURA_SLAB.get(), this::m_247233_);
        this.m_246481_(InitBlocks.ASH_PALM_SLAB.get(), this::m_247233_);
        this.m_246481_(InitBlocks.OBSTONE_SLAB.get(), this::m_247233_);
        this.m_246481_(InitBlocks.POLISHED_OBSTONE_SLAB.get(), this::m_247233_);
        this.m_246481_(InitBlocks.POLISHED_OBSTONE_BRICKS_SLAB.get(), this::m_247233_);
        this.m_246481_(InitBlocks.BISMUTH_SLAB.get(), this::m_247233_);
        this.m_246481_(InitBlocks.DARK_SAKURA_DOOR.get(), this::m_247398_);
        this.m_246481_(InitBlocks.ASH_PALM_DOOR.get(), this::m_247398_);
        this.m_246481_(InitBlocks.BISMUTH_DOOR.get(), this::m_247398_);
        // Both leaf types drop the same MOMO item from the extra pool while their saplings differ;
        // f_244509_ becomes the pChances array forwarded to m_246047_.
        this.m_246481_(InitBlocks.DARK_SAKURA_LEAVES.get(), leaves -> createFruitLeavesDrops(leaves, InitBlocks.DARK_SAKURA_SAPLING.get(), InitItems.MOMO.get(), f_244509_));
        this.m_246481_(InitBlocks.ASH_PALM_LEAVES.get(), leaves -> createFruitLeavesDrops(leaves, InitBlocks.ASH_PALM_SAPLING.get(), InitItems.MOMO.get(), f_244509_));
        this.m_246481_(InitBlocks.VIOLET_MUSHROOM_BLOCK.get(), block -> m_245079_(block, InitBlocks.VIOLET_MUSHROOM.get()));

        // The two obsidian ores differ only in the flake item; ruby and malachite go through the
        // superclass m_246109_, bismuth and flux crystal through createTypeRedstoneOreDrops.
        this.m_246481_(InitBlocks.OBSIDIAN_ORE.get(), block -> createObsidianOreDrops(block, InitItems.OBSIDIAN_FLAKES.get()));
        this.m_246481_(InitBlocks.OBSIDIAN_FLUX_ORE.get(), block -> createObsidianOreDrops(block, InitItems.OBSIDIAN_FLUX_FLAKES.get()));
        this.m_246481_(InitBlocks.RUBY_ORE.get(), block -> m_246109_(block, InitItems.RUBY.get()));
        this.m_246481_(InitBlocks.BISMUTH_ORE.get(), block -> createTypeRedstoneOreDrops(block, InitItems.RAW_BISMUTH.get()));
        this.m_246481_(InitBlocks.FLUX_CRYSTAL_ORE.get(), block -> createTypeRedstoneOreDrops(block, InitItems.FLUX_CRYSTAL.get()));
        this.m_246481_(InitBlocks.MALACHITE_ORE.get(), block -> m_246109_(block, InitItems.MALACHITE.get()));

        // A ripe crop drops BLACK_MAIS plus bonus seeds, and any other age drops SEED_BLACK_MAIS,
        // as set up in createBlackMaisCrop.
        this.m_246481_(InitBlocks.BLACK_MAIS_CROP.get(), b -> createBlackMaisCrop(b, InitItems.BLACK_MAIS.get(), InitItems.SEED_BLACK_MAIS.get()));

        this.m_246481_(InitBlocks.BLUE_ROSE_BUSH.get(), b -> m_245178_(b, DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER));

        this.m_246481_(InitBlocks.FLUX_SPAWNER.get(), block -> createFluxSpawnerDrop(block));

        // The lambda ignores its argument b and passes InitBlocks.TUBE_WORMS.get() itself, with
        // TubeWormsBlock.TUBERS as the counted property and 4 as the highest count handled.
        this.m_246481_(InitBlocks.TUBE_WORMS.get(), b -> createTypeSeaPickle(InitBlocks.TUBE_WORMS.get(), InitItems.TUBER.get(), TubeWormsBlock.TUBERS, 4));
    }

    public LootTable.Builder createTypeSeaPickle(Block theBlock, ItemLike item, Property<Integer> theProperty, int theMaxCount) {
        LootTable.Builder builder = LootTable.m_79147_();

        for (int i = 1; i <= theMaxCount; i++) {
            LootPool.Builder pool = LootPool.m_79043_().m_79080_(LootItemBlockStatePropertyCondition.m_81769_(theBlock).m_81784_(
                            StatePropertiesPredicate.Builder.m_67693_().m_67694_(theProperty, i)))
                    .m_165133_(ConstantValue.m_165692_(i))
                    .m_79076_(LootItem.m_79579_(item));
            builder.m_79161_(m_247733_(item,pool));
        }

        // The returned table is made of this one-roll pool alone, with one entry whose count
        // functions are each guarded by a block-state condition.
        LootPool.Builder pool = LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1.0F));
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(item);
        // Starting at 2 leaves the value 1 to the entry's default count of one. Example with
        // theMaxCount 4 and the property at 3: of the functions for 2, 3 and 4 only the one for 3
        // matches, so three items drop; at value 1 none match and one item drops.
        for (int i = 2; i <= theMaxCount; i++) {
            entry.m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(i))
                            .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(theBlock).m_81784_(
                                    StatePropertiesPredicate.Builder.m_67693_().m_67694_(theProperty, i))));
        }
        // Added after the count functions because entry functions run in the order they are added,
        // so explosion decay acts on the final count.
        entry.m_79078_(ApplyExplosionDecay.m_80037_());
        pool.m_79076_(entry);

        return LootTable.m_79147_().m_79161_(pool);
    }

    /**
     * Drops the block itself under the superclass condition f_243678_. The SpawnData tag from the
     * NBT source ContextNbtProvider.f_165562_ is copied into BlockEntityTag.SpawnData on the item,
     * and CopyBlockState is added for the block. Static, unlike the other helpers, as it reads no
     * instance state.
     */
    protected static LootTable.Builder createFluxSpawnerDrop(Block pBlock) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79080_(f_243678_).m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(pBlock).m_79078_(CopyNbtFunction.m_165180_(ContextNbtProvider.f_165562_).m_80279_("SpawnData", "BlockEntityTag.SpawnData")).m_79078_(CopyBlockState.m_80062_(pBlock))));
    }

    /**
     * Gives 4 or 5 of pDrop, then ApplyBonusCount.m_79939_ with Enchantments.f_44987_ adjusts that
     * count. Setting the count must come first, since setting it afterwards would replace any
     * bonus. The entry is wrapped by m_246108_ and m_247502_, the same outer calls as
     * createObsidianOreDrops.
     */
    protected LootTable.Builder createTypeRedstoneOreDrops(Block pBlock, Item pDrop) {
        return m_247502_(pBlock, m_246108_(pBlock, (LootItem.m_79579_(pDrop).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0F, 5.0F)))).m_79078_(ApplyBonusCount.m_79939_(Enchantments.f_44987_))));
    }

    /**
     * Splits the drops between two one-roll pools that share the AGE 9 ripeness condition; 9 is a
     * literal, so if the crop never reaches that age only the seed from the first pool ever drops.
     */
    protected LootTable.Builder createBlackMaisCrop(Block pBlock, Item pItem, Item pSeed) {
        LootItemCondition.Builder ripeCondition = LootItemBlockStatePropertyCondition.m_81769_(pBlock)
                .m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(BlackMaisCropBlock.AGE, 9));
        // AlternativesEntry takes the first child whose conditions pass: a ripe crop yields pItem,
        // and any other age falls through to one pSeed.
        LootPool.Builder dropPool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(AlternativesEntry.m_79395_(LootItem.m_79579_(pItem).m_79080_(ripeCondition), LootItem.m_79579_(pSeed)));
        // Only a ripe crop rolls this pool, adding seeds counted by ApplyBonusCount.m_79917_ with
        // Enchantments.f_44987_ and the parameters 0.5714286 and 3; an unripe crop gets only the
        // seed from the first pool.
        LootPool.Builder seedPool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79080_(ripeCondition)
                .m_79076_(LootItem.m_79579_(pSeed).m_79078_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.5714286F, 3)));
        return m_246108_(pBlock, LootTable.m_79147_().m_79161_(dropPool).m_79161_(seedPool));
    }

    /**
     * Drops berries only from a bush at AGE 3 (2 or 3 berries) or AGE 2 (1 or 2), each raised by
     * ApplyBonusCount.m_79939_ with Enchantments.f_44987_; at any other age neither pool matches.
     * Count and bonus are pool-level functions, so they apply to every item the pool yields.
     */
    protected LootTable.Builder createBushObsidianDrop(Block pItem, Item pBerries) {
        return m_246108_(pItem, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_79080_(LootItemBlockStatePropertyCondition.m_81769_(pItem).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(BerryEmberdarkBushBlock.AGE, 3)))
                        .m_79076_(LootItem.m_79579_(pBerries)).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F)))
                        .m_79078_(ApplyBonusCount.m_79939_(Enchantments.f_44987_)))
                .m_79161_(LootPool.m_79043_().m_79080_(LootItemBlockStatePropertyCondition.m_81769_(pItem).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(BerryEmberdarkBushBlock.AGE, 2)))
                        .m_79076_(LootItem.m_79579_(pBerries)).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F)))
                        .m_79078_(ApplyBonusCount.m_79939_(Enchantments.f_44987_))));
    }

    /**
     * Extends the table from m_246047_ with a further one-roll pool for the fruit item, gated by
     * HAS_NO_SHEARS_OR_SILK_TOUCH. BonusLevelTableCondition picks the chance at the index given by
     * the Enchantments.f_44987_ level and uses the last entry for higher levels: level 0 gives
     * 0.005, level 2 gives 0.00625, and level 4 and above give 0.025.
     */
    protected LootTable.Builder createFruitLeavesDrops(Block pLeavesBlock, Block pSaplingsBlock, Item drop, float... pChances) {
        return m_246047_(pLeavesBlock, pSaplingsBlock, pChances)
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79080_(HAS_NO_SHEARS_OR_SILK_TOUCH)
                        .m_79076_(m_247733_(pLeavesBlock, LootItem.m_79579_(drop)).m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, new float[]{0.005F, 0.0055555557F, 0.00625F, 0.008333334F, 0.025F}))));
    }

    /**
     * Yields 2 to 5 of the item before ApplyBonusCount.m_79915_ with Enchantments.f_44987_ changes
     * the count; this is a different ApplyBonusCount factory from the m_79939_ used by
     * createTypeRedstoneOreDrops.
     */
    protected LootTable.Builder createObsidianOreDrops(Block pBlock, Item item) {
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(item).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F))).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Builds the entry for silkTouchBlock, which may differ from block (SOBPOTHI_GRASS passes
     * SOBPOTHI), and wraps it through m_247733_ and then m_247502_, the same outer call the ore
     * helpers use.
     */
    protected LootTable.Builder createSingleBlockTableWithSilkTouch(Block block, Block silkTouchBlock) {
        return m_247502_(block, m_247733_(block, LootItem.m_79579_(silkTouchBlock)));
    }

    /**
     * Returns a method reference to a stream's iterator, so each call to iterator() opens a fresh
     * stream over InitBlocks.BLOCKS and the Iterable can be walked more than once. Every
     * registered block is included, whether or not m_245660_ gives it a table.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        return InitBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;

    }
}
