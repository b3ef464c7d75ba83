/*
 * Attaches a PlayerTheme capability and saves it to NBT. A single PlayerTheme instance is created
 * lazily and shared by capability lookups and by serialization, so data loaded from NBT is what
 * getCapability exposes. sync reads that capability from a ServerPlayer and sends its id to the
 * player's client in a SyncThemePacket.
 */
package net.drasanix.immortalobsidian.network;

import net.drasanix.immortalobsidian.init.InitPackages;
import net.drasanix.immortalobsidian.network.packeges.SyncThemePacket;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerThemeProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * getCapability compares incoming capabilities against this field by identity.
     */
    public static Capability<PlayerTheme> PLAYER_THEME = CapabilityManager.get(new CapabilityToken<PlayerTheme>() {});
    private PlayerTheme playerTheme = null;
    /**
     * The supplier runs createPlayerTheme, which reuses the existing field, so the optional and
     * the NBT methods see the same object whichever runs first.
     */
    private final LazyOptional<PlayerTheme> optional = LazyOptional.of(this::createPlayerTheme);

    private PlayerTheme createPlayerTheme() {
        if (this.playerTheme == null) {
            this.playerTheme = new PlayerTheme();
        }
        return this.playerTheme;
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == PLAYER_THEME ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // Creating the instance here means a theme that was never requested is still saved, by
        // default as dark_mode.
        createPlayerTheme().saveNBT(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createPlayerTheme().loadNBT(nbt);
    }

    // Sync capability data to client using packet send method
    public static void sync(ServerPlayer player) {
        player.getCapability(PLAYER_THEME).ifPresent(cap -> {
            // A null mode, for example after loading an unknown name, sends nothing.
            if (cap.getMode() != null) {
                InitPackages.sendToPlayer(new SyncThemePacket(cap.getMode().getId()), player);
            }
        });
    }
}
