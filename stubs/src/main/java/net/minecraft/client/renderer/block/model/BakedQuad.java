// Stand-in for Minecraft's BakedQuad (host API, not its real code): a face with its direction and sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(Direction direction, TextureAtlasSprite sprite) {
}
