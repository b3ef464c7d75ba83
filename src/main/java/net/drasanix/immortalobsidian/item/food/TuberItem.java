/*
 * A block-placing food item for the TUBE_WORMS block. Its food properties add a certain
 * WORMS_PREGNANCY effect to the shared TUBER builder, lasting 6000 ticks at amplifier 1. That
 * effect's curative list holds one default MAGMATIC_COCONUT_BROKEN stack.
 */
package net.drasanix.immortalobsidian.item.food;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitEffects;
import net.drasanix.immortalobsidian.init.InitItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;

public class TuberItem extends ItemNameBlockItem {

    private static final MobEffectInstance MEI_WORMS_PREGNANCY = new MobEffectInstance(InitEffects.WORMS_PREGNANCY.get(),
            6000, 1, false, false,true);

    public TuberItem(Item.Properties properties) {
        // foodPropertiesTuber runs as an argument expression before the superclass constructor,
        // which is why it is static.
        super(InitBlocks.TUBE_WORMS.get(), properties.m_41489_(foodPropertiesTuber()));
    }

    public static FoodProperties foodPropertiesTuber(){
        List<ItemStack> itemStackList = new ArrayList<>();
        itemStackList.add(InitItems.MAGMATIC_COCONUT_BROKEN.get().m_7968_());

        // The list passed here replaces this instance's curative items, so that single stack is
        // the only cure listed.
        MEI_WORMS_PREGNANCY.setCurativeItems(itemStackList);
        return FoodsMod.TUBER.m_38762_(MEI_WORMS_PREGNANCY, 1.0F).m_38767_();
    }
}
