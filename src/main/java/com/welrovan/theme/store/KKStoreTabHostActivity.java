package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The theme store screen.
 */
public class KKStoreTabHostActivity extends AppCompatActivity {
    /** Set once the user bought prime or subscribed; the store then offers prime themes freely. */
    public static boolean isPurchased;
    /** Tag of the store build. */
    public static String storeTag = "";
}
