/*
 * Attaches one FluxWeb to a server level as a Forge capability and saves its links with the level.
 * The provider creates the web and hands it out through a single LazyOptional, but only for CAP.
 * It nests the web's own NBT under "FluxLinks". get fetches the web from any level and throws when
 * no provider was attached.
 */
package net.drasanix.immortalobsidian.block.web;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

    public class FluxWebProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

        /**
         * getCapability compares by identity against this one instance, which is resolved from the
         * token's type.
         */
        public static final Capability<FluxWeb> CAP = CapabilityManager.get(new CapabilityToken<>() {});
        public static final ResourceLocation ID = new ResourceLocation("immortalobsidian", "flux_web");

        private final FluxWeb fluxWeb;
        private final LazyOptional<FluxWeb> optional;

        public FluxWebProvider(ServerLevel level) {
            this.fluxWeb = new FluxWeb(level);
            // Built once so every caller gets the same web.
            this.optional = LazyOptional.of(() -> fluxWeb);
        }

        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // The side is ignored, and any other capability gets an empty optional.
            return cap == CAP ? optional.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            CompoundTag web = new CompoundTag();
            fluxWeb.saveLinksToNBT(web);
            tag.m_128365_("FluxLinks", web);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            // A missing "FluxLinks" compound reads as empty, and since loading clears first the
            // web ends with no links.
            fluxWeb.loadLinksFromNBT(nbt.m_128469_("FluxLinks"));
        }

        public static FluxWeb get(Level level) {
            // Throws instead of returning null, so callers must pass only levels that received
            // this provider.
            return level.getCapability(CAP).orElseThrow(() ->
                    new IllegalStateException("Flux Web capability missing for level"));
        }
    }
