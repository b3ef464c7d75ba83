// Stand-in for Minecraft's AttributeMap (host API, not its real code): an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values.forEach((a, v) -> instances.put(a, new AttributeInstance(a, v)));
    }

    public AttributeInstance get(Attribute attribute) { return instances.get(attribute); }

    public double getValue(Attribute attribute) {
        AttributeInstance i = instances.get(attribute);
        return i != null ? i.m_22135_() : attribute.m_22082_();
    }
}
