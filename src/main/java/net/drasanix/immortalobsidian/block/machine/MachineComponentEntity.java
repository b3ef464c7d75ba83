/*
 * Block entity for one machine part: it links the part to its controller MachineEntity and answers
 * capability requests on the controller's behalf. The link is kept both as a direct reference and
 * as a position. Only the position is saved and synced, and getController() resolves it through
 * the level when the reference is unset, as after loading. Once the part's block is assembled,
 * each tick fills an empty capability map from the controller's MACHINE map. getCapability then
 * forwards a request only for a capability and face listed there, and flux tooltip info is
 * forwarded too.
 */
package net.drasanix.immortalobsidian.block.machine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.util.DebugUtil;
import net.drasanix.immortalobsidian.util.FluxApi.IFluxInfoProvider;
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

public class MachineComponentEntity extends BlockEntity implements MenuProvider, IFluxInfoProvider {
    /**
     * Direct link that is never saved, so after loading only controllerPos is set.
     */
    private MachineEntity controller;
    private BlockPos controllerPos;
    /**
     * Capability to the faces it is exposed on; it is not saved, so tick rebuilds it after a load.
     */
    private final Map<Capability<?>, List<Direction>> capabilities = new HashMap<>();


    public MachineComponentEntity(BlockPos pPos, BlockState pBlockState) {
        super(InitBlockEntities.MACHINE_COMPONENT.get(), pPos, pBlockState);
        if (getControllerPos() != null) {DebugUtil.print(getControllerPos().toString());}
    }

    /**
     * The position follows the reference and null clears both; the entity is marked changed so the
     * position gets saved, and this is returned for chaining.
     */
    public MachineComponentEntity setController(MachineEntity controller){
        this.controller = controller;
        if (controller != null){
            this.controllerPos = controller.m_58899_();
        } else {
            this.controllerPos = null;
        }
        m_6596_();
        return this;
    }

    public void setCapability(Map<Capability<?>, List<Direction>> capabilityListMap){
        // Merges into the existing map: an entry for a capability already present replaces its
        // face list.
        this.capabilities.putAll(capabilityListMap);
        m_6596_();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction direction) {
        MachineEntity controller = getController();

        // Without a controller no capability is offered on any face.
        if (controller == null) return LazyOptional.empty();

        List<Direction> valid = capabilities.get(capability);
        // Only listed faces are forwarded. With ITEM_HANDLER listed for WEST, a WEST request goes
        // to the controller with this part's position, while a NORTH or null-side request gets
        // empty.
        if (valid != null && valid.contains(direction)){
            return controller.getCapabilityForComponent(capability, this.f_58858_, direction);
        }
        return LazyOptional.empty();
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        tryExistence(pos, state);
    }

    // pulls this component's capabilities from the controller's machine map once assembled
    private void tryExistence(BlockPos pos, BlockState state){
        // Runs only while the map is empty, so it loads once; a part registered with no
        // capabilities checks again every tick. The lookup key is the world position passed to
        // tick.
        if (capabilities.isEmpty() && this.getController() != null && state.m_61143_(MachineComponentBlock.ASSEMBLED)){
            Map<BlockPos, Map<Capability<?>, List<Direction>>> map = this.getController().MACHINE.getMapComponent();
            setCapability(map.get(pos));
            m_6596_();
        }
    }


    public MachineEntity getController() {
        if (controller != null){
            return controller;
        }
        // The found controller is not cached, so every call resolves through the level until
        // setController runs; a missing level or a non-MachineEntity yields null.
        if (controllerPos != null && f_58857_ != null){
            BlockEntity be = f_58857_.m_7702_(controllerPos);
            return (be instanceof MachineEntity machine) ? machine : null;
        }
        return null;
    }

    public BlockPos getControllerPos() {
        return controllerPos;
    }


    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("ControllerPos")) {
            // Type 3 is the NBT int type, matching the three IntTags written on save; a tag
            // without the key leaves controllerPos as it was.
            ListTag posList = tag.m_128437_("ControllerPos", 3);
            int x = posList.m_128763_(0);
            int y = posList.m_128763_(1);
            int z = posList.m_128763_(2);
            controllerPos = new BlockPos(x, y, z);
        }
    }
    @Override
    protected void m_183515_(CompoundTag tag) {
        // Only the controller position is written, as an [x, y, z] int list; the reference and
        // capabilities are rebuilt at runtime.
        if (controllerPos != null) {
            ListTag posList = new ListTag();
            posList.add(IntTag.m_128679_(controllerPos.m_123341_()));
            posList.add(IntTag.m_128679_(controllerPos.m_123342_()));
            posList.add(IntTag.m_128679_(controllerPos.m_123343_()));
            tag.m_128365_("ControllerPos", posList);
        }
        super.m_183515_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // The same position list goes into the update tag so the client also learns the
        // controller.
        CompoundTag tag = super.m_5995_();
        if (controllerPos != null) {
            ListTag posList = new ListTag();
            posList.add(IntTag.m_128679_(controllerPos.m_123341_()));
            posList.add(IntTag.m_128679_(controllerPos.m_123342_()));
            posList.add(IntTag.m_128679_(controllerPos.m_123343_()));
            tag.m_128365_("ControllerPos", posList);
        }
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // The position is read before the superclass handles the tag.
        if (tag.m_128441_("ControllerPos")) {
            ListTag posList = tag.m_128437_("ControllerPos", 3);
            this.controllerPos = new BlockPos(posList.m_128763_(0), posList.m_128763_(1), posList.m_128763_(2));
        }
        super.handleUpdateTag(tag);
    }

    /**
     * No menu of its own: MachineComponentBlock opens the controller's menu instead.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return null;
    }

    @Override
    public Component m_5446_() {
        return null;
    }

    @Override
    public boolean addFluxInfo(Player player, List<Component> tooltip) {
        if (getController() != null){
            getController().addFluxInfo(player, tooltip);
        }
        return true;
    }
}
