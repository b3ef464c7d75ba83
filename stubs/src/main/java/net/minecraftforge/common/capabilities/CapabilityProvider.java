// Stand-in for Forge's CapabilityProvider (host API, not its real code): base of Entity, Level, ItemStack, BlockEntity.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

// gatherCapabilities() fires AttachCapabilitiesEvent; the attached providers then answer getCapability.
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private final Map<String, ICapabilityProvider> caps = new LinkedHashMap<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    protected final void gatherCapabilities() {
        gatherCapabilities(null);
    }

    /** parent: e.g. the provider from Item.initCapabilities for an ItemStack. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities(ICapabilityProvider parent) {
        if (parent != null) caps.put("Parent", parent);
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        event.getCapabilities().forEach((id, p) -> caps.put(id.toString(), p));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    /**
     * This only clears the flag, so getCapability answers empty, whereas Forge's invalidateCaps
     * also runs the invalidation listeners registered on AttachCapabilitiesEvent.
     */
    public void invalidateCaps() {
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }

    /** The serializable attached providers' data (compound tags), keyed by their ids; null when there is none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        boolean any = false;
        for (Map.Entry<String, ICapabilityProvider> e : caps.entrySet()) {
            if (e.getValue() instanceof INBTSerializable s) {
                tag.m_128365_(e.getKey(), s.serializeNBT());
                any = true;
            }
        }
        return any ? tag : null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundTag tag) {
        if (tag == null) return;
        for (Map.Entry<String, ICapabilityProvider> e : caps.entrySet()) {
            // Each provider's entry is read back as a compound tag through m_128469_, whereas
            // Forge hands over the stored tag whatever its type.
            if (tag.m_128441_(e.getKey()) && e.getValue() instanceof INBTSerializable s) s.deserializeNBT(tag.m_128469_(e.getKey()));
        }
    }
}
