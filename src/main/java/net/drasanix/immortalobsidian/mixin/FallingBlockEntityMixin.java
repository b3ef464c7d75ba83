/*
 * Turns bismuth items into bismuth plates when a falling anvil passes them on the server. After
 * each run of the injected m_8119_, it checks that the falling block is an anvil with fallDist of
 * at least 2.0. It then gathers nearby ItemEntity instances holding BISMUTH, removes up to four
 * items from each, and spawns a BISMUTH_PLATE stack of that count at the anvil's block position
 * with a sound and particles.
 */
package net.drasanix.immortalobsidian.mixin;

import java.util.List;

import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FallingBlockEntity.class)
public class FallingBlockEntityMixin {

    @Inject(method = "m_8119_", at = @At("TAIL"))
    private void immortalobsidian$tick(CallbackInfo ci) {
        // The mixin class is merged into FallingBlockEntity, so casting through Object is what
        // lets this code treat itself as the entity.
        FallingBlockEntity self = (FallingBlockEntity) (Object) this;
        BlockState state = self.m_31980_();
        if (!(state.m_60734_() instanceof AnvilBlock)) return;
        // Client levels fail this test, so items are only changed and plates only spawned in a
        // ServerLevel.
        if (self.m_9236_() instanceof ServerLevel level) {
            BlockPos pos = self.m_20183_();
            double fallDist = self.f_19789_;
            if (fallDist < 2.0) return;
            List<ItemEntity> items =
                    level.m_6443_(
                            ItemEntity.class,
                            self.m_20191_().m_82400_(0.75),
                            e -> e.m_32055_().m_150930_((Item) InitItems.BISMUTH.get()));
            if (items.isEmpty()) return;
            for (ItemEntity item : items) {
                ItemStack s = item.m_32055_();
                // amount is the smaller of the stack count and 4. A stack of 3 gives 3 and empties
                // the entity; a stack of 10 gives 4 and leaves 6. The check repeats each time the
                // method runs while the conditions hold, so 10 items can become 4, 4, then 2
                // plates.
                int amount = 1;
                if (s.m_41613_() < 4) {
                    amount = s.m_41613_();
                } else {
                    amount = 4;
                }
                s.m_41774_(amount);
                if (s.m_41619_()) {
                    item.m_146870_();
                } else {
                    item.m_32045_(s);
                }
                ItemStack itemPlate = new ItemStack(InitItems.BISMUTH_PLATE.get());
                itemPlate.m_41764_(amount);
                ItemEntity plate =
                        new ItemEntity(
                                level,
                                pos.m_123341_() + 0.5,
                                pos.m_123342_() + 0.8,
                                pos.m_123343_() + 0.5,
                                itemPlate);
                // The sound and the 16 particles are emitted once per matching item entity, at the
                // anvil's position rather than the item's.
                level.m_5594_(
                        null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 1.0F, 1.0F);
                for (int i = 0; i < 16; i++) {
                    // A base of 0.2 plus up to 0.6 keeps particles between 0.2 and 0.8 of the
                    // block horizontally, and between 0.5 and 1.1 vertically.
                    double px = pos.m_123341_() + 0.2 + level.f_46441_.m_188500_() * 0.6;
                    double py = pos.m_123342_() + 0.5 + level.f_46441_.m_188500_() * 0.6;
                    double pz = pos.m_123343_() + 0.2 + level.f_46441_.m_188500_() * 0.6;
                    level.m_8767_(ParticleTypes.f_123797_, px, py, pz, 1, 0, 0.05, 0, 0);
                }
                level.m_7967_(plate);
            }
            System.out.println("[IMMORTAL-OBS] Mixin caricato");
        }
    }
}
