/*
 * Relic item whose passive hands flux from itself to the relics in the player's inventory and
 * whose active flips the server's weather. The passive does nothing unless super.passiveAbility
 * returns true. The active always ends by returning super.activeAbility, so the base class's
 * result is what callers see.
 */
package net.drasanix.immortalobsidian.item.relique;

import net.drasanix.immortalobsidian.util.FluxApi.AbstractRelicItem;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.drasanix.immortalobsidian.util.FluxApi.IRelic;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ArcaneMatrix extends AbstractRelicItem {
    public ArcaneMatrix(Item.Properties properties, int capacity, int consumption, int cd, float ca) {
        super(properties, capacity, consumption, cd, ca);
    }

    // Transfère 100 de flux de cette relique vers chaque relique de l'inventaire du joueur
    @Override
    public boolean passiveAbility(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, @Nullable int i) {
        // Both stacks' flux is checked before each move, so transfers stop as soon as this relic
        // can't give 100 more. With 3 eligible relics, at most 300 leaves this stack per call.
        // True is returned even when nothing moved.
        if (super.passiveAbility(stack, level, entity, i)) {
            if (entity instanceof Player player) {
                for(int k = 0; k < player.m_150109_().f_35974_.size(); ++k) {
                    ItemStack itemStack = player.m_150109_().f_35974_.get(k);
                    if (!itemStack.m_41619_() && itemStack.m_41720_() instanceof IRelic && FluxHelper.canAlterFlux(itemStack, 100) && FluxHelper.canAlterFlux(stack, -100)) {
                        FluxHelper.addFlux(itemStack, 100);
                        FluxHelper.consumeFlux(stack, 100);
                    }
                }
            }
            return true;
        } else return false;
    }

    // Bascule la météo : orage -> temps clair, sinon -> orage
    @Override
    public ItemStack activeAbility(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        // Weather changes only on a ServerLevel when m_5776_ is false. Each branch draws one
        // duration from a ServerLevel constant through m_142737_ and passes 0 for the other.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            if(level.m_46470_()) {
                serverLevel.m_8606_(ServerLevel.f_263704_.m_142737_(), 0, false, false);
            } else {
                serverLevel.m_8606_(0, ServerLevel.f_263755_.m_142737_(), true, true);
            }
        }
        // super runs after the weather change, whichever branch was taken.
        return super.activeAbility(stack, level, livingEntity, timeLeft);
    }
}
