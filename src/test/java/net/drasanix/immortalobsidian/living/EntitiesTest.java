/*
 * Spawns and flies the mod's entities in a test level: every registered type is made and ticked,
 * and the mushroom cube, thrown coconut, munitions shot and thrown spear are checked for what
 * happens when they touch players, blocks or walls. spawn creates an entity, centres it on a block
 * and adds it to the level. fly adds a projectile and ticks it until it is removed or the tick
 * limit runs out, then returns it for checks.
 */
package net.drasanix.immortalobsidian.living;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.entity.CoccoEntity;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCube;
import net.drasanix.immortalobsidian.entity.projectile.Munitions;
import net.drasanix.immortalobsidian.entity.spear.ThrownSpear;
import net.drasanix.immortalobsidian.init.InitEnchantments;
import net.drasanix.immortalobsidian.init.InitEntityTypes;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;

class EntitiesTest extends JobTest {
    private <T extends Entity> T spawn(EntityType<T> type, BlockPos pos) {
        T entity = type.m_20615_(level);
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(entity);
        return entity;
    }

    private <T extends Entity> T fly(T projectile, int maxTicks) {
        level.m_7967_(projectile);
        // Stops early once m_213877_ reports removal, which callers assert as the sign of a hit.
        for (int i = 0; i < maxTicks && !projectile.m_213877_(); i++) projectile.m_8119_();
        return projectile;
    }

    @Test
    void everyTypeMakesItsEntityThatTicks() {
        BlockPos pos = area();
        // No assertion: the test fails only if making, adding or ticking a type throws.
        for (RegistryObject<EntityType<?>> type : InitEntityTypes.ENTITY_TYPES.getEntries()) {
            Entity entity = spawn(type.get(), pos);
            for (int i = 0; i < 3; i++) entity.m_8119_();
        }
    }

    @Test
    void mushroomCubeHurtsAPlayerItTouchesAndSquishes() {
        BlockPos pos = area();
        ServerPlayer near = player(pos), far = player(pos.m_7918_(8, 0, 0));
        MushroomCube cube = spawn(InitEntityTypes.MUSHROOM_CUBE.get(), pos);
        // One tick for each player: near, on the cube's own block, loses 4 health; far, 8 blocks
        // off, loses none.
        near.m_8119_();
        far.m_8119_();
        assertEquals(16, near.m_21223_(), 1e-4);
        assertEquals(20, far.m_21223_(), 1e-4);
        // m_6853_ is set true for one tick and then false for two, after which squish must be
        // above 0.
        cube.m_6853_(true);
        cube.m_8119_();
        cube.m_6853_(false);
        cube.m_8119_();
        cube.m_8119_();
        assertTrue(cube.squish > 0);
    }

    @Test
    void thrownCoconutBreaksOpenOnAWall() {
        BlockPos pos = area();
        ServerPlayer shooter = player(pos);
        // the broken coconut stays where it fell
        place(pos.m_7918_(3, 1, 8), Blocks.f_50080_.m_49966_());
        CoccoEntity missed = new CoccoEntity(level, shooter);
        missed.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 8.5);
        missed.m_6686_(1, 0, 0, 1.5F, 0);
        assertTrue(fly(missed, 20).m_213877_());
        // get(0) needs an item entity within 2 blocks of the wall, and it must be the broken
        // coconut.
        assertEquals(InitItems.MAGMATIC_COCONUT_BROKEN.get(), level.m_45976_(ItemEntity.class, new AABB(pos.m_7918_(3, 1, 8)).m_82400_(2)).get(0).m_32055_().m_41720_());
    }

    @Test
    void munitionsHitBurnLiftAndExplode() {
        BlockPos pos = area();
        ServerPlayer shooter = player(pos);
        MushroomCube cube = spawn(InitEntityTypes.MUSHROOM_CUBE.get(), pos.m_7918_(4, 0, 0));
        // Aimed along x at the cube 4 blocks away, with ANTIGRAVITY at level 1.
        Munitions shot = new Munitions(level, shooter, 1, 0, 0, Map.<Enchantment, Integer>of(InitEnchantments.ANTIGRAVITY.get(), 1));
        // The shot itself refuses damage.
        assertFalse(shot.m_6469_(level.m_269111_().m_269264_(), 5));
        assertTrue(fly(shot, 40).m_213877_());
        // The hit takes the cube from 20 to 10 health and leaves m_6060_ true and f_19620_
        // applied.
        assertEquals(10, cube.m_21223_(), 1e-4);
        assertTrue(cube.m_6060_() && cube.m_21023_(MobEffects.f_19620_));
        // on a wall: the blast takes the dirt next to it, not the obsidian
        BlockPos wall = pos.m_7918_(3, 0, 10);
        place(wall, Blocks.f_50080_.m_49966_());
        place(wall.m_7918_(-1, 1, 0), Blocks.f_50493_.m_49966_());
        // A second shot, built from coordinates with no shooter, flies along x into the wall; the
        // wall block stays and the dirt above its neighbour is gone.
        assertTrue(fly(new Munitions(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, wall.m_123343_() + 0.5, 1, 0, 0), 40).m_213877_());
        assertEquals(Blocks.f_50080_, level.m_8055_(wall).m_60734_());
        assertTrue(level.m_8055_(wall.m_7918_(-1, 1, 0)).m_60795_());
    }

    @Test
    void thrownSpearWithoutLoyaltySticksInAWall() {
        BlockPos pos = area();
        ServerPlayer shooter = player(pos);
        // it sticks in the wall, and its thrower picks it up
        place(pos.m_7918_(3, 1, 8), Blocks.f_50080_.m_49966_());
        // The spear stack has no enchantments, so it stays where it hits.
        ThrownSpear plain = new ThrownSpear(level, shooter, new ItemStack(InitItems.OBSIDIAN_SPEAR.get()), InitEntityTypes.OBSIDIAN_SPEAR.get());
        plain.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 8.5);
        plain.m_6686_(1, 0, 0, 2.5F, 0);
        fly(plain, 5);
        // After 5 ticks m_36798_ is true and the spear is not removed: it is stuck in the wall.
        assertTrue(plain.m_36798_() && !plain.m_213877_());
        // The thrower touching it picks it up: the spear entity is removed and slot 0 holds the
        // spear item.
        plain.m_6123_(shooter);
        assertTrue(plain.m_213877_());
        assertEquals(InitItems.OBSIDIAN_SPEAR.get(), shooter.m_150109_().f_35974_.get(0).m_41720_());
    }
}
