/*
 * A wooden-tier digging tool over blocks in the MINEABLE_WITH_MULTITOOL tag. Hitting an entity and
 * mining a block both call m_41622_ on the stack, with a callback that gives the player a
 * MAGMATIC_COCONUT_BROKEN stack, and both play the same sound. Using the item spawns a CoccoEntity
 * from the player, but only when the level's f_46443_ is false.
 */
package net.drasanix.immortalobsidian.item;

import net.drasanix.immortalobsidian.entity.CoccoEntity;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.util.TagsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CoccoItem extends DiggerItem {
    /**
     * DAMAGE is passed to the superclass as the attack value and is also dealt directly to the
     * target on each hit.
     */
    private static final float DAMAGE = 4.5F;
    private static final float ATTACK_SPEED = -2.8F;
    private static final int MAX_USI = 4;

    public CoccoItem(Item.Properties properties) {
        super(DAMAGE, ATTACK_SPEED, Tiers.WOOD, TagsMod.Blocks.MINEABLE_WITH_MULTITOOL, properties.m_41487_(1).m_41503_(MAX_USI));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Both casts here require the attacker to be a Player; any other LivingEntity throws
        // ClassCastException.
        target.m_6469_(target.m_9236_().m_269111_().m_269075_((Player) attacker), DAMAGE);
        // The callback gets the player, calls m_21190_ with m_7655_, and adds a
        // MAGMATIC_COCONUT_BROKEN stack to the inventory.
        stack.m_41622_(1, (Player) attacker, player -> {
            player.m_21190_(player.m_7655_());
            player.m_150109_().m_36054_(new ItemStack(InitItems.MAGMATIC_COCONUT_BROKEN.get()));
        });
        attacker.m_5496_(SoundEvents.f_12630_, 1.0F, 1.0F);
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // m_41622_ is called only when f_46443_ is false and the block's m_60800_ value is
        // nonzero, while the sound below plays in every case.
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(1, (Player) entity, player -> {
                player.m_21190_(player.m_7655_());
                player.m_150109_().m_36054_(new ItemStack(InitItems.MAGMATIC_COCONUT_BROKEN.get()));
            });
        }
        entity.m_5496_(SoundEvents.f_12630_, 1.0F, 1.0F);
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // m_37446_ receives the stack before m_41774_ shrinks it by one, so the entity gets the
        // stack before the count drops.
        if (!world.f_46443_) {
            CoccoEntity coccoEntity = new CoccoEntity(world, player);
            coccoEntity.m_37446_(stack);
            stack.m_41774_(1);
            coccoEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            world.m_7967_(coccoEntity);
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // The flag comes from world.f_46443_, so the client and the server pass different values
        // for the same use.
        return InteractionResultHolder.m_19092_(stack, world.f_46443_);
    }
}
