/*
 * Static helpers that each throw an exception at once and never return, so a caller can raise a
 * given exception type with its message in a single call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzgzv;
import com.google.common.base.VerifyException;

import java.security.GeneralSecurityException;

public final class ThrowHelper {
    public static void throwRemoteException() throws RemoteException {
        throw new RemoteException();
    }
    
    public static void throwLengthOverflow(long l) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + l);
    }
    
    public static void throwWithMessage(Object obj, String s) {
        // The message is s followed by obj; for example, ("count=", 5) gives "count=5".
        throw new RuntimeException(new StringBuilder(s).append(obj).toString());
    }
    
    public static void throwVerifyFailure(String str) {
        throw new VerifyException(str);
    }
    
    public static void throwIllegalState(String message, Object obj, Object obj2) {
        // The message, obj and obj2 are joined with no separators between them.
        throw new IllegalStateException(new StringBuilder(message).append(obj).append(obj2).toString());
    }
    
    public static void throwInvalidWireType() throws zzgzv {
        throw new zzgzv("Protocol message tag had invalid wire type.");
    }
    
    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }
    
    public static void throwSecurityFailure(String s) throws GeneralSecurityException {
        throw new GeneralSecurityException(s);
    }
}
