// STAND-IN for the ad network SDK (not rebuilt): the fallback ad source. It has no ad ready, so
// showFallback is never reached; if called it shows nothing.
package j;

public class AdHelper {
    private static final AdHelper sInstance = new AdHelper();

    public static AdHelper getInstance() {
        return sInstance;
    }

    public boolean isAdReady() {
        return false;
    }

    public void showFallback() {
    }
}
