// Stand-in for Minecraft's PlayerRenderer (host API, not its real code): holds a player model; draws nothing.
package net.minecraft.client.renderer.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // Unlike Minecraft, the model's parts are empty rather than baked from a player layer,
        // slim changes nothing, and no layers are added.
        super(context, new PlayerModel<>(playerRoot(), slim), 0.5F);
    }

    private static ModelPart playerRoot() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : new String[]{"hat", "jacket", "left_sleeve", "right_sleeve", "left_pants", "right_pants"}) {
            parts.put(name, new ModelPart(Map.of()));
        }
        return new ModelPart(parts);
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) {
        // This stub always returns the Steve skin, whereas Minecraft returns the player's own
        // skin.
        return new ResourceLocation("textures/entity/player/wide/steve.png");
    }
}
