/*
 * Binds item property predicates used for model overrides on three items: the pet parchment, the
 * energy gun and the flux battery. Each predicate is a lambda that ItemProperties calls with the
 * stack, level, holder and an int, and it returns a float that models select on. It uses client
 * renderer classes and resolves InitItems entries with get(), so register() must run on the client
 * after items are registered.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.item.flux.EnergyGunItem;
import net.drasanix.immortalobsidian.item.relique.PetParchment;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class InitItemProperties {
    /**
     * The three calls are independent; each registers properties for a different item, so their
     * order does not change the result.
     */
    public static void register() {
        petParchmentItemProperties();

        energyGunItemProperties();

        batteryFluxItemProperties();
    }

    private static void batteryFluxItemProperties() {
        // Maps the remaining charge to one of seven texture states
        ItemProperties.register((Item) InitItems.BATTERY_FLUX.get(), new ResourceLocation("full"), (stack, level, living, id) -> {
            // Starts at 6, which is also what the lambda returns if no branch below matches. For
            // example, a difference of 400 divided by 7 gives 57, which lands in state 5, and a
            // difference of 83 gives 11, which falls through to state 0.
            int state = 6;
            if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 71) state = 6;
            else if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 56) state = 5;
            else if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 45) state = 4;
            else if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 34) state = 3;
            else if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 23) state = 2;
            else if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 12) state = 1;
            else if ((stack.m_41776_() - stack.m_41773_()) / 7 >= 0) state = 0;

            return state;
        });
    }

    private static void energyGunItemProperties() {
        ItemProperties.register((Item) InitItems.ENERGY_GUN.get(), new ResourceLocation("pull"), (stack, level, living, id) -> {
            // With no holder (for example, a stack rendered outside an entity), the draw progress
            // is 0.
            if (living == null) return 0.0F;
            else {
                // A charged gun reports 0. Otherwise the int difference is cast to float before
                // the division, so a difference of 10 over a charge duration of 20 yields 0.5
                // instead of integer 0.
                return EnergyGunItem.isCharged(stack) ? 0.0F : (float) (stack.m_41779_() - living.m_21212_()) / EnergyGunItem.getChargeDuration(stack);
            }
        });
        // Is 1 only while a holder exists, m_6117_() is true, the holder's m_21211_() is this
        // exact stack instance (reference comparison), and the gun is not yet charged.
        ItemProperties.register((Item) InitItems.ENERGY_GUN.get(), new ResourceLocation("pulling"), (stack, level, living, p) -> living != null && living.m_6117_() && living.m_21211_() == stack && !EnergyGunItem.isCharged(stack) ? 1.0F : 0.0F);
        // Also requires a non-null holder, so a charged gun shown without one still reads 0.
        ItemProperties.register((Item) InitItems.ENERGY_GUN.get(), new ResourceLocation("charged"), (stack, level, living, p) -> living != null && EnergyGunItem.isCharged(stack) ? 1.0F : 0.0F);
    }

    private static void petParchmentItemProperties() {
        ItemProperties.register((Item) InitItems.PET_PARCHMENT.get(), new ResourceLocation("full"), (stack, level, living, id) -> {
            Item stackItem = stack.m_41720_();
            // Returns 1 only for a PetParchment stack that isFull() accepts. Any other item, or a
            // parchment that is not full, yields 0.
            if (stackItem instanceof PetParchment item) {
                if (PetParchment.isFull(stack)) return 1.0F;
                else return 0.0F;
            }
            return 0.0F;
        });
    }
}
