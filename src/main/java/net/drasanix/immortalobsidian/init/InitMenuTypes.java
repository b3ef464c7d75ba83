/*
 * Declares the mod's container menu types through a deferred register under the "immortalobsidian"
 * namespace, so each menu type is only built when Forge fires registration on the bus given to
 * register. Every field goes through registerMenuType, which wraps the menu's constructor
 * reference in a Forge menu factory. The returned RegistryObject is how other code reaches the
 * menu type once registration has run. register has to be called with the mod event bus, or every
 * field stays unresolved.
 */
package net.drasanix.immortalobsidian.init;

import net.drasanix.immortalobsidian.gui.menu.FluxExchangeMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxPressMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxPulverizerMenu;
import net.drasanix.immortalobsidian.gui.menu.FluxStorageMenu;
import net.drasanix.immortalobsidian.gui.menu.ManipulatorMenu;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class InitMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "immortalobsidian");

    public static final RegistryObject<MenuType<ManipulatorMenu>> MANIPULATOR =
            registerMenuType("manipulator", ManipulatorMenu::new);

    public static final RegistryObject<MenuType<FluxStorageMenu>> FLUX_STORAGE =
            registerMenuType("flux_storage", FluxStorageMenu::new);

    public static final RegistryObject<MenuType<FluxExchangeMenu>> FLUX_EXCHANGE =
            registerMenuType("flux_exchange", FluxExchangeMenu::new);

    public static final RegistryObject<MenuType<FluxPressMenu>> FLUX_PRESS =
            registerMenuType("flux_press", FluxPressMenu::new);

    public static final RegistryObject<MenuType<FluxPulverizerMenu>> FLUX_PULVERIZER =
            registerMenuType("flux_pulverizer", FluxPulverizerMenu::new);

    /**
     * The supplier delays IForgeMenuType.create until the registry event; IContainerFactory is the
     * Forge factory shape that also receives the extra buffer sent when a menu is opened, which is
     * why constructor references matching that signature are accepted.
     */
    private static <T extends AbstractContainerMenu>RegistryObject<MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory) {
        return MENU_TYPES.register(name, () -> IForgeMenuType.create(factory));
    }

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
