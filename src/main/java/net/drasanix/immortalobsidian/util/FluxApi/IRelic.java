/*
 * Declares two ability hooks that take an item stack: a passive one that returns a boolean and
 * accepts a nullable level and entity, and an active one that returns an ItemStack.
 */
package net.drasanix.immortalobsidian.util.FluxApi;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IRelic {

    boolean passiveAbility(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, @Nullable int time);
    ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int pCount);
}
