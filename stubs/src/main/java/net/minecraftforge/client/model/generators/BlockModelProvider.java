// Stand-in for Forge's BlockModelProvider (host API, not its real code): block models under models/block.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        super(output, modid, "block", BlockModelBuilder::new, helper);
    }

    @Override
    public String m_6055_() {
        return "Block Models: " + modid;
    }
}
