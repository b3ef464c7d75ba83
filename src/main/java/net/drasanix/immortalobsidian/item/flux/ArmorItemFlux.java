/*
 * An armor item whose tooltip shows a gold "FX:" reading derived from durability and whose bar is
 * drawn in a fixed color. It also writes a "Broken" flag into the stack's tag whenever damageItem
 * is called.
 */
package net.drasanix.immortalobsidian.item.flux;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ArmorItemFlux extends ArmorItem {

    public ArmorItemFlux(ArmorMaterial material, Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The reading is remaining durability times ten over the maximum times ten; with
        // m_41462_() of 100 and damage 30 it shows "700/ 1000".
        components.add(Component.m_237115_("FX: ").m_130940_(ChatFormatting.GOLD).m_7220_(Component.m_237115_(""+(m_41462_()-getDamage(stack))*10+"/ "+(m_41462_()*10))));
        super.m_7373_(stack, level, components, flag);
    }
    /**
     * Returns whether the item has a bar overlay to render
     */
    public boolean m_142522_(ItemStack stack) {
        return stack.m_41773_() > 0;
    }
    @Override
    public int m_142159_(ItemStack stack) {
        // The color comes only from constant arguments, so every stack shares it.
        return Mth.m_14169_(1.0F, 0.0F, 1.0F);
    }
    public boolean isDamageable(ItemStack stack) {
        return stack.m_41773_() < stack.m_41776_();
    }
    /**
     * While isDamageable holds, this stores Broken=1 and returns the full amount; otherwise it
     * stores Broken=0 and returns 0.
     */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        if (isDamageable(stack)) {
            stack.m_41784_().m_128405_("Broken", 1);
            return amount;
        } else {
            stack.m_41784_().m_128405_("Broken", 0);
            return 0;
        }
    }
    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        // Damage is set to m_41776_() before the inherited handling runs.
        setDamage(stack,stack.m_41776_());
        super.m_7836_(stack, level, player);
    }
}
