// Stand-in for Forge's ItemModelProvider (host API, not its real code): item models under models/item.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        super(output, modid, "item", ItemModelBuilder::new, helper);
    }

    @Override
    public String m_6055_() {
        return "Item Models: " + modid;
    }
}
