// Stand-in for Forge's CapabilityToken (host API, not its real code): names the type argument of its anonymous subclass.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return t instanceof Class<?> c ? c.getName() : t.getTypeName();
    }
}
