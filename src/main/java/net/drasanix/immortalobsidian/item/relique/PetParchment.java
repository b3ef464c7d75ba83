/*
 * Holds one tamed creature inside the item stack's tag and puts it back into the world when the
 * stack is used on a block. tryCapture and onItemUseFirst share the "EntityData" key as their only
 * marker of state: capture runs only while it is absent, release only while it is present, and
 * release then replaces the whole tag with an empty one. isFull reports that same key, and the
 * tooltip reads the "CapturedId" and "CapturedMaxHealth" values written at capture next to the
 * saved "Health" value.
 */
package net.drasanix.immortalobsidian.item.relique;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

public class PetParchment extends Item {

    public PetParchment(Properties properties) {
        super(properties.m_41487_(1));
    }

    /*INPUT*/
    public boolean tryCapture(Player player, LivingEntity entity, ItemStack stack) {
        if (!stack.m_41784_().m_128441_("EntityData")) {
            // Capture needs an OwnableEntity whose owner is non-null and has the same UUID as the
            // acting player, so wild creatures and creatures owned by someone else are refused.
            if (entity instanceof OwnableEntity ownableEntity && ownableEntity.m_269323_() != null
                    && player.m_20148_().equals(ownableEntity.m_269323_().m_20148_())) { // solo se ha un proprietario
                CompoundTag entityTag = new CompoundTag();
                entity.m_20086_(entityTag);

                stack.m_41784_().m_128365_("EntityData", entityTag);
                // The type id and the maximum health are saved beside the entity data because the
                // tooltip shows them without rebuilding the entity.
                stack.m_41784_().m_128359_("CapturedId", EntityType.m_20613_(entity.m_6095_()).toString());
                stack.m_41784_().m_128350_("CapturedMaxHealth", entity.m_21233_());

                // The live entity is discarded only after its data is saved into the stack, so the
                // creature exists once, either in the world or in the parchment.
                entity.m_142687_(Entity.RemovalReason.DISCARDED);
                stack.m_41663_(Enchantment.m_44697_(-1), 0);
                // The stack is labelled with the creature's display name in parentheses, for
                // example "(Wolf)".
                stack.m_41714_(Component.m_237115_("(" + entity.m_7755_().getString() + ")"));
                System.out.println("InPut Checked");
                return true;
            }
        }
        return false;
    }
    /*INPUT*/
    /*OUTPUT*/
    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        System.out.println("OutPut");
        BlockPos blockpos = context.m_8083_();
        Direction direction = context.m_43719_();
        BlockState blockstate = context.m_43725_().m_8055_(blockpos);
        Level level = context.m_43725_();
        BlockPos blockpos1;
        // When the clicked block's shape passes the m_83281_ check, the creature appears inside
        // that block; otherwise it appears in the neighbouring block across the clicked face.
        if (blockstate.m_60812_(context.m_43725_(), blockpos).m_83281_()) {
            blockpos1 = blockpos;
        } else {
            blockpos1 = blockpos.m_121945_(direction);
        }

        CompoundTag entityTag = stack.m_41784_().m_128469_("EntityData");
        // Work happens only on a ServerLevel and only while the stack holds "EntityData"; on any
        // other call the stack is left unchanged.
        if (level instanceof ServerLevel && stack.m_41784_().m_128441_("EntityData")) {
            Entity entity = EntityType.m_20645_(entityTag, level, (e) -> {
                // The entity is centred on the block in X and Z, stands on the block's lower Y and
                // keeps its saved rotation. For example, block (3, 64, -2) gives position (3.5,
                // 64, -1.5).
                e.m_7678_(blockpos1.m_123341_() + 0.5f, blockpos1.m_123342_(), blockpos1.m_123343_() + 0.5f, e.m_146908_(), e.m_146909_());
                return e;
            });

            if (entity != null) {
                level.m_7967_(entity);

                // Saved health is capped at the creature's current maximum. For example, a saved
                // 30.0 with a maximum of 20.0 sets health to 20.0.
                if (entity instanceof LivingEntity living && entityTag.m_128441_("Health")) {
                    float savedHealth = entityTag.m_128457_("Health");
                    float maxHealth = living.m_21233_();
                    living.m_21153_(Math.min(savedHealth, maxHealth));
                }
            }

            // The tag is emptied even when the entity could not be created, so a failed spawn
            // still leaves the parchment empty.
            stack.m_41751_(new CompoundTag());
            stack.m_41787_();
            context.m_43725_().m_142346_(context.m_43723_(), GameEvent.f_157810_, blockpos);
            System.out.println("OutPut Checked");
        }
        return super.onItemUseFirst(stack, context);
    }

    /*OUTPUT*/
    public static boolean isFull(ItemStack stack) {
        return stack.m_41784_().m_128441_("EntityData");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // The tag is read without creating it, and a stack with no tag or no "EntityData" gets the
        // empty-parchment line.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("EntityData")) {
            CompoundTag entityTag = tag.m_128469_("EntityData");

            String id = tag.m_128461_("CapturedId");
            float maxHealth = tag.m_128457_("CapturedMaxHealth");

            // A stored CustomName is parsed as a serialized text component, and "/" is shown when
            // the creature has no custom name.
            String name = entityTag.m_128441_("CustomName") ?
                    Component.Serializer.m_130701_(entityTag.m_128461_("CustomName")).getString() :
                    "/";

            tooltip.add(Component.m_237113_("§bCreatura catturata:"));
            tooltip.add(Component.m_237113_(" §7Tipo: §f" + id));
            tooltip.add(Component.m_237113_(" §7Nome: §f" + name));

            // Salute attuale
            if (entityTag.m_128441_("Health")) {
                float health = entityTag.m_128457_("Health");
                // Health and the captured maximum are shown with one decimal place, for example
                // "12.5 / 20.0".
                tooltip.add(Component.m_237113_(" §7Salute: §f" + String.format("%.1f", health) + " / " + String.format("%.1f", maxHealth)));
            }
        } else {
            tooltip.add(Component.m_237113_("§7Nessuna creatura catturata."));
        }
    }

    @javax.annotation.Nullable
    private String resolveOwnerName(@javax.annotation.Nullable Level level, String uuidString) {
        if (level == null) return null;
        try {
            UUID uuid = UUID.fromString(uuidString);
            if (level.m_7654_() == null) return null;
            ServerPlayer player = level.m_7654_().m_6846_().m_11259_(uuid);
            if (player == null) return null;
            return player.m_7755_().getString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
