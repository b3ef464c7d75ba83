/*
 * Captures a living entity into the item's tag and later releases it onto a block. Interacting
 * with a capturable entity while the tag has no "Entity" entry serializes the entity into that
 * entry, discards it, and marks and renames the stack. Using the item on a block on the server
 * then creates an entity of the stored type near the clicked spot, loads the stored data into it
 * and clears the tag. The "Entity" entry is the shared state checked by isFull, by the tooltip and
 * by both interactions.
 */
package net.drasanix.immortalobsidian.item.tool;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.TamableAnimal;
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
    public PetParchment(Item.Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity livingEntity, InteractionHand hand) {
        System.out.println("InPut");
        // An existing "Entity" entry blocks a second capture, so one parchment holds one entity at
        // a time.
        if(!itemStack.m_41784_().m_128441_("Entity")) {
            boolean capturable = false;
            // Only the player's own tamed entities, or ones where m_6254_ returns true, are captured; all others are
            // left alone.
            if (livingEntity instanceof TamableAnimal tamableAnimal) {
                capturable = tamableAnimal.m_21824_() && player.m_20148_().equals(tamableAnimal.m_21805_());
            } else if (livingEntity instanceof Saddleable saddleable)
                capturable = saddleable.m_6254_();

            if (capturable) {
                // The entity is serialized before it is removed so its full state survives in the
                // stack; the name shown in parentheses is read from it afterwards.
                CompoundTag compoundTagEntity = livingEntity.serializeNBT();
                itemStack.m_41700_("Entity", compoundTagEntity);
                livingEntity.m_142687_(Entity.RemovalReason.DISCARDED);
                itemStack.m_41663_(Enchantment.m_44697_(-1), 0);
                itemStack.m_41714_(Component.m_237115_("("+livingEntity.m_7755_().getString()+")"));
                System.out.println("InPut Checked");
            }
        }
        return super.m_6880_(itemStack, player, livingEntity, hand);
    }


    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        System.out.println("OutPut");
        BlockPos blockpos = context.m_8083_();
        Direction direction = context.m_43719_();
        BlockState blockstate = context.m_43725_().m_8055_(blockpos);

        BlockPos blockpos1;
        Level level = context.m_43725_();
        // If m_83281_() holds for the clicked block's shape, the entity goes into that block's own
        // position; otherwise it goes into the neighbor on the clicked face.
        if (blockstate.m_60812_(context.m_43725_(), blockpos).m_83281_()) {
            blockpos1 = blockpos;
        } else {
            blockpos1 = blockpos.m_121945_(direction);
        }

        if (level instanceof ServerLevel serverLevel && stack.m_41784_().m_128441_("Entity")) {
            CompoundTag compoundTag= stack.m_41784_().m_128469_("Entity");

            ListTag listtag = compoundTag.m_128437_("Pos", 6);
            // The stored position is replaced by the target block's center on x and z, so block
            // (10, 64, -3) becomes 10.5, 64.0, -2.5. deserializeNBT below then places the entity
            // there.
            listtag.clear();
            listtag.add(0, DoubleTag.m_128500_((float)blockpos1.m_123341_() + 0.5F));
            listtag.add(1, DoubleTag.m_128500_(blockpos1.m_123342_()));
            listtag.add(2, DoubleTag.m_128500_((float)blockpos1.m_123343_() + 0.5F));

            // The type is looked up from the same stored compound, and the first match is used.
            EntityType<?> type = EntityType.m_20637_(stack.m_41784_().m_128469_("Entity")).stream().toList().get(0);
            Entity entity = type.m_262496_(serverLevel, blockpos1, MobSpawnType.MOB_SUMMONED);
            entity.deserializeNBT(compoundTag);

            // Passing a fresh empty tag drops the "Entity" entry, so the parchment can capture
            // again.
            stack.m_41751_(new CompoundTag());
            stack.m_41787_();
            // The game event is sent at the clicked position, not at the spawn position.
            context.m_43725_().m_142346_(context.m_43723_(), GameEvent.f_157810_, blockpos);
            System.out.println("OutPut Checked");
        }

        return super.onItemUseFirst(stack, context);
    }


    public static boolean isFull(ItemStack itemStack){
        return itemStack.m_41784_().m_128441_("Entity");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {

        if(stack.m_41784_().m_128441_("Entity")){
            components.add(Component.m_237115_("Entity: " + stack.m_41784_().m_128469_("Entity")));

        } else components.add(Component.m_237115_("Entity: " + "Void"));

        if(stack.m_41784_().m_128441_("Entity")){
            components.add(Component.m_237115_(stack.m_41784_().m_128469_("Entity").m_128469_("CutomName").m_128461_("text")+""));

        }
        super.m_7373_(stack, level, components, tooltipFlag);
    }
}
