/*
 * Reads the default channel buffer size once, when the class loads, from a system property.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    public static final int DEFAULT_BUFFER;
    static {
        // The default is 64 and the allowed range is 1 to 2147483646, which fits in an int, so the
        // cast keeps the value.
        int systemProp = (int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer",64L,1L,2147483646L);
        DEFAULT_BUFFER = systemProp;
    }
}
