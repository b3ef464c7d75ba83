// Stand-in for the value enums of Minecraft's vanilla block properties (Half, StairsShape, SlabType, AttachFace, DoorHingeSide):
// the building blocks carry them so that their states (and the datagen's block state files) are the vanilla ones.
package net.minecraft.world.level.block.state.properties;

public final class VanillaShapes {
    public enum Half { TOP, BOTTOM }
    public enum StairsShape { STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT }
    public enum SlabType { TOP, BOTTOM, DOUBLE }
    public enum AttachFace { FLOOR, WALL, CEILING }
    public enum DoorHingeSide { LEFT, RIGHT }

    public static final EnumProperty<Half> HALF = EnumProperty.m_61587_("half", Half.class);
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
}
