/*
 * Records purchase, subscription and ad-removal state in default shared preferences and in static
 * flags on store classes. It broadcasts a prime-granted action the first time a purchase or
 * subscription is stored. Before a gated feature, it decides whether to open PrimeActivity, show a
 * rate dialog or let the caller proceed. That choice uses a country check cached for the process,
 * a random-free preference, a rate-flag preference and a marker file under the external files
 * directory. checkHasRate turns off rate prompts when a recorded press is over ten seconds old,
 * and verifyPurchase checks an RSA signature over purchase data.
 */
package com.zenroro.launcher.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimeActivity;
import com.zenroro.launcher.util.AppUtil;
import com.test3dwallpaper.store.wallpaper3dStoreMain;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import unnamed.BuilderHelper;
import unnamed.ErrorReporter;
import unnamed.PrefsHelper;
import unnamed.ExceptionHandler;
import unnamed.Logger2;

public abstract class Security {
    /**
     * In-memory copy of the stored click counter; while it is 0 it is reloaded from preferences on
     * each call.
     */
    private static int sCount = 0;
    /**
     * A value of -1 means no press is recorded; checkHasRate resets both timestamps to -1 on every
     * call.
     */
    public static long sRatePressedTimes = -1;
    public static long sRateNoAdPressedTimes = -1;
    /**
     * Index 0 says whether the country check has run in this process, and index 1 holds its
     * result; index 1 is only read after index 0 is set.
     */
    private static final boolean[] sNoExculdeInit = {false, true};

