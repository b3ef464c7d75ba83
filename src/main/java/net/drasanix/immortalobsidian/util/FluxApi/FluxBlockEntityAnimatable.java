/*
 * Adds GeckoLib animation to the flux block entity, driven by one assembled flag. The flag is
 * saved as "IsAssembled" after the flux data and restored on load. A single controller named
 * "machine_controller" loops an idle animation, chosen from the flag each time the controller is
 * evaluated. setAssembled changes the flag, triggers a one-off animation and, on a server level,
 * copies the flag into the block state.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import net.drasanix.immortalobsidian.block.machine.MachineBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class FluxBlockEntityAnimatable extends FluxBlockEntity implements GeoBlockEntity {

    public FluxBlockEntityAnimatable(BlockEntityType<?> type, BlockPos pPos, BlockState pBlockState, int capacity, int maxTransfer) {
        super(type, pPos, pBlockState, capacity, maxTransfer);
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean isAssembled = false;


    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128379_("IsAssembled", isAssembled);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        isAssembled = nbt.m_128471_("IsAssembled");
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The idle animation matching the loaded flag is triggered only when a level is attached
        // and its f_46443_ flag is set.
        if (f_58857_ != null && f_58857_.f_46443_) {
            if (isAssembled) {
                triggerAnim("machine_controller", "idleassembled");
            } else {
                triggerAnim("machine_controller", "idledisassembled");
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The block's registry path names the animation set, e.g. a block registered as "press"
        // loops "animation.press.idleassembled".
        String blockName = BuiltInRegistries.f_256975_.m_7981_(this.m_58900_().m_60734_()).m_135815_();

        // The transition length is 0. The lambda reads isAssembled on every evaluation, so a flag
        // change switches the loop without registering the controller again.
        controllers.add(new AnimationController<FluxBlockEntityAnimatable>(this, "machine_controller", 0, state -> {
            if (isAssembled) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("animation." + blockName + ".idleassembled"));
            } else {
                return state.setAndContinue(RawAnimation.begin().thenLoop("animation." + blockName + ".idledisassembled"));
            }
        }));
    }
    public void setAssembled(boolean assembled) {
        String blockName = BuiltInRegistries.f_256975_.m_7981_(this.m_58900_().m_60734_()).m_135815_();
        // Setting the current value again does nothing: no animation, no save mark, no block
        // update.
        if (this.isAssembled != assembled) {
            this.isAssembled = assembled;
            this.triggerAnim("machine_controller", assembled ? "animation." + blockName + "assemble" : "animation." + blockName + "disassemble");
            this.m_6596_();
            // The block must be a MachineBlock, because its assembled property is set to the new
            // flag before a block update with flag 3 is sent.
            if (this.f_58857_ instanceof ServerLevel) {
                ((ServerLevel) this.f_58857_).m_7731_(this.f_58858_, (BlockState) this.m_58900_().m_61124_((Property) ((MachineBlock) this.m_58900_().m_60734_()).getAssembledProperty(), isAssembled), 3);
                ((ServerLevel) this.f_58857_).m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            }
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
