/*
 * Block entity of a machine component that remembers its controller and saves the controller's
 * position. It answers capability requests by forwarding them to the controller, but only for the
 * capability and side pairs configured here. That configuration is copied on tick from the
 * controller's block registry once the block is assembled. The link itself is set by
 * MachineComponentBlock.setController during assembly.
 */
package net.drasanix.immortalobsidian.block.base.machine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.DebugUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class MachineComponentEntity extends BlockEntity implements MenuProvider {

    /**
     * Kept only in memory; after a load just controllerPos is restored, and getController resolves
     * the entity from it.
     */
    private MachineEntity controller;
    private BlockPos controllerPos;
    /**
     * Maps each capability to the sides on which it is exposed; empty until tryExistence copies an
     * entry in.
     */
    private final Map<Capability<?>, List<Direction>> capabilities = new HashMap<>();

    public MachineComponentEntity(BlockPos pPos, BlockState pBlockState) {
        super(InitBlockEntities.MACHINE_COMPONENT.get(), pPos, pBlockState);


        if (getControllerPos() != null) {
            DebugUtil.print(getControllerPos().toString());
        }
    }

    /**
     * Needs a non-null controller, since its position is read at once;
     * MachineComponentBlock.setController filters out nulls.
     */
    public MachineComponentEntity setController(MachineEntity controller) {
        this.controller = controller;
        this.controllerPos = controller.m_58899_();
        return this;
    }

    public void setCapability(Map<Capability<?>, List<Direction>> capabilityListMap) {
        this.capabilities.putAll(capabilityListMap);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // A request is forwarded only if cap is listed with exactly that side. With ENERGY mapped
        // to EAST, an ENERGY request from EAST gets the controller's energy, while one from UP
        // gets an empty optional.
        for (Capability<?> capability : capabilities.keySet()) {
            for (Direction direction : capabilities.get(capability)) {
                if (capability == cap && direction == side) {
                    MachineEntity machine = getController();
                    return machine != null ? machine.getCapability(cap) : LazyOptional.empty();
                }
            }
        }

        return LazyOptional.empty();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MachineComponentEntity component) {
        tryExistence(pos, state, component);
    }

    private static void tryExistence(BlockPos pos, BlockState state, MachineComponentEntity component) {

        // Runs only while no capabilities are stored, so the registry entry is copied once and
        // later changes to it are not picked up.
        if (
                component.capabilities.isEmpty() &&
                component.getController() != null &&
                state.m_61143_((MachineComponentBlock.ASSEMBLED))
        ) {
            Map<BlockPos, Map<Capability<?>, List<Direction>>> map =
                    component.getController().getBlockRegistry().getRegisteredBlocks();

            // Null when the controller registered nothing for this position; the map then stays
            // empty and the check repeats next tick.
            Map<Capability<?>, List<Direction>> registered = map.get(pos);
            if (registered != null) {
                component.setCapability(registered);
            }
        }
    }

    public MachineEntity getController() {
        if (this.controller != null) {
            return this.controller;
        } else if (this.controllerPos != null && this.f_58857_ != null) {
            BlockEntity be = this.f_58857_.m_7702_(this.controllerPos);
            return be instanceof MachineEntity ? (MachineEntity) be : null;
        }
        return null;
    }

    public BlockPos getControllerPos() {
        return this.controllerPos;
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);

        // Without the key, controllerPos keeps its current value.
        if (nbt.m_128441_("ControllerPos")) {
            ListTag posList = nbt.m_128437_("ControllerPos", 3); // 3 is the type for an integer tag
            int x = posList.m_128763_(0);
            int y = posList.m_128763_(1);
            int z = posList.m_128763_(2);
            this.controllerPos = new BlockPos(x, y, z);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        if (this.controllerPos != null) {
            ListTag posList = new ListTag();
            // Written as x, y, z so loading reads them back by index 0, 1, 2.
            posList.add(IntTag.m_128679_(this.controllerPos.m_123341_()));
            posList.add(IntTag.m_128679_(this.controllerPos.m_123342_()));
            posList.add(IntTag.m_128679_(this.controllerPos.m_123343_()));
            tag.m_128365_("ControllerPos", posList);
        }

        super.m_183515_(tag);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int p_39954_, Inventory p_39955_, Player p_39956_) {
        // No menu of its own; clicks on a linked component open the controller's screen instead.
        return null;
    }


    @Override
    public Component m_5446_() {
        return null;
    }
}
