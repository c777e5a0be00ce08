/*
 * Checks whether the VM is Dalvik, and turns OkHttp protocol lists into a byte string of
 * length-prefixed names.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import okhttp3.Protocol;
import okio.Buffer;

public final class ProtocolUtils implements Cache {
    public static boolean isDalvik() {
        // Android runtimes report Dalvik as the VM name.
        if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
            return true;
        }
        return false;
    }

    public static ArrayList toProtocolStrings(List list) {
        ArrayList filtered = new ArrayList();
        for (Object next : list) {
            // HTTP/1.0 is dropped, and the remaining protocols keep their order.
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                filtered.add(next);
            }
        }
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            names.add(((Protocol) it.next()).toString());
        }
        return names;
    }

    public static byte[] encodeProtocols(List list) throws EOFException {
        Buffer buffer = new Buffer();
        Iterator it = toProtocolStrings(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // One length byte comes before each name, e.g. "http/1.1" becomes 8 followed by its
            // eight characters; only the low 8 bits of the length are written.
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        // Reads back every written byte, which empties the buffer.
        return buffer.readByteArray(buffer.size());
    }
}
