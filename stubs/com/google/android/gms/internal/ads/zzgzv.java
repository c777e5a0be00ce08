// STAND-IN for the Google Mobile Ads SDK (not rebuilt; no registry reached here serves it).
// The SDK's error for a malformed protocol message (ThrowHelper throws it).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzgzv extends IOException {
    public zzgzv(String message) {
        super(message);
    }
}
