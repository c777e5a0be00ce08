package com.zenroro.launcher.shortcuts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An app shortcut read from the app's shortcuts XML (a &lt;shortcut&gt; element and its
 * &lt;intent&gt;), for platforms whose launcher API cannot list them.
 */
public class ShortcutInfoCompatBackport {
    private static final String NS = "http://schemas.android.com/apk/res/android";

    private final String mPackageName;
    private final String mId;
    private final Intent mIntent = new Intent(Intent.ACTION_MAIN);

    /** Reads the shortcut at the parser's current &lt;shortcut&gt; start tag, up to its end tag. */
    public ShortcutInfoCompatBackport(Context context, Resources res, String packageName,
            ComponentName activity, XmlResourceParser parseXml) throws XmlPullParserException, IOException {
        mPackageName = packageName;
        mId = parseXml.getAttributeValue(NS, "shortcutId");
        int depth = parseXml.getDepth();
        int type;
        while ((type = parseXml.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parseXml.getDepth() > depth)) {
            if (type == XmlPullParser.START_TAG && "intent".equals(parseXml.getName())) {
                String action = parseXml.getAttributeValue(NS, "action");
                String targetPackage = parseXml.getAttributeValue(NS, "targetPackage");
                String targetClass = parseXml.getAttributeValue(NS, "targetClass");
                String data = parseXml.getAttributeValue(NS, "data");
                if (action != null) {
                    mIntent.setAction(action);
                }
                if (targetPackage != null && targetClass != null) {
                    mIntent.setComponent(new ComponentName(targetPackage, targetClass));
                }
                if (data != null) {
                    mIntent.setData(Uri.parse(data));
                }
            }
        }
    }

    public String getId() {
        return mId;
    }

    /** The intent that starts the shortcut. */
    public Intent makeIntent() {
        return new Intent(mIntent).setPackage(mPackageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** A copy of the intent without its package, so that it resolves against any app. */
    public static Intent stripPackage(Intent intent) {
        Intent copy = new Intent(intent);
        copy.setPackage(null);
        return copy;
    }
}
