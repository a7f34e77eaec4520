// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Its anonymous subclass names the capability type. */
public abstract class CapabilityToken<T> {
	String getType() {
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
	}
}
