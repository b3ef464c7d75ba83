/*
 * A machine block entity that turns one item into another while it stores or spends flux energy.
 * Slot 0 holds the input, slot 1 the output and slot 2 fuel items that refill a fuel counter. Each
 * tick, tickChild returns early if the machine block is not assembled. Otherwise it reloads fuel,
 * picks a recipe for slot 0 and checks flux. Then it either counts down a running exchange and
 * finishes it with doExchange, or starts a new one. exchangeTime and fuel are exposed to the menu
 * through ContainerData and are saved with the items.
 */
package net.drasanix.immortalobsidian.block.flux.exchange;

import java.util.ArrayList;
import java.util.List;

import net.drasanix.immortalobsidian.block.base.machine.MachineBlock;
import net.drasanix.immortalobsidian.block.base.machine.MachineEntity;
import net.drasanix.immortalobsidian.init.InitBlockEntities;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.menu.FluxExchangeMenu;
import net.drasanix.immortalobsidian.util.FluxApi.FluxBlockEntity;
import net.drasanix.immortalobsidian.util.FluxApi.FluxHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public class FluxExchangeEnity extends MachineEntity {

    /**
     * The counter is set to this value when a fuel item is used, and each started recipe subtracts
     * its own fuel cost from it.
     */
    public static final int MAX_FUEL = 40;

    private int exchangeTime;
    /**
     * Static, so all instances share it. The recipe scan overwrites it with the time of the last
     * matching recipe.
     */
    public static int exchangeTimeMax = 1;
    /**
     * The item slot 0 held when the current run started. A run finishes only if slot 0 still holds
     * it.
     */
    private Item ingredient;
    private int fuel;


    public FluxExchangeEnity(BlockPos pos, BlockState blockState) {
        super(InitBlockEntities.FLUX_EXCHANGE.get(), pos, blockState, 60000, 10000);

        // Three slots: 0 is the input, 1 the output and 2 the fuel.
        this.items = NonNullList.m_122780_(3, ItemStack.f_41583_);

        // Index 0 is the remaining exchange time and index 1 the fuel. Other indexes read 0, and
        // writes to them are ignored.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                switch (pIndex) {
                    case 0:
                        return FluxExchangeEnity.this.exchangeTime;
                    case 1:
                        return FluxExchangeEnity.this.fuel;
                    default:
                        return 0;
                }
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0:
                        FluxExchangeEnity.this.exchangeTime = pValue;
                        break;
                    case 1:
                        FluxExchangeEnity.this.fuel = pValue;
                        break;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }


    public int m_6643_() {
        return items.size();
    }

    public boolean m_7983_() {
        for (ItemStack itemstack : items) {
            if (!itemstack.m_41619_()) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // Exchange time is stored as a short and fuel as a byte, so both must stay in those
        // ranges. MAX_FUEL of 40 and recipe times of up to 1000 fit.
        nbt.m_128376_("ExchangeTime", (short) this.exchangeTime);
        ContainerHelper.m_18973_(nbt, items);
        nbt.m_128344_("Fuel", (byte)this.fuel);

        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // The list is rebuilt at the current slot count before loading, so slots missing from the
        // tag end up empty.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(nbt, items);
        this.exchangeTime = nbt.m_128448_("ExchangeTime");
        this.fuel = nbt.m_128445_("Fuel");
    }

    /**
     * Copies every slot into a temporary container so the contents can be spilled at the block
     * position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(3);
        for (int i = 0; i < m_6643_(); i++) {
            inventory.m_6836_(i, m_8020_(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }


    @Override
    public void tickChild(Level level, BlockPos pos, BlockState state, FluxBlockEntity blockEntity) {

        // Nothing runs while the machine block's assembled property is false.
        if (state.m_60734_() instanceof MachineBlock machine && !state.m_61143_(machine.getAssembledProperty()))
            return;

        if (blockEntity instanceof FluxExchangeEnity storageEnity) {

            ItemStack fuelStack = storageEnity.items.get(2);
            // Refuels only when the counter is at zero or below and slot 2 holds a fragment. One
            // fragment is consumed, and the counter is set to 40 rather than increased by 40.
            if (storageEnity.fuel <= 0 && fuelStack.m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get())) {
                storageEnity.fuel = MAX_FUEL;
                fuelStack.m_41774_(1);
                m_155232_(level, pos, state);
            }

            // Lista de Recipes
            List<RecipeExchange> recipeExchanges  = new ArrayList<RecipeExchange>();

            // The list is rebuilt on every tick. The arguments are fluxInput, flux amount, input
            // item, output item, time in ticks and fuel cost. This first recipe adds flux to
            // storage, and the other three take flux from it.
            recipeExchanges.add(new RecipeExchange(true,
                    100,
                    InitItems.OBSIDIAN_FLUX_FLAKES.get(),
                    InitItems.OBSIDIAN_FLAKES.get(),
                    20,
                    1));

            recipeExchanges.add(new RecipeExchange(false,
                    100,
                    InitItems.OBSIDIAN_FLAKES.get(),
                    InitItems.OBSIDIAN_FLUX_FLAKES.get(),
                    100,
                    2));

            recipeExchanges.add(new RecipeExchange(false,
                        10000,
                    InitItems.RAW_UMBRION_SCARLATITE.get(),
                    InitItems.UMBRION_SCARLATITE.get(),
                    500,
                    10));

            recipeExchanges.add(new RecipeExchange(false,
                    20000,
                    InitItems.CLOUDBERRY.get(),
                    InitItems.RAINBOW_CLOUDBERRY.get(),
                    1000,
                    10));

            // Valor se tiver recipe
            boolean hasRecipe = false;
            RecipeExchange recipeExchange = null;
            // Every recipe is checked, and the last one that matches slot 0 wins. If none matches,
            // recipeExchange stays null.
            for (RecipeExchange r : recipeExchanges) {
                if (storageEnity.m_8020_(0).m_150930_(r.getItemInput())) {
                    hasRecipe = true;
                    recipeExchange = r;
                    exchangeTimeMax = r.getTime();
                }
            }

            // Valor se tem a quantidade de energia suficiente
            boolean hasFlux;
            // Flux-producing recipes need free space of at least their flux instead.
            if ((recipeExchange != null && !recipeExchange.isFluxInput())) {
                // Flux-consuming case: for example, the scarlatite recipe needs at least 10000
                // stored.
                hasFlux = FluxHelper.getFluxStored(storageEnity) >= recipeExchange.getFlux();
            } else if (recipeExchange != null) {
                // Flux-producing case: with capacity C, the flake recipe that adds 100 needs at
                // most C minus 100 already stored.
                hasFlux = FluxHelper.getFluxStored(storageEnity) <= FluxHelper.getMaxFluxStored(storageEnity) - recipeExchange.getFlux();
            } else {
                // Without a recipe, flux is not checked, and hasRecipe being false keeps a new run
                // from starting.
                hasFlux = true;
            }

            boolean isExchanging = storageEnity.exchangeTime > 0;
            ItemStack ingredientStack = storageEnity.items.get(0);

            // The countdown finishes by running doExchange. The run is cancelled early when slot 0
            // no longer matches a recipe or slot 0 no longer holds the item it held at the start.
            if (isExchanging) {
                // A run started with time 20 reaches zero, and can finish, on the 20th tick after
                // it started.
                storageEnity.exchangeTime--;
                boolean isDone = storageEnity.exchangeTime == 0;

                if (isDone && hasRecipe && ingredientStack.m_150930_(storageEnity.ingredient)) {
                    doExchange(recipeExchange, storageEnity);
                    level.m_46796_(1035, pos, 0);
                    m_155232_(level, pos, state);
                } else if (!hasRecipe || !ingredientStack.m_150930_(storageEnity.ingredient)) {
                    storageEnity.exchangeTime = 0;
                    m_155232_(level, pos, state);
                }
            } else if (hasRecipe && storageEnity.fuel > 0 && hasFlux && validOutput(storageEnity.items.get(1), recipeExchange.getItemOutput())) {
                // Fuel only has to be above zero to start a run, so it can fall below zero. For
                // example, 5 minus a cost of 10 leaves -5, which lets the next tick refuel.
                storageEnity.fuel -= recipeExchange.getFuel();
                storageEnity.exchangeTime = recipeExchange.getTime();
                storageEnity.ingredient = ingredientStack.m_41720_();
                m_155232_(level, pos, state);
            }
        }
    }

    /**
     * Accepts one more output when slot 1 is empty or holds the same item with fewer than 64,
     * whatever that item's own stack limit is.
     */
    private static boolean validOutput(ItemStack item, Item output) {
        if (item.m_150930_(output) && item.m_41613_() < 64)
            return true;
        if (item.m_41619_())
            return true;

        return false;
    }

    /**
     * Rechecks flux and slot 0 at completion, because both may have changed during the countdown.
     * It then consumes one input, adds or removes the recipe's flux and adds one output item,
     * creating a new stack when slot 1 is empty.
     */
    private static void doExchange(RecipeExchange r, FluxExchangeEnity entity) {
        if (r.isFluxInput()) {

            if (FluxHelper.getFluxStored(entity) <= FluxHelper.getMaxFluxStored(entity) - r.getFlux() &&
                    entity.m_8020_(0).m_150930_(r.getItemInput()) ) {
                if (validOutput(entity.m_8020_(1), r.getItemOutput())) {
                    entity.m_8020_(0).m_41774_(1);
                    FluxHelper.receiveFlux(entity, r.getFlux(),false);
                    if (entity.m_8020_(1).m_41619_()) {
                        entity.m_6836_(1, r.getItemOutput().m_7968_());
                    } else {
                        entity.m_8020_(1).m_41769_(1);
                    }
                }
            }
        } else {
            // Flux-consuming branch: the same steps as the branch above, but it needs at least the
            // recipe's flux in storage and extracts that amount.
            if (FluxHelper.getFluxStored(entity) >= r.getFlux() &&
                    entity.m_8020_(0).m_150930_(r.getItemInput()) ) {
                if (validOutput(entity.m_8020_(1), r.getItemOutput())) {
                    entity.m_8020_(0).m_41774_(1);
                    FluxHelper.extractFlux(entity, r.getFlux(),false);
                    if (entity.m_8020_(1).m_41619_()) {
                        entity.m_6836_(1, r.getItemOutput().m_7968_());
                    } else {
                        entity.m_8020_(1).m_41769_(1);
                    }
                }
            }
        }
    }

    /**
     * Slot 2 accepts only the fragment, and slots 0 and 1 accept any stack.
     */
    public boolean m_7013_(int index, ItemStack stack) {
        if (index == 2) {
            return stack.m_150930_(InitItems.MAGMA_SHELL_FRAGMENT.get());
        }

        return true;
    }


    @Override
    public Component m_5446_() {
        return Component.m_237115_("Flux Exchange").m_130940_(ChatFormatting.DARK_PURPLE);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets the shared data object, so it reads exchangeTime and fuel through the
        // indexes defined in the constructor.
        return new FluxExchangeMenu(id, inventory, this, this, this.data);
    }

    /**
     * Holds the values of one recipe. The constructor overwrites every default, and there are no
     * setters.
     */
    private static class RecipeExchange {

        private int flux = 0;
        private boolean fluxInput = true;
        private int time = 0;
        private int fuel = 0;
        private Item itemInput = null;
        private Item itemOutput = null;

        public RecipeExchange(boolean fluxInput, int flux, Item itemInput, Item itemOutput, int time, int fuel) {
            this.fluxInput = fluxInput;
            this.flux = flux;
            this.itemInput = itemInput;
            this.itemOutput = itemOutput;
            this.time = time;
            this.fuel = fuel;
        }

        public int getFlux() {
            return flux;
        }

        public boolean isFluxInput() {
            return fluxInput;
        }

        public Item getItemInput() {
            return itemInput;
        }

        public Item getItemOutput() {
            return itemOutput;
        }

        public int getTime() {return time;}

        public int getFuel() {return fuel;}
    }

}
