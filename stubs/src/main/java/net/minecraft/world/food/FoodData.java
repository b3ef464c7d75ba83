// Stand-in for Minecraft's FoodData (host API, not its real code): only what this mod calls.
package net.minecraft.world.food;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing drains food here: unlike Minecraft's FoodData, there is no exhaustion and no tick.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public void eat(Item item, ItemStack stack, LivingEntity entity) {
        FoodProperties food = stack.getFoodProperties(entity);
        if (food != null) m_38707_(food.m_38744_(), food.m_38745_());
    }

    public boolean m_38721_() { return foodLevel < 20; }
    public int m_38702_() { return foodLevel; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
}
