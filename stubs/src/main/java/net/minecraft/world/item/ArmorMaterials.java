// Stand-in for Minecraft's ArmorMaterials (host API, not its real code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

// The mod only names the type (for an EnumCodec over values()); no vanilla material is used.
public enum ArmorMaterials implements StringRepresentable {
    ;

    @Override
    public String m_7912_() {
        return name();
    }
}
