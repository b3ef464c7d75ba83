/*
 * Checks the mod's enchantments through the game's own entry points: the post-hit helper, m_6469_
 * hurt calls with a player as attacker, block breaking through f_8941_, equipment ticks, and each
 * enchantment's category and fitting rules. enchanted builds a one-item stack with a single
 * enchantment at a given level, and target makes a fresh mushroom cube, which these assertions
 * treat as having 20 health. Each test asks area() for its own spot and makes its own players.
 */
package net.drasanix.immortalobsidian.living;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCube;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class EnchantmentsTest extends JobTest {
    private static ItemStack enchanted(Object item, Enchantment enchantment, int level) {
        // Takes Object so that both items and blocks can be passed; the cast throws if the
        // argument is not an ItemLike.
        ItemStack stack = new ItemStack((net.minecraft.world.level.ItemLike) item);
        // More enchantments are added by calling m_41663_ again, as the sword below does.
        stack.m_41663_(enchantment, level);
        return stack;
    }

    private MushroomCube target() {
        // A new cube on each call, so hits and effects from earlier checks don't carry over.
        return InitEntityTypes.MUSHROOM_CUBE.get().m_20615_(level);
    }

    @Test
    void edgesGiveTheirEffectOnAHit() {
        ServerPlayer player = player(area());
        ItemStack sword = enchanted(InitItems.RUBY_SWORD.get(), InitEnchantments.FROST_ASPECT.get(), 5);
        sword.m_41663_(InitEnchantments.VENOMOUS_EDGE.get(), 5);
        sword.m_41663_(InitEnchantments.WITHER_EDGE.get(), 5);
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, sword);
        MushroomCube cube = target();
        // the game's post-hit hook of a melee hit; an item entity hit gives nothing
        EnchantmentHelper.m_44896_(player, cube);
        EnchantmentHelper.m_44896_(player, new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42398_)));
        // At level 5 the cube gets 2000 ticks of FREEZING, amplifier 5 of f_19614_ and 1000 ticks
        // of f_19615_.
        assertEquals(2000, cube.m_21124_(InitEffects.FREEZING.get()).m_19557_());
        assertEquals(5, cube.m_21124_(MobEffects.f_19614_).m_19564_());
        assertEquals(1000, cube.m_21124_(MobEffects.f_19615_).m_19557_());
        // the frost sword freezes at level 2 on every hurt it deals
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(InitItems.FROST_SWORD.get()));
        MushroomCube other = target();
        // A real hurt call with the player as attacker; the unenchanted frost sword must give
        // FREEZING but no f_19614_.
        assertTrue(other.m_6469_(level.m_269111_().m_269075_(player), 1));
        assertEquals(2, other.m_21124_(InitEffects.FREEZING.get()).m_19564_());
        assertFalse(other.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void vampirismHealsAndBerserkerAddsItsHit() {
        ServerPlayer player = player(area());
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, enchanted(InitItems.RUBY_SWORD.get(), InitEnchantments.VAMPIRISM.get(), 1));
        player.m_21153_(10);
        // a hit with no attacker heals nobody
        target().m_6469_(level.m_269111_().m_269264_(), 5);
        assertEquals(10, player.m_21223_());
        // Hits repeat on fresh cubes, up to 100 times, until the player's health leaves 10; the
        // heal must then be exactly 1.
        for (int i = 0; i < 100 && player.m_21223_() == 10; i++) target().m_6469_(level.m_269111_().m_269075_(player), 5);
        assertEquals(11, player.m_21223_(), 1e-4);

        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, enchanted(InitItems.RUBY_SWORD.get(), InitEnchantments.BERSERKER.get(), 1));
        MushroomCube calm = target(), rage = target();
        calm.m_6469_(level.m_269111_().m_269075_(player), 5);
        // Lowering the player to 4 health makes the next hit deal one more: 5 damage leaves calm
        // at 15, 6 leaves rage at 14.
        player.m_21153_(4);
        rage.m_6469_(level.m_269111_().m_269075_(player), 5);
        assertEquals(15, calm.m_21223_(), 1e-4);
        assertEquals(14, rage.m_21223_(), 1e-4);
    }

    @Test
    void telekinesisPutsDropsIntoTheInventory() {
        BlockPos pos = area();
        ServerPlayer player = player(pos.m_7494_());
        place(pos, Blocks.f_50493_.m_49966_());
        place(pos.m_122029_(), Blocks.f_50493_.m_49966_());
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, enchanted(InitItems.RUBY_PICKAXE.get(), InitEnchantments.TELEKINESIS.get(), 1));
        // With telekinesis the break call returns false yet the block is gone, and the drop is in
        // inventory slot 1.
        assertFalse(player.f_8941_.m_9280_(pos));
        assertTrue(level.m_8055_(pos).m_60795_());
        assertEquals(Blocks.f_50493_.m_5456_(), player.m_150109_().f_35974_.get(1).m_41720_());
        // without it the drop falls into the world
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(InitItems.RUBY_PICKAXE.get()));
        assertTrue(player.f_8941_.m_9280_(pos.m_122029_()));
        // Exactly one item entity near pos: the plain pickaxe's drop.
        assertEquals(1, level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(3)).size());
        // with no room in the inventory the drop falls into the world instead of vanishing
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, enchanted(InitItems.RUBY_PICKAXE.get(), InitEnchantments.TELEKINESIS.get(), 1));
        // Every slot from 1 onward is filled with 64 of one item, so the drop must land in the
        // world, making 2 entities.
        for (int i = 1; i < player.m_150109_().f_35974_.size(); i++) player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42398_, 64));
        place(pos, Blocks.f_50493_.m_49966_());
        player.f_8941_.m_9280_(pos);
        assertEquals(2, level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(3)).size());
    }

    @Test
    void brambleFriendLowersBushDamage() {
        ServerPlayer player = player(area());
        player.m_8061_(EquipmentSlot.FEET, enchanted(InitItems.RUBY_BOOTS.get(), InitEnchantments.BRAMBLEFRIEND.get(), 4));
        // Level 4 cuts a 5-damage hit from the m_269555_ source to 1.
        player.m_6469_(level.m_269111_().m_269555_(), 5);
        assertEquals(19, player.m_21223_(), 1e-4);
        // After 20 ticks, so the next hit is not blocked, a different source deals the full 5:
        // from 19 to 14.
        tick(20);
        player.m_6469_(level.m_269111_().m_269264_(), 5);
        assertEquals(14, player.m_21223_(), 1e-4);
    }

    @Test
    void photosynthesisFeedsInTheSunOnly() {
        // roofed lies at x -1001, far from pos, with a block four above it.
        BlockPos pos = area(), roofed = new BlockPos(-1001, pos.m_123342_(), pos.m_123343_());
        ServerPlayer sun = player(pos), shade = player(roofed); // at x -1000.5, under the roof of block -1001
        place(roofed.m_6630_(4), Blocks.f_50080_.m_49966_());
        for (ServerPlayer p : new ServerPlayer[] {sun, shade}) {
            p.m_8061_(EquipmentSlot.HEAD, enchanted(InitItems.RUBY_HELMET.get(), InitEnchantments.PHOTOSYNTHESIS.get(), 1));
            // Both start at 10 food, so any rise shows.
            p.m_36324_().m_38705_(10);
        }
        // 6000 ticks for each player; only the unroofed one must gain food.
        for (int i = 0; i < 6000; i++) { sun.m_8119_(); shade.m_8119_(); }
        assertTrue(sun.m_36324_().m_38702_() > 10);
        assertEquals(10, shade.m_36324_().m_38702_());
    }

    @Test
    void shadowSpeedSpeedsInTheDarkAndStopsInTheLight() {
        BlockPos pos = area();
        ServerPlayer player = player(pos);
        player.m_8061_(EquipmentSlot.FEET, enchanted(InitItems.RUBY_BOOTS.get(), InitEnchantments.SHADOW_SPEED.get(), 1));
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        player.m_8119_();
        // With nothing overhead there is no modifier; after the block is placed four above, one
        // tick adds 0.0405.
        assertNull(speed.m_22111_(net.drasanix.immortalobsidian.enchantment.armor.ShadowSpeedEnchantment.getSpeedModifierShadowSpeedUuid()));
        place(pos.m_6630_(4), Blocks.f_50080_.m_49966_());
        player.m_8119_();
        assertEquals(0.0405, speed.m_22111_(net.drasanix.immortalobsidian.enchantment.armor.ShadowSpeedEnchantment.getSpeedModifierShadowSpeedUuid()).m_22218_(), 1e-6);
        // taking the boots off ends it even in the dark
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        player.m_8119_();
        // After one tick without boots the speed reads 0.1 again.
        assertEquals(0.1, speed.m_22135_(), 1e-6);
    }

    @Test
    void funnelingAndAntigravityFitTheEnergyGunOnly() {
        for (Enchantment e : new Enchantment[] {InitEnchantments.FUNNELING.get(), InitEnchantments.ANTIGRAVITY.get()}) {
            // Both have the CROSSBOW category, yet they fit the energy gun and not the ruby sword.
            assertEquals(EnchantmentCategory.CROSSBOW, e.f_44672_);
            assertTrue(e.m_6081_(new ItemStack(InitItems.ENERGY_GUN.get())));
            assertFalse(e.m_6081_(new ItemStack(InitItems.RUBY_SWORD.get())));
        }
        // m_7335_ at level 3 against MobType.f_21640_ returns 2.0.
        assertEquals(2.0F, InitEnchantments.FUNNELING.get().m_7335_(3, net.minecraft.world.entity.MobType.f_21640_));
    }
}
