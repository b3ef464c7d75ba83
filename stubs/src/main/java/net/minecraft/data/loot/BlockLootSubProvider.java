// Stand-in for Minecraft's BlockLootSubProvider (host API, not its real code): block loot tables and the vanilla table shapes the mod uses.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final LootItemCondition.Builder f_243678_ = () -> {
        JsonObject o = LootItemCondition.cond("match_tool");
        o.add("predicate", com.google.gson.JsonParser.parseString("{\"enchantments\":[{\"enchantment\":\"minecraft:silk_touch\",\"levels\":{\"min\":1}}]}"));
        return o;
    };
    protected static final LootItemCondition.Builder f_243905_ = () -> {
        JsonObject o = LootItemCondition.cond("match_tool");
        o.add("predicate", com.google.gson.JsonParser.parseString("{\"items\":[\"minecraft:shears\"]}"));
        return o;
    };
    protected static final float[] f_244509_ = new float[]{0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final LootItemCondition.Builder SURVIVES_EXPLOSION = () -> LootItemCondition.cond("survives_explosion");
    protected final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * Both arguments are dropped; Minecraft keeps the explosion-resistant set so those items skip
     * decay and survives_explosion, and the flag set so blocks it disables get no table.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet flags) {
    }

    protected abstract void m_245660_();

    /** Forge: the blocks that must each get a table. */
    protected Iterable<Block> getKnownBlocks() {
        // Empty here, while Forge's default is the whole block registry; without an override, any
        // table added makes the check below throw.
        return java.util.List.of();
    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            LootTable.Builder table = map.remove(id);
            // Only printed here; Minecraft throws an IllegalStateException for a missing table.
            if (table == null) System.out.println("[datagen] no loot table for " + ForgeRegistries.BLOCKS.getKey(block));
            else output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    private static JsonObject stateProps(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    private static LootItemCondition.Builder stateIs(Block block, JsonObject props) {
        return () -> {
            JsonObject o = LootItemCondition.cond("block_state_property");
            o.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
            o.add("properties", props);
            return o;
        };
    }

    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        // Applies decay to every item, since the explosion-resistant set is not kept.
        return builder.m_79078_(ApplyExplosionDecay.m_80037_());
    }

    protected <T extends ConditionUserBuilder<T>> T m_247733_(ItemLike item, ConditionUserBuilder<T> builder) {
        // Likewise adds survives_explosion for every item.
        return builder.m_79080_(SURVIVES_EXPLOSION);
    }

    protected LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.m_79147_().m_79161_(m_247733_(item, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item))));
    }

    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(AlternativesEntry.m_79395_(LootItem.m_79579_(block).m_79080_(f_243678_), otherwise)));
    }

    protected LootTable.Builder m_245079_(Block block, ItemLike item) {
        JsonObject limit = LootItemFunction.fn("limit_count");
        limit.add("limit", stateOf("min", 0));
        return m_247502_(block, m_246108_(block, LootItem.m_79579_(item)
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(-6.0F, 2.0F)))
                .m_79078_(new LootItemConditionalFunction.Builder<>(limit))));
    }

    private static JsonObject stateOf(String k, int v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    protected <T extends Comparable<T>> LootTable.Builder m_245178_(Block block, Property<T> property, T value) {
        return LootTable.m_79147_().m_79161_(m_247733_(block, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(block).m_79080_(stateIs(block, stateProps(property.m_61708_(), property.m_6940_(value)))))));
    }

    protected LootTable.Builder m_247398_(Block door) {
        return LootTable.m_79147_().m_79161_(m_247733_(door, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(door).m_79080_(stateIs(door, stateProps("half", "lower"))))));
    }

    protected LootTable.Builder m_247233_(Block slab) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(m_246108_(slab, LootItem.m_79579_(slab)
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(2.0F)).m_79080_(stateIs(slab, stateProps("type", "double")))))));
    }

    protected LootTable.Builder m_246109_(Block block, Item drop) {
        return m_247502_(block, m_246108_(block, LootItem.m_79579_(drop).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    protected LootTable.Builder m_246047_(Block leaves, Block sapling, float... chances) {
        LootItemCondition.Builder shearsOrSilk = f_243905_.m_285888_(f_243678_);
        return LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(AlternativesEntry.m_79395_(
                        LootItem.m_79579_(leaves).m_79080_(shearsOrSilk),
                        m_247733_(leaves, LootItem.m_79579_(sapling)).m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, chances)))))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79080_(shearsOrSilk.m_81807_())
                        .m_79076_(m_246108_(leaves, LootItem.m_79579_(Items.f_42398_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                                .m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, 0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F))));
    }

    protected void m_245724_(Block block) {
        m_246125_(block, block);
    }

    protected void m_246125_(Block block, ItemLike drop) {
        map.put(tableId(block), createSingleItemTable(drop));
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        map.put(tableId(block), factory.apply(block));
    }
}