    public static void checkHasRate(AppCompatActivity appCompatActivity) {
        // Example: a press at time t checked at t+12000 gives 12000 > 10000, so the flag is
        // cleared and the marker file is made; at t+5000 nothing is stored, but the timestamps are
        // still reset.
        if ((sRatePressedTimes != -1 && System.currentTimeMillis() - sRatePressedTimes > 10000) || ((sRateNoAdPressedTimes != -1 && System.currentTimeMillis() - sRateNoAdPressedTimes > 10000))) {
            PrefsHelper.getInstance(appCompatActivity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
            StringBuilder builder = new StringBuilder().append(appCompatActivity.getExternalFilesDir(null));
            // The marker file keeps the decision outside preferences, and the show methods check
            // for it and clear the flag again if it exists.
            File rateFlag = new File(BuilderHelper.concat(File.separator, ".rate_prime/", builder));
            if (!rateFlag.exists()) {
                try {
                    rateFlag.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The reset is unconditional, so a press only counts for the next call.
        sRatePressedTimes = -1;
        sRateNoAdPressedTimes = -1;
    }

    public static void setPruchased(AppCompatActivity mActivity) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        String storeTag = KKStoreTabHostActivity.storeTag;
        KKStoreTabHostActivity.isPurchased = true;
        wallpaper3dStoreMain.isPurchased = true;
        Logger2.isPurchased = true;
        // The stored flag is read before the commit below, so the broadcast fires only when the
        // flag goes from false to true.
        if (!PreferenceManager.getDefaultSharedPreferences(mActivity).getBoolean("is_purchased", false)) {
            Intent intent = new Intent("com.zenroro.launcher.heart.user_got_prime_ACTION");
            intent.setPackage("com.zenroro.launcher.heart");
            mActivity.sendBroadcast(intent);
        }
        // commit writes synchronously, so a later read in the same flow sees true.
        defaultSharedPreferences.edit().putBoolean("is_purchased", true).commit();
    }

    public static void setRemoveAd(AppCompatActivity context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_remove_ad", true).commit();
    }

    public static void setSubscribed(AppCompatActivity mActivity, boolean isSubscribe) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // OR-assignment means passing false never clears a purchase already flagged, while the
        // stored is_subscribed is written exactly as given.
        KKStoreTabHostActivity.isPurchased |= isSubscribe;
        if (isSubscribe) {
            wallpaper3dStoreMain.isPurchased = true;
            Logger2.isPurchased = true;
            if (!PreferenceManager.getDefaultSharedPreferences(mActivity).getBoolean("is_subscribed", false)) {
                Intent intent = new Intent("com.zenroro.launcher.heart.user_got_prime_ACTION");
                intent.setPackage("com.zenroro.launcher.heart");
                mActivity.sendBroadcast(intent);
            }
        }
        defaultSharedPreferences.edit().putBoolean("is_subscribed", isSubscribe).commit();
    }

    /**
     * Returns true when the caller may go on, and false when it has opened PrimeActivity or a rate
     * dialog instead.
     */
    public static boolean showPrimeDialog(Activity activity) {
        if (AppUtil.isPrimeUser(activity) || activity == null) {
            return true;
        }
        boolean[] noExcludeInit = sNoExculdeInit;
        boolean showPrime;
        // Later calls reuse the cached country result without touching telephony or locale.
        if (noExcludeInit[0]) {
            showPrime = noExcludeInit[1];
        } else {
            // On the first call the check is marked done and computed, but showPrime stays false,
            // so the country branch only takes effect from the second call.
            noExcludeInit[0] = true;
            String string = null;
            try {
                // Uses the network country; any exception leaves string null so the locale
                // fallback runs.
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService("phone");
                string = telephonyManager.getNetworkCountryIso().toLowerCase();
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(string)) {
                // Falls back to the first configured locale's country when no network country is
                // available.
                LocaleListCompat locales = ConfigurationCompat.getLocales(activity.getResources().getConfiguration());
                if (!locales.isEmpty()) {
                    string = locales.get(0).getCountry();
                    if (!TextUtils.isEmpty(string)) {
                        string = string.toLowerCase();
                    }
                }
            }
            // Example: "us" gives true and "de" gives false; an empty or missing country gives
            // false.
            noExcludeInit[1] = (TextUtils.isEmpty(string) || !string.contains("us")) ? false : true;
            showPrime = false;
        }
        if (showPrime) {
            PrimeActivity.start(activity);
            return false;
        }
        // Without the prime_random_free preference, every non-prime call goes to the prime screen.
        if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("prime_random_free", false)) {
            PrimeActivity.start(activity);
            return false;
        }
        // Once the rate flag is false, rate prompts are skipped for good.
        if (!PrefsHelper.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true)) {
            return true;
        }
        try {
            File rateFlag = new File(activity.getExternalFilesDir(null) + File.separator + ".rate_prime/");
            // Clearing the flag here means later calls stop at the preference check and skip this
            // file lookup.
            if (rateFlag.exists()) {
                PrefsHelper.getInstance(activity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
                return true;
            }
        } catch (Exception ignored) {
        }
        if (sCount == 0) {
            sCount = PrefsHelper.getInstance(activity).getInt(0, "show_prime_rate_click");
        }
        // Shows the dialog when the counter is a multiple of 5. Example: stored 0 shows it and
        // moves to 1, calls at 1 to 4 pass through, and 5 shows it again.
        if (sCount % 5 == 0) {
            sCount++;
            PrimeRateDialog dialog = new PrimeRateDialog(activity, R.layout.prime_rate_dialog);
            dialog.show();
            dialog.setRateClickListener(new PrimeController$3(activity));
            dialog.setLatterClickListener(new PrimeController$4());
            // The counter is persisted on both branches so the cycle survives restarts.
            PrefsHelper.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return false;
        } else {
            sCount++;
            PrefsHelper.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return true;
        }
    }

    /**
     * Follows the rate-dialog tail of showPrimeDialog without the country and random-free checks,
     * and replaces the dialog title and message text.
     */
    public static boolean showSomePrimeDialog(Activity activity) {
        if (AppUtil.isPrimeUser(activity) || activity == null || !PrefsHelper.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true)) {
            return true;
        }
        try {
            File rateFlag = new File(activity.getExternalFilesDir(null) + File.separator + ".rate_prime/");
            if (rateFlag.exists()) {
                PrefsHelper.getInstance(activity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
                return true;
            }
        } catch (Exception ignored) {
        }
        if (sCount == 0) {
            sCount = PrefsHelper.getInstance(activity).getInt(0, "show_prime_rate_click");
        }
        if (sCount % 5 == 0) {
            sCount++;
            PrimeRateDialog dialog = new PrimeRateDialog(activity, R.layout.prime_rate_dialog);
            dialog.show();
            ((TextView)dialog.findViewById(R.id.rate_title)).setText("Free some prime features");
            ((TextView)dialog.findViewById(R.id.rate_msg)).setText("We have free some prime features,  hope you will like them,\ncould you please give us a 5 stars rating? thanks a lot!");
            dialog.setRateClickListener(new PrimeController$1(activity));
            dialog.setLatterClickListener(new PrimeController$2(0));
            PrefsHelper.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return false;
        } else {
            sCount++;
            PrefsHelper.getInstance(activity).putInt(sCount, "launcher_extra_pre_name", "show_prime_rate_click");
            return true;
        }
    }

    /**
     * Shows the close-ad rate dialog at most once per interval, unless rate prompts are off or the
     * marker file exists.
     */
    public static void tryShowRateByPopupAd(Activity activity) {
        if (!PrefsHelper.getInstance(activity).getBoolean("launcher_extra_pre_name", "show_prime_rate_flag", true)) {
            return;
        }
        try {
            File rateFlag = new File(activity.getExternalFilesDir(null) + File.separator + ".rate_prime/");
            if (rateFlag.exists()) {
                PrefsHelper.getInstance(activity).putBoolean("launcher_extra_pre_name", "show_prime_rate_flag", false);
                return;
            }
        } catch (Exception ignored) {
        }
        // Look up the cached preferences file, creating and caching it on first use
        PrefsHelper prefsHelper = PrefsHelper.getInstance(activity);
        HashMap prefsMap = (HashMap) prefsHelper.prefsMap;
        SharedPreferences preferences = (SharedPreferences) prefsMap.get("launcher_extra_pre_name");
        if (preferences == null) {
            preferences = ((Context) prefsHelper.context).getSharedPreferences("launcher_extra_pre_name", 0);
            prefsMap.put("launcher_extra_pre_name", preferences);
        }
        // The default of -1 makes the elapsed time huge, so the first call always shows the
        // dialog.
        long lastShowTime = preferences.getLong("show_popup_ad_times", -1);
        int count = PrefsHelper.getInstance(activity).getInt(-1, "show_popup_ad_times_count");
        // The interval is 2 hours until the count is stored, then 48. Example: 2 h is 7,200,000 ms
        // and 48 h is 172,800,000 ms, which fits in an int.
        int hour = count == -1 ? 2 : 48;
        if (System.currentTimeMillis() - lastShowTime > hour * 60 * 60 * 1000) {
            // The timestamp is saved before showing, so calls within the window do not stack
            // dialogs.
            PrefsHelper.getInstance(activity).putLong("launcher_extra_pre_name", System.currentTimeMillis(), "show_popup_ad_times");
            PrimeRateDialog dialog = new PrimeRateDialog(activity, R.layout.close_ad_rate_dialog);
            dialog.show();
            dialog.setRateClickListener(new PrimeController$5(activity));
            dialog.setLatterClickListener(new PrimeController$2(1));
            // Storing 0 after the first show switches every later interval to 48 hours.
            if (count == -1) {
                PrefsHelper.getInstance(activity).putInt(0, "launcher_extra_pre_name", "show_popup_ad_times_count");
            }
        }
    }

    /**
     * str is the signed data and str2 its Base64 signature; the result is true only if both are
     * non-empty, decode and verify, and any failure gives false.
     */
    public static boolean verifyPurchase(String str, String str2) throws IOException {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY") || TextUtils.isEmpty(str2)) {
            return false;
        }
        PublicKey publicKey;
        try {
            byte[] decode = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", 0);
            // The key is parsed as an X.509 SubjectPublicKeyInfo RSA public key.
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
        } catch (NoSuchAlgorithmException e) {
            ExceptionHandler.report(e);
            return false;
        } catch (InvalidKeySpecException e) {
            ErrorReporter.report(e, "Invalid key specification: ");
            return false;
        }
        byte[] signatureBytes;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is treated as a failed
            // check.
            signatureBytes = Base64.decode(str2, 0);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            signature.update(str.getBytes());
            return signature.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            ExceptionHandler.report(e);
            return false;
        } catch (InvalidKeyException | SignatureException ignored) {
            return false;
        }
    }
}
