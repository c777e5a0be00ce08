package unnamed;

import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzlk;

/**
 * The billing logger's transport (MixedCallbackHolder kind 15): sends each log event through the
 * datatransport runtime, or skips it when the transport could not be set up.
 */
public final class EventLogger {
    public Transport transport;
    public boolean failed;

    public void log(zzlk event) {
        if (failed) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            transport.send(Event.ofData(event));
        } catch (Throwable t) {
            Log.w("BillingLogger", "logging failed.");
        }
    }
}
