package net.drasanix.immortalobsidian.machine;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.init.InitTabs;
import net.minecraft.world.item.ItemStack;

class CreativeTabTest extends JobTest {
    @Test
    void tabListsTheModsItemsEachStackOnce() {
        // the game refuses a tab that hands it the same stack (item and tag) twice
        List<ItemStack> shown = assertDoesNotThrow(() -> InitTabs.IMMORTALOBSIDIAN_TAB.get().m_260957_());
        Set<String> ids = shown.stream().map(s -> s.m_41720_().toString()).collect(Collectors.toSet());
        Set<String> notShown = InitItems.ITEMS.getEntries().stream().filter(o -> !ids.contains(o.get().toString()))
                .map(o -> o.getId().m_135815_()).collect(Collectors.toCollection(TreeSet::new));
        assertEquals(Set.of("black_mais_crop", "cloudberry_bush", "emberdark_portal", "momo_juice", "munition", "steel_ingot",
                "sweet_lyxy_bush", "tube_worms"), notShown);
        // flux items are shown plain and then as their default stack, which carries its flux in the tag
        List<ItemStack> drills = shown.stream().filter(s -> s.m_150930_(InitItems.IMMORTAL_OBSIDIAN_DRILL.get())).toList();
        assertEquals(2, drills.size());
        assertNull(drills.get(0).m_41783_());
        assertTrue(drills.get(1).m_41783_().m_128441_("Flux"));
        assertEquals(InitItems.IMMORTAL_OBSIDIAN_INGOT.get(), InitTabs.IMMORTALOBSIDIAN_TAB.get().m_40787_().m_41720_());
    }
}
