// Stand-in for GeckoLib's GeoArmorRenderer (library API, not its real code): draws nothing.
package software.bernie.geckolib.renderer;

import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
    public GeoArmorRenderer(GeoModel<T> model) {
        super(new ModelPart(Map.of("hat", new ModelPart(Map.of()))));
    }

    /**
     * All four arguments are ignored, where GeckoLib keeps them for the next render.
     */
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
    }
}
