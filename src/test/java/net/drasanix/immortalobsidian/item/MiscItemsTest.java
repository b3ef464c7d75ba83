/*
 * Checks several items. The pet parchment stores one owned pet with its health and sets it down
 * again. The obsidian spear is thrown only after a long enough draw and comes back damaged after a
 * hit. The tracked boat is set only where the player looks at ground, and can be ridden. The spawn
 * eggs spawn their mobs, and food carried in the Emberdark turns to ash after a countdown. Pet is
 * a minimal tamable animal registered under a test id so the parchment has something to capture.
 */
package net.drasanix.immortalobsidian.item;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.dimension.DataRegister;
import net.drasanix.immortalobsidian.entity.geo.magmacrab.MagmaCrab;
import net.drasanix.immortalobsidian.entity.mushroomcube.MushroomCube;
import net.drasanix.immortalobsidian.entity.spear.ThrownSpear;
import net.drasanix.immortalobsidian.entity.trackedboat.TrackedBoat;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.item.relique.PetParchment;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class MiscItemsTest extends JobTest {
    /** A tamable pet as the game has them (wolves, cats). */
    static class Pet extends TamableAnimal {
        Pet(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
        /**
         * Returns no offspring; the tests never breed pets.
         */
        @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; }
    }

    /**
     * Registered once, when the class loads, as test:pet in the creature category.
     */
    static final EntityType<Pet> PET = BuiltInRegistries.f_256780_.register(new ResourceLocation("test", "pet"),
            EntityType.Builder.<Pet>m_20704_(Pet::new, MobCategory.CREATURE).m_20712_("pet"));

    private <T extends Entity> java.util.List<T> near(Class<T> type, BlockPos at) {
        // Entities of the type in the box around at, grown by 12. This reaches the pets at ±2 and
        // the spear's target 5 away, but not the pet 20 blocks off.
        return level.m_45976_(type, new AABB(at).m_82400_(12));
    }

    @Test
    void petParchmentCapturesAnOwnedPetAndReleasesIt() {
        BlockPos at = area();
        ServerPlayer p = player(at);
        Pet pet = PET.m_20615_(level), stray = PET.m_20615_(level);
        // pet belongs to p; stray has no owner.
        pet.m_21828_(p);
        pet.m_6034_(at.m_123341_() + 2, at.m_123342_(), at.m_123343_());
        stray.m_6034_(at.m_123341_() - 2, at.m_123342_(), at.m_123343_());
        level.m_7967_(pet);
        level.m_7967_(stray);
        // Health 7 is set so the check after release can show it was kept.
        pet.m_21153_(7.0F);
        ItemStack parchment = new ItemStack(InitItems.PET_PARCHMENT.get());
        p.m_21008_(InteractionHand.MAIN_HAND, parchment);
        // false means the event was not cancelled: the stray is not captured.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(p, InteractionHand.MAIN_HAND, stray)));
        Pet theirs = PET.m_20615_(level);
        // theirs belongs to another player standing 21 blocks away.
        theirs.m_21828_(player(at.m_7918_(0, 0, 21)));
        theirs.m_6034_(at.m_123341_(), at.m_123342_(), at.m_123343_() + 20);
        level.m_7967_(theirs);
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(p, InteractionHand.MAIN_HAND, theirs)), "another player's pet");
        assertFalse(theirs.m_213877_());
        // Capturing p's own pet cancels the interaction.
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(p, InteractionHand.MAIN_HAND, pet)));
        assertTrue(pet.m_213877_() && !stray.m_213877_() && PetParchment.isFull(parchment));
        // The full property reads 1 while a pet is stored.
        assertEquals(1.0F, ItemProperties.getProperty(parchment.m_41720_(), new ResourceLocation("full")).call(parchment, null, p, 0));
        BlockPos ground = at.m_7918_(0, -1, 3);
        place(ground, InitBlocks.OBSTONE.get().m_49966_());
        useOn(p, parchment, ground, Direction.UP);
        // The pet that is not the stray is the released one, because theirs is out of reach of
        // near.
        Pet back = near(Pet.class, at).stream().filter(e -> e != stray).findFirst().orElseThrow();
        assertEquals(7.0F, back.m_21223_());
        assertSame(p, back.m_269323_(), "still its owner's");
        // The pet appears on the block above ground, where the parchment was used.
        assertEquals(ground.m_7494_(), back.m_20183_());
        assertFalse(PetParchment.isFull(parchment));
    }

    @Test
    void spearIsThrownHitsAndReturns() {
        BlockPos at = area();
        ServerPlayer p = player(at), target = player(at.m_7918_(0, 0, 5));
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 0);
        ItemStack spear = new ItemStack(InitItems.OBSIDIAN_SPEAR.get());
        // The spear is enchanted at level 3 before the throws.
        spear.m_41663_(Enchantments.f_44955_, 3);
        EnergyGunTest.use(p, spear);
        tick(5);
        spear.m_41720_().m_5551_(spear, level, p, p.m_21212_()); // let go too soon: not thrown
        // No spear is in flight and the stack is still held.
        assertTrue(near(ThrownSpear.class, at).isEmpty() && spear.m_41613_() == 1);
        EnergyGunTest.use(p, spear);
        // 12 ticks of draw is enough where 5 was not.
        tick(12);
        spear.m_41720_().m_5551_(spear, level, p, p.m_21212_());
        assertTrue(spear.m_41619_());
        assertEquals(1, near(ThrownSpear.class, at).size());
        // 60 ticks give the spear time to hit and come back.
        tick(60);
        // The hit costs the target 8 of its 20 health.
        assertEquals(20.0F - 8.0F, target.m_21223_());
        assertTrue(near(ThrownSpear.class, at).isEmpty());
        ItemStack back = p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(InitItems.OBSIDIAN_SPEAR.get())).findFirst().orElseThrow();
        // The spear that came back has damage 1 from its one throw.
        assertEquals(1, back.m_41773_());
    }

    @Test
    void trackedBoatIsPlacedAndRidden() {
        BlockPos at = area();
        ServerPlayer p = player(at);
        // Pitch 60 tilts the view down, toward where the ground is placed later.
        p.m_7678_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, 0, 60);
        ItemStack boat = new ItemStack(InitItems.TRACKED_BOAT.get());
        EnergyGunTest.use(p, boat); // looking at nothing: no boat
        assertTrue(near(TrackedBoat.class, at).isEmpty() && boat.m_41613_() == 1);
        // Four blocks of ground at z 0 to 3 below the player's level give the view something to
        // hit.
        for (int z = 0; z < 4; z++) place(at.m_7918_(0, -1, z), InitBlocks.OBSTONE.get().m_49966_());
        EnergyGunTest.use(p, boat);
        TrackedBoat placed = near(TrackedBoat.class, at).get(0);
        assertTrue(boat.m_41619_());
        // Interacting with the boat puts p in it.
        placed.m_6096_(p, InteractionHand.MAIN_HAND);
        assertSame(placed, p.m_20202_());
        // The boat's item from m_38369_ is the tracked boat item.
        assertSame(InitItems.TRACKED_BOAT.get(), placed.m_38369_());
    }

    @Test
    void spawnEggsSpawnTheirMob() {
        BlockPos at = area(), ground = at.m_7918_(0, -1, 1);
        ServerPlayer p = player(at);
        place(ground, InitBlocks.OBSTONE.get().m_49966_());
        ItemStack crab = new ItemStack(InitItems.MAGMA_CRAB_SPAWN_EGG.get()), cube = new ItemStack(InitItems.MUSHROOM_CUBE_SPAWN_EGG.get());
        useOn(p, crab, ground, Direction.UP);
        useOn(p, cube, ground, Direction.UP);
        // get(0) throws if no crab appeared.
        MagmaCrab spawned = near(MagmaCrab.class, at).get(0);
        // The crab stands on the block above the ground it was used on.
        assertEquals(ground.m_7494_(), spawned.m_20183_());
        // The crab's fragment lies between 0 and 3.
        assertTrue(spawned.getFragment() >= 0 && spawned.getFragment() <= 3);
        assertEquals(1, near(MushroomCube.class, at).size());
        assertTrue(crab.m_41619_() && cube.m_41619_());
    }

    @Test
    void foodTurnsToAshInTheEmberdark() {
        ServerLevel ember = GAME.server.m_129880_(DataRegister.EMBERDARK);
        // p is in the Emberdark; home, in the test area, is the control.
        ServerPlayer p = new ServerPlayer(ember, "ember"), home = player(area());
        ember.m_7967_(p);
        Item juice = InitItems.CHERRY_JUICE.get();
        p.m_150109_().f_35974_.set(0, new ItemStack(juice, 3));
        p.m_150109_().f_35974_.set(1, new ItemStack(InitItems.MOMO.get())); // an Emberdark food keeps
        p.m_150109_().f_35974_.set(2, new ItemStack(InitItems.RUBY.get())); // not a food
        home.m_150109_().f_35974_.set(0, new ItemStack(juice));
        // 3600 ticks of countdown after the tick that starts it, one per tick
        for (int i = 0; i < 3601; i++) {
            // Both players tick in step, so home shows that the countdown runs only in the
            // Emberdark.
            p.m_8119_();
            home.m_8119_();
        }
        // After 3601 ticks the juice is still there: the change is due on the next tick.
        assertTrue(p.m_150109_().f_35974_.get(0).m_150930_(juice));
        p.m_8119_();
        // Three juices become three ash, one per item, wherever they land in the inventory.
        assertEquals(3, p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(InitItems.ASH.get())).mapToInt(ItemStack::m_41613_).sum());
        assertTrue(p.m_150109_().f_35974_.stream().noneMatch(s -> s.m_150930_(juice)));
        // The momo and the home player's juice both read false from m_41782_, so the countdown
        // left nothing on them.
        assertTrue(p.m_150109_().f_35974_.get(1).m_150930_(InitItems.MOMO.get()) && !p.m_150109_().f_35974_.get(1).m_41782_());
        // The ruby, not a food, is untouched.
        assertTrue(p.m_150109_().f_35974_.get(2).m_150930_(InitItems.RUBY.get()));
        assertTrue(home.m_150109_().f_35974_.get(0).m_150930_(juice) && !home.m_150109_().f_35974_.get(0).m_41782_());
    }
}
