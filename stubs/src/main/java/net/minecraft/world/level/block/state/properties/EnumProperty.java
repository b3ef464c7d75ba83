// Stand-in for Minecraft's EnumProperty (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Collection<T> values) {
        super(name);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> clazz) {
        return new EnumProperty<>(name, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override
    public Collection<T> m_6908_() { return values; }

    /**
     * Unlike Minecraft, enums need not be StringRepresentable; those fall back to their lowercased
     * name.
     */
    @Override
    public String m_6940_(T value) { return value instanceof StringRepresentable s ? s.m_7912_() : value.name().toLowerCase(); }
}
