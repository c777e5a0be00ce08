/*
 * Holds a fixed list of sixteen package names in a public array that is read directly and has no
 * accessor.
 */
package com.zenroro.launcher.badge.badgesetting;

/**
 * Packages whose badges are worth showing first: messaging, mail and social apps.
 */
public final class BadgeRecommendedAppsList {
    /**
     * The array is shared, so a write into any slot changes it for every reader.
     */
    public static final String[] recommendedApps = {
            "com.google.android.gm",
            "com.google.android.apps.messaging",
            "com.android.mms",
            "com.whatsapp",
            "com.facebook.orca",
            "com.facebook.katana",
            "org.telegram.messenger",
            "com.instagram.android",
            "com.snapchat.android",
            "com.skype.raider",
            "com.viber.voip",
            "jp.naver.line.android",
            "com.tencent.mm",
            "com.kakao.talk",
            "com.twitter.android",
            "com.microsoft.office.outlook",
    };
}
