// Stand-in for Minecraft's EnchantmentHelper (host API, not its real code): only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

// Levels are read from the stack's "Enchantments" list ({id, lvl}) as vanilla stores them.
public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = (CompoundTag) list.get(i);
            Enchantment enchantment = BuiltInRegistries.f_256876_.m_7745_(ResourceLocation.m_135820_(entry.m_128461_("id")));
            // Duplicate ids keep the highest level here; the game keeps the last entry, clamps
            // levels to 0-255 and reads an enchanted book's stored list, none of which this stub
            // does.
            if (enchantment != null) map.merge(enchantment, (int) entry.m_128448_("lvl"), Math::max);
        }
        return map;
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.m_41619_() ? 0 : m_44831_(stack).getOrDefault(enchantment, 0);
    }

    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        for (EquipmentSlot slot : enchantment.f_44671_) level = Math.max(level, entity.m_6844_(slot).getEnchantmentLevel(enchantment));
        return level;
    }

    private static void forEachWorn(LivingEntity entity, BiConsumer<Enchantment, Integer> action) {
        for (EquipmentSlot slot : EquipmentSlot.values()) m_44831_(entity.m_6844_(slot)).forEach(action);
    }

    public static void m_44823_(LivingEntity target, Entity attacker) {
        if (target != null) forEachWorn(target, (enchantment, level) -> enchantment.m_7675_(target, attacker, level));
    }

    public static void m_44896_(LivingEntity attacker, Entity target) {
        if (attacker != null) forEachWorn(attacker, (enchantment, level) -> enchantment.m_7677_(attacker, target, level));
    }

    public static float m_44833_(ItemStack stack, MobType mobType) {
        float bonus = 0.0F;
        for (Map.Entry<Enchantment, Integer> entry : m_44831_(stack).entrySet()) bonus += entry.getKey().m_7335_(entry.getValue(), mobType);
        return bonus;
    }

    public static int m_44928_(ItemStack stack) {
        return m_44843_(Enchantments.f_44955_, stack);
    }

    public static boolean m_44936_(ItemStack stack) {
        return m_44843_(Enchantments.f_44958_, stack) > 0;
    }

    public static boolean m_44859_(Collection<Enchantment> enchantments, Enchantment enchantment) {
        for (Enchantment other : enchantments) if (!other.m_44695_(enchantment)) return false;
        return true;
    }
}
