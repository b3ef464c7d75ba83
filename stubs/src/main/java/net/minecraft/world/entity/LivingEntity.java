// Stand-in for Minecraft's LivingEntity (host API, not its real code): only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import com.mojang.datafixers.util.Pair;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * Health, active effects, equipment, freezing and item use are tracked in plain fields advanced by
 * tick. The hurt, effect and eating paths follow vanilla's outline in shortened form.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int ticksFrozen, tickCount, invulnerableTime;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.get(type));
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    @Override public boolean m_6087_() { return !m_213877_(); }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (invulnerableTime > 0) invulnerableTime--;
        tickCount++;
        tickEffects();
        // powder snow (set by effects this tick) freezes; fully frozen hurts every 40 ticks
        ticksFrozen = isInPowderSnow() ? Math.min(140, ticksFrozen + 1) : Math.max(0, ticksFrozen - 2);
        if (ticksFrozen >= 140 && tickCount % 40 == 0) m_6469_(m_269291_().m_269264_(), 1.0F);
        if (useItemRemaining > 0) {
            // using an item (eating, drinking, charging): its use tick each tick, then finishUsingItem
            useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
            if (--useItemRemaining == 0) {
                ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
                if (result != useItem) m_21008_(usedHand, result);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || health <= 0) return false;
        // within 10 ticks of a hit only what exceeds the last hit's amount lands
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            boolean hurt = actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            return hurt;
        }
        lastHurt = amount;
        invulnerableTime = 20;
        return actuallyHurt(source, amount);
    }

    /**
     * Only enchantment protection reduces damage here; vanilla also applies armour, the Resistance
     * effect and absorption.
     */
    private boolean actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        amount = event.getAmount();
        // worn enchantments' damage protection (capped at 20) takes 4% each
        int protection = 0;
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (slot.armorIndex() >= 0) for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(m_6844_(slot)).entrySet()) protection += e.getKey().m_7205_(e.getValue(), source);
        amount *= 1 - Math.min(20, protection) / 25.0F;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }
    // Dying: the entity's loot table drops (server side), then it is removed.
    public void m_6667_(DamageSource source) {
        // The entity is removed at once. Vanilla keeps a dying entity for 20 ticks before removing
        // it and also drops experience.
        if (!m_9236_().f_46443_) for (ItemStack stack : net.minecraft.world.level.storage.loot.LootTable.rollFor(this)) m_5552_(stack, 0.0F);
        m_142687_(RemovalReason.KILLED);
    }
    public int m_146888_() { return ticksFrozen; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public boolean m_6779_(LivingEntity target) { return target.m_6084_(); }
    public boolean m_6126_() { return false; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public float m_6100_() { return 1.0F; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    public SoundEvent m_7866_(ItemStack stack) { return null; }

    // Eating: the food's effects apply by their chance; the stack shrinks by one.
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        if (food != null && !level.f_46443_)
            for (Pair<MobEffectInstance, Float> p : food.m_38749_())
                if (f_19796_.m_188501_() < p.getSecond()) m_7292_(new MobEffectInstance(p.getFirst()));
        if (!(this instanceof net.minecraft.world.entity.player.Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    // effects
    // addEffect: Forge's MobEffectEvent.Added, then the effect goes in, or the active instance is raised in place
    // (m_19558_) and its modifiers renewed.
    public boolean m_7292_(MobEffectInstance effect) {
        // No check on whether the entity can be affected runs first, so effects vanilla refuses,
        // such as poison on undead mobs, go in here.
        MobEffectInstance old = effects.get(effect.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effect));
        if (old == null) {
            effects.put(effect.m_19544_(), effect);
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        int amplifier = old.m_19564_();
        if (!old.m_19558_(effect)) return false;
        old.m_19544_().m_6386_(this, attributes, amplifier);
        old.m_19544_().m_6385_(this, attributes, old.m_19564_());
        return true;
    }
    // forceAddEffect: the given instance takes the active one's place (no event), with its modifiers.
    public void m_147215_(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = effects.put(effect.m_19544_(), effect);
        if (old != null) effect.m_19544_().m_6386_(this, attributes, old.m_19564_());
        effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
    }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = effects.remove(effect);
        if (old != null) effect.m_6386_(this, attributes, old.m_19564_());
        return old != null;
    }
    private void tickEffects() {
        if (m_9236_().f_46443_) return;
        for (MobEffectInstance e : new ArrayList<>(effects.values())) {
            if (effects.get(e.m_19544_()) != e) continue; // removed by another effect this tick
            if (!e.m_19552_(this) && effects.get(e.m_19544_()) == e) m_21195_(e.m_19544_());
        }
    }

    // equipment and hands
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public boolean m_21033_(EquipmentSlot slot) { return !m_6844_(slot).m_41619_(); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public void m_21166_(EquipmentSlot slot) {}
    public void m_21190_(InteractionHand hand) {}
    public void m_21011_(InteractionHand hand, boolean updateSelf) {}
    /**
     * Use starts over even while an item is already in use; vanilla starts only with a non-empty
     * stack when nothing is being used.
     */
    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41619_() ? 0 : useItem.m_41779_();
    }
    public InteractionHand m_7655_() { return usedHand; }
    public ItemStack m_21211_() { return useItemRemaining > 0 ? useItem : ItemStack.f_41583_; }
    public int m_21212_() { return useItemRemaining; }
    public boolean m_6117_() { return useItemRemaining > 0; }

    /**
     * Only Health is saved and loaded, so active effects are lost on reload; vanilla also stores
     * effects, attributes and more.
     */
    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    @Override
    protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
