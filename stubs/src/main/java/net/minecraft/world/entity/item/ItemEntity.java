// Stand-in for Minecraft's ItemEntity (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay, age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_7678_(x, y, z, 0.0F, 0.0F);
        this.item = stack;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack stack) { this.item = stack; }
    public void m_32060_() { pickupDelay = 10; }

    /**
     * Unlike Minecraft, this tick adds no gravity, movement or merging with nearby items.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
        if (item.m_41619_() || ++age >= 6000) m_146870_();
    }

    // A player touching it picks up what fits once the pickup delay is over.
    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && pickupDelay == 0 && player.m_150109_().m_36054_(item) && item.m_41619_()) m_146870_();
    }

    /**
     * Age and health go unsaved, unlike Minecraft, so a reloaded item's despawn count restarts.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("PickupDelay", pickupDelay);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        pickupDelay = tag.m_128451_("PickupDelay");
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
