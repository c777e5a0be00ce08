/*
 * Resolves an icon theme, from an installed package or from a folder under Logger2.baseDir, and
 * answers drawable lookups for app icons. setThemePackage drives setup: it picks the package and
 * appfilter name, builds a package context, reads optional color and icon-config JSON, fills the
 * component-to-drawable map through initByAppfilter or initByDrawable, then marks init finished
 * and wakes threads parked in waitThemeInitFinish. The getters then hand out backgrounds, overlays
 * and masks, either chosen at random and cached per first letter or matched to an icon's hue.
 * Static helpers keep theme choice and like state in shared preferences and post votes.
 */
package com.welrovan.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.Xml;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.ColorSubScheme;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorPackBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.iconlib.edit.studio.bean.IconConfig;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AsyncHelper;
import unnamed.BitmapColorUtils;
import unnamed.CollectionUtils;
import unnamed.Encodings;
import unnamed.FeedbackRequest;
import unnamed.FgColorListType;
import unnamed.BgColorListType;
import unnamed.IconCfgHandler;
import unnamed.IconColorCache;
import unnamed.IconColorComparator;
import unnamed.IconPackManager;
import unnamed.IoUtils;
import unnamed.ListUtil;
import unnamed.ShapeItem;
import unnamed.StringUtils;
import unnamed.ThemeInfo;
import unnamed.ThemeResourceLoader;
import unnamed.FileUtils;
import unnamed.Logger2;

public class IconThemeManager {
    public static final int VERSION = 0;
    /**
     * Shared by every instance and drawn on only inside synchronized (sCanvas) in maskBackBitmap,
     * because setBitmap retargets it and two threads drawing at once would write into each other's
     * output.
     */
    private static final Canvas sCanvas = new Canvas();
    protected Context mContext;
    protected String mPackageName;
    protected Context mSkinContext;
    /**
     * Key direction depends on mApplyTheme: component name to drawable name when applying a theme,
     * drawable name to component name otherwise. A later entry with the same key replaces the
     * earlier one.
     */
    private final HashMap<String, String> mDrawableMap = new HashMap();
    /**
     * Name of the XML resource read by initByAppfilter; setThemePackage sets it per package and
     * may replace it with the wallpaper-adapter filter name.
     */
    protected String mAppFilter;
    /**
     * Component name to drawable-name prefix; getCalendarDrawableName appends the day of the month
     * to the prefix.
     */
    private final HashMap<String, String> mCalendarMap = new HashMap();
    /**
     * Set from the first iconmask seen and then kept; supportIconMask reports whether it is
     * non-null.
     */
    private Drawable mMaskImg;
    /**
     * Stays 1.0 unless a scale tag parses to a float.
     */
    private float mScale = 1.0f;
    private Drawable mLayerBackDrawable;
    private Drawable mLayerUponDrawable;
    /**
     * Fixed at construction; it picks the key direction of mDrawableMap and whether
     * setThemePackage tries the drawable list before the appfilter.
     */
    protected final boolean mApplyTheme;
    /**
     * Null when the factory cannot be configured; it is used only by the DOM fallback in
     * initByAppfilter.
     */
    private final DocumentBuilder mDocBuilder;
    /**
     * Cache for isLayerTheme: -1 means not yet computed, 0 means no, 1 means yes.
     */
    public int mLayerTheme = -1;
    /**
     * Volatile so a worker thread reading it outside the lock in waitThemeInitFinish sees the
     * write made at the end of setThemePackage.
     */
    public volatile boolean isThemeInitFinish;
    /**
     * True for a theme that lives in a folder under Logger2.baseDir rather than in an installed
     * package; the loaders then try ThemeResourceLoader alongside package resources.
     */
    public boolean mIsZipTheme;
    /**
     * When empty, each reader falls back to the stored name from getThemeFileName.
     */
    public String mThemeFileName;
    public CalendarCfg calendarCfg;
    protected IconConfig iconConfig;
    protected ArrayList<String> mDrawableList;
    /**
     * Attribute value of iconbackcolor to its drawable; getIconBgColorType finds entries by color
     * words inside these keys. Null means no such tag was read.
     */
    protected HashMap<String, Drawable> mIconColorBg;
    /**
     * Hue anchor (0, 60, 120, 180, 240, 320) to background drawable, filled on the first hue
     * lookup and kept, including null entries for missing colors.
     */
    protected final SparseArray<Drawable> mIconColorBgHub = new SparseArray<>();
    /**
     * The same anchors, re-sorted in place on every hue lookup into the order IconColorComparator
     * gives for the icon's hue.
     */
    protected final ArrayList<Integer> mIconColorBgIndex = new ArrayList<>();
    /**
     * Color word to the mIconColorBg key containing it, built once on the first getIconBgColorType
     * call.
     */
    private HashMap<String, String> mIconBackColorNameMap;
    private ArrayList<Drawable> mIconBg;
    /**
     * First character of a component name to the background randomly chosen for it, so names
     * sharing a first letter keep one background for this instance's lifetime.
     */
    private HashMap<String, Drawable> mIconBgOrder;
    private HashMap<String, Drawable> mIconBgPureOrder;
    /**
     * Copy of mIconBg kept only for folder themes whose backgrounds all give -1 from
     * findOpaquePixel; maskBackBitmap tries it before the general list.
     */
    private ArrayList<Drawable> mIconPureBg;
    private HashMap<String, Drawable> mIconUponOrder;
    private HashMap<String, String> mUponColorNameMap;
    private HashMap<String, Drawable> mUponColorImg;
    private final SparseArray<Drawable> mUponColorHub = new SparseArray<>();
    private final ArrayList<Integer> mUPonColorIndex = new ArrayList<>();
    private ArrayList<Drawable> mUponImg;
    /**
     * Created on first need and shared by the three random pickers.
     */
    private Random mRandom;

    /**
     * Builds the DOM parser up front for the appfilter fallback in initByAppfilter; a
     * ParserConfigurationException is swallowed and leaves mDocBuilder null.
     */
    public IconThemeManager(boolean applyTheme) {
        DocumentBuilder docBuilder = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With expansion off, entity references in a parsed appfilter stay as reference nodes
            // instead of being replaced by their text.
            factory.setExpandEntityReferences(false);
            docBuilder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
        }
        mDocBuilder = docBuilder;
        mApplyTheme = applyTheme;
    }

    /**
     * Stores the chosen theme package under the key getThemePackageName reads; commit() writes to
     * disk before returning.
     */
    public static void setThemePackageName(Context context, String themePackage) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String key = "pref_theme_package_name";
            sharedPref.edit().putString(key, themePackage).commit();
        } catch (ClassCastException ex) {
            String key = "pref_theme_package_name";
            sharedPref.edit().putString(key, themePackage).commit();
        }
    }

    /**
     * Writes the theme folder name twice: into device-protected storage, which can be read before
     * the user unlocks the device, and into the regular preference file. prefName equals the file
     * PreferenceManager's default preferences use, so getThemeFileName reads back the second
     * write.
     */
    public static void setThemeFileName(Context context, String themeFileName) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final String key = "theme_file_name";
        String prefName = context.getPackageName() + "_preferences";

        // ContextCompat returns null on platform versions without device-protected storage, and
        // then only the regular file is written.
        Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(context);
        if (deviceContext != null) {
            SharedPreferences devicePrefs = deviceContext.getSharedPreferences(prefName, 0);
            try {
                devicePrefs.edit().putString(key, themeFileName).commit();
            } catch (ClassCastException ex) {
                // Removing the key in the same edit before putting the string clears any old value
                // stored under another type.
                devicePrefs.edit().remove(key).putString(key, themeFileName).commit();
            }
        }

        // MODE_MULTI_PROCESS asks the framework to reload the file if another process changed it
        // on disk since it was cached.
        SharedPreferences webWorldPrefs = context.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
        try {
            webWorldPrefs.edit().putString(key, themeFileName).commit();
        } catch (ClassCastException ex) {
            webWorldPrefs.edit().remove(key).putString(key, themeFileName).commit();
        }

    }


    /**
     * Posts a +1 vote in the background with no callback, so the outcome is never seen here. A
     * theme with no sourceUrl is reported as a third-party theme under thirdPartyName, any other
     * under its name.
     */
    public static void setLikeNumAdd(ThemeInfo themeInfo) {
        Bundle params = new Bundle();
        if (themeInfo.sourceUrl == null) {
            params.putString("product", "Themes");
            params.putString("gaid", "");
            params.putString("class", "third_party_themes");
            params.putString("name", themeInfo.thirdPartyName);
            params.putString("vote", "1");
        } else {
            params.putString("product", "Themes");
            params.putString("gaid", "");
            params.putString("class", "theme");
            params.putString("name", themeInfo.name);
            params.putString("vote", "1");
        }
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.url = "https://feedback.example/vote.php";
        feedbackRequest.params = params;
        feedbackRequest.callback = null;
        AsyncHelper.execute(feedbackRequest);
    }

    /**
     * Same request as setLikeNumAdd with a vote of -1; class and name follow the same sourceUrl
     * rule.
     */
    public static void setLikeNumMin(ThemeInfo themeInfo) {
        Bundle params = new Bundle();
        if (themeInfo.sourceUrl == null) {
            params.putString("product", "Themes");
            params.putString("class", "third_party_themes");
            params.putString("name", themeInfo.thirdPartyName);
            params.putString("vote", "-1");
        } else {
            params.putString("product", "Themes");
            params.putString("gaid", "");
            params.putString("class", "theme");
            params.putString("name", themeInfo.name);
            params.putString("vote", "-1");
        }

        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.url = "https://feedback.example/vote.php";
        feedbackRequest.params = params;
        feedbackRequest.callback = null;
        AsyncHelper.execute(feedbackRequest);
    }

    /**
     * Returns the stored theme package, or a default chosen from the host app's own package name:
     * the first two listed hosts get the alternative default, every other host the plain one,
     * since the third check assigns the value already set.
     */
    public static String getThemePackageName(final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);
        boolean loaderEnabled = ThemeResourceLoader.enabled;
        boolean x1 = TextUtils.equals("com.welrovan.s20.galaxys.launcher",
                context.getPackageName());
        boolean x2 = TextUtils.equals("launcher.launcher.note", context.getPackageName());
        boolean x3 = TextUtils.equals("com.welrovan.plauncher", context.getPackageName());
        String name;

        name = "com.oro.launcher.o";

        if (x1 || x2) {
            name = "com.oro.launcher.o.s8";
        } else if (x3) {
            name = "com.oro.launcher.o";
        }

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final String key = "pref_theme_package_name";

        // getString throws ClassCastException when the key holds a non-string value; the catch
        // removes that value so a later setThemePackageName write stores a string, and returns the
        // default.
        try {
            String value = sharedPref.getString(key, name);
            return value;
        } catch (ClassCastException ex) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove(key).commit();
            return name;
        }
    }

    /**
     * Returns the theme folder name, or an empty string when none is stored or the stored value is
     * not a string; callers treat empty as no folder theme and skip folder lookups.
     */
    public static String getThemeFileName(final Context context) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final String key = "theme_file_name";

        String value;

        value = "";

        try {
            value = sharedPref.getString(key, "");
            return value;
        } catch (ClassCastException ex) {
            sharedPref.edit().remove(key).commit();
        }

        return "";
    }

    /**
     * Like flag per theme, stored under themeName + "_is_like"; false until setThemeIsLike stores
     * one.
     */
    public static boolean getThemeIsLike(Context context, String themeName) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String key = themeName + "_is_like";
        boolean value = sharedPref.getBoolean(key, false);
        return value;
    }

    public static void setThemeIsLike(Context context, String themeName, boolean isLike) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String key = themeName + "_is_like";
        sharedPref.edit().putBoolean(key, isLike).commit();
    }

    /**
     * Returns defaultLikeNum until setThemeLikeNum has stored a count under themeName +
     * "_like_num".
     */
    public static int getThemeLikeNum(Context context, String themeName, int defaultLikeNum) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String key = themeName + "_like_num";
        int value = sharedPref.getInt(key, defaultLikeNum);
        return value;
    }

    public static void setThemeLikeNum(Context context, String themeName, int num) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String key = themeName + "_like_num";
        sharedPref.edit().putInt(key, num).commit();
    }

    /**
     * Returns what saveDefaultDockCN stored under key, or an empty string.
     */
    public static String getDefaultDockCN(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sharedPref.getString(key, "");
        return value;
    }

    /**
     * Stores the ComponentName.toString() form, not flattenToString(), so readers get that text
     * back as is.
     */
    public static void saveDefaultDockCN(Context context, String key, ComponentName cn) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString(key, cn.toString()).commit();
    }

    /**
     * Sets the had-changed-theme flag; if the first commit throws for any reason, the key is
     * removed and rewritten in a single edit.
     */
    public static void setPrefHadChangeTheme(final Context context) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        final String key = "pref_had_change_theme";
        try {
            sharedPref.edit().putBoolean(key, true).commit();
            return;
        } catch (Exception e) {
        }
        sharedPref.edit().remove(key).putBoolean(key, true).commit();
    }

    @Nullable
    public static File getThemeRes(String themeName, String icon_pack_cfg) {
        StringBuilder builder = new StringBuilder();
        builder.append(Logger2.baseDir);
        builder.append(themeName);
        builder.append("/");
        builder.append(icon_pack_cfg);
        File f = null;
        final String path =
                builder.toString();

        try {
            f = new File(path);
            if (f.exists())
                return f;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of frontBitmap: backBitmap stretched to fill it,
     * then frontBitmap centered on top, first cut by maskBitmap when one is given. frontBitmap is
     * recycled before returning, so callers must not use it afterwards; backBitmap and maskBitmap
     * are left alone. A missing or recycled back or front returns null and recycles nothing.
     */
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap, final Bitmap maskBitmap) {
        if (backBitmap == null || backBitmap.isRecycled()
                || frontBitmap == null || frontBitmap.isRecycled()) {
            return null;
        }
        // Keeps the caller's bitmap, since frontBitmap may be swapped for the masked copy below.
        Bitmap sourceBitmap = frontBitmap;
        final Bitmap bitmap =
                Bitmap.createBitmap(frontBitmap.getWidth(), frontBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        final Paint paint = new Paint();
        final int backWidth = backBitmap.getWidth();
        final int backHeight = backBitmap.getHeight();
        // With ratio 1.0 the centered rectangle equals the whole output: a 192x192 front gives
        // destRect2 (0, 0, 192, 192). A smaller ratio would inset it evenly on all sides.
        final float ratio = 1.0f;
        final int frontWidth = (int)(frontBitmap.getWidth() * ratio);
        final int frontHeight = (int)(frontBitmap.getHeight() * ratio);
        final Rect backRect = new Rect(0, 0, backWidth, backHeight);
        final Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect frontRect2 = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());
        final Rect destRect2 = new Rect((bitmap.getWidth() - frontWidth) / 2, (bitmap.getHeight() - frontHeight) / 2, (bitmap.getWidth() + frontWidth) / 2, (bitmap.getHeight() + frontHeight) / 2);
        canvas.drawBitmap(backBitmap, backRect, bitmapRect, paint);
        // Masking copies the front into paint2, then draws the mask with DST_OUT, which scales
        // each destination pixel by one minus the mask's alpha: opaque mask pixels erase the icon,
        // transparent ones keep it.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            final int width = frontBitmap.getWidth();
            final int height = frontBitmap.getHeight();
            final Bitmap paint2 =
                    Bitmap.createBitmap(frontBitmap.getWidth(), frontBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas mCanvas = new Canvas(paint2);
            mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            final Paint mPaint = new Paint();
            final int maskWidth = maskBitmap.getWidth();
            final int maskHeight = maskBitmap.getHeight();
            final Rect mBitmapRect2 = new Rect(0, 0, width, height);
            mCanvas.drawBitmap(frontBitmap, mBitmapRect2, destRect2, mPaint);
            final Rect mMaskRect = new Rect(0, 0, maskWidth, maskHeight);
            paint2.setHasAlpha(true);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mCanvas.drawBitmap(maskBitmap, mMaskRect, destRect2, mPaint);
            // The original front is recycled here and replaced by the masked copy; sourceBitmap
            // still points at the original, which is why the later recycle checks isRecycled
            // first.
            if (!frontBitmap.isRecycled()) {
                frontBitmap.recycle();
            }
            frontBitmap = paint2;
        }
        canvas.drawBitmap(frontBitmap, frontRect2, destRect2, paint);
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * Both getters hand out the same live map, not a copy, so callers see and can change the
     * loaded mapping.
     */
    public final HashMap<String, String> getmDrawableMap() {
        return mDrawableMap;
    }

    public final HashMap<String, String> getDrawableHashMap() {
        return mDrawableMap;
    }

    /**
     * Reads the skin package's XML resource named "drawable" into mDrawableList in document order.
     * mDrawableList must be non-null, as initByDrawable ensures; a missing resource makes getXml
     * throw, and initByDrawable swallows that.
     */
    public final void loadDrawableList() {
        int xmlId = mSkinContext.getResources().getIdentifier("drawable", "xml", mPackageName);
        XmlPullParser parser = mSkinContext.getResources().getXml(xmlId);

        int eventType;
        try {
            // Advances past the start so the loop begins on the first real event; a parse or read
            // error here ends the load with the list unchanged.
            parser.next();
            eventType = parser.getEventType();
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
            return;
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                String tag = parser.getName();
                if (eventType != XmlPullParser.START_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (tag != null) {
                            if (tag.equals("item")) {
                                // getAttributeValue returns null when the attribute is absent, so
                                // an item without one adds a null entry.
                                String drawable = parser.getAttributeValue(null, "drawable");
                                mDrawableList.add(drawable);
                            } else {
                                if (tag.equals("category")) {
                                    // category titles are marked with a "<>" prefix
                                    String title = parser.getAttributeValue(null, "title");
                                    mDrawableList.add("<>" + title);
                                }
                            }
                        } else {
                            eventType = parser.next();
                            continue;
                        }
                    }
                }
                eventType = parser.next();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads Logger2.baseDir/<theme>/calendar_cfg.json into calendarCfg with optional day and week
     * text settings. When no theme name is known or the file is missing, calendarCfg keeps
     * whatever it held before.
     */
    public final void loadCalendarConfig() {
        String themeFileName = mThemeFileName;
        if (TextUtils.isEmpty((CharSequence) themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }
        if (!TextUtils.isEmpty(themeFileName)) {
            String calendarFile = Logger2.baseDir + themeFileName + File.separator + "calendar_cfg.json";
            if (Logger2.exists(calendarFile)) {
                FileReader reader = null;
                try {
                    File jsonFile = new File(calendarFile);
                    reader = new FileReader(jsonFile);
                    // Reads in 1024-char chunks; read returns -1 at end of file, which ends the
                    // loop.
                    char[] chars = new char[1024];
                    int size = 0;
                    StringBuilder builder = new StringBuilder();
                    while ((size = reader.read(chars, 0, 1024)) > 0) {
                        builder.append(chars, 0, size);
                    }
                    String json = builder.toString();
                    JSONObject jsonObject = new JSONObject(json);
                    // calendarCfg is replaced before the sections are read, so a file with neither
                    // key yields an empty config, and an error in week still leaves day set.
                    calendarCfg = new CalendarCfg();
                    JSONObject dayObj = jsonObject.optJSONObject("day");
                    CalendarCfg.Cfg day = null;
                    if (dayObj != null) {
                        // text_size defaults to 18; optDouble returns NaN for a missing x or y,
                        // and the float cast keeps it NaN.
                        int text_size = dayObj.optInt("text_size", 18);
                        int text_color = Color.WHITE;
                        try {
                            // Any string parseColor rejects is caught and leaves text_color at
                            // Color.WHITE.
                            text_color = Color.parseColor(dayObj.optString("text_color", "0xFFFFFFFF"));
                        } catch (Exception e) {
                        }
                        String font = dayObj.optString("text_font");
                        double x = dayObj.optDouble("x");
                        double y = dayObj.optDouble("y");
                        boolean center_x = dayObj.optBoolean("center_x", false);
                        boolean center_y = dayObj.optBoolean("center_y", false);
                        day = new CalendarCfg.Cfg(text_size, text_color, font, center_x, center_y, (float) x, (float) y);
                        calendarCfg.setDay(day);
                    }
                    JSONObject weekObj = jsonObject.optJSONObject("week");
                    if (weekObj != null) {
                        int text_size = weekObj.optInt("text_size", 18);
                        String text_color = weekObj.optString("text_color", "#FFFFFFFF");
                        String font = weekObj.optString("text_font");
                        double x = weekObj.optDouble("x");
                        double y = weekObj.optDouble("y");
                        boolean center_x = weekObj.optBoolean("center_x", false);
                        boolean center_y = weekObj.optBoolean("center_y", false);
                        // Unlike day, a week color that parseColor rejects throws to the outer
                        // catch, which logs it and leaves week unset.
                        CalendarCfg.Cfg week = new CalendarCfg.Cfg(text_size, Color.parseColor(text_color), font, center_x, center_y, (float) x, (float) y);
                        calendarCfg.setWeek(week);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and failure alike so the file handle is released.
                    IoUtils.closeQuietly(reader);
                }
            }
        }
    }

    /**
     * Name of the XML resource chosen by the last setThemePackage call.
     */
    public final String getAppFilter() {
        return mAppFilter;
    }

    /**
     * Parses the appfilter XML named by appfilter and fills the theme state: item and calendar
     * tags feed mDrawableMap, iconback and iconupon fill drawable lists, iconbackcolor and
     * iconuponcolor fill name-keyed maps, and iconmask, layer_iconback, layer_iconupon and scale
     * set single values. Each drawable collection is guarded by a null check, so it is filled from
     * the first matching tag only and survives later reloads.
     */
    public final void loadIconXml(String appfilter) {
        String themeFileName = mThemeFileName;
        if (TextUtils.isEmpty((CharSequence) themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }
        // Looks up an XML resource of this name in the skin package; 0 means none exists.
        int xmlId = mSkinContext.getResources().getIdentifier(appfilter, "xml", mPackageName);
        XmlPullParser parser = null;
        InputStream stream2 = null;
        // Only the exact name "appfilter" falls back to assets/appfilter.xml. For any other
        // missing name, or if opening the asset fails, getXml(0) below throws
        // Resources.NotFoundException, which reaches initByAppfilter and starts its DOM fallback.
        if (xmlId == 0 && TextUtils.equals((CharSequence) appfilter, (CharSequence) "appfilter")) {
            try {
                stream2 = mSkinContext.getResources().getAssets().open("appfilter.xml");
                parser = Xml.newPullParser();
                parser.setInput(stream2, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (parser == null) {
            parser = mSkinContext.getResources().getXml(xmlId);
        }
        int eventType;
        try {
            parser.next();
            eventType = parser.getEventType();
        } catch (XmlPullParserException e2) {
            e2.printStackTrace();
            IoUtils.closeQuietly(stream2);
            return;
        } catch (IOException e2) {
            e2.printStackTrace();
            IoUtils.closeQuietly(stream2);
            return;
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                String tag = parser.getName();
                if (eventType != XmlPullParser.START_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String value = null;
                        if (tag != null) {
                            if (tag.equals("item")) {
                                String component = parser.getAttributeValue(null, "component");
                                String drawable = parser.getAttributeValue(null, "drawable");
                                // When the same component appears twice, the later drawable wins;
                                // in reverse mode the later component wins for a repeated
                                // drawable.
                                if (mApplyTheme) {
                                    mDrawableMap.put(component, drawable);
                                } else {
                                    mDrawableMap.put(drawable, component);
                                }
                            } else if (tag.equals("iconback")) {
                                // Every attribute of the tag, whatever its name, is taken as a
                                // drawable name: iconback with img1="bg_a" and img2="bg_b" gives
                                // two candidates, and names that resolve to nothing are dropped.
                                if (mIconBg == null) {
                                    int total = parser.getAttributeCount();
                                    mIconBg = new ArrayList<Drawable>(total);
                                    for (int i2 = 0; i2 < total; ++i2) {
                                        value = parser.getAttributeValue(i2);
                                        int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                        Drawable iconDrawable = null;
                                        // For folder themes the folder copy is tried first; the
                                        // package resource is used only when that returned null
                                        // and the id is positive.
                                        if (mIsZipTheme) {
                                            iconDrawable = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                        }
                                        if (iconId > 0 && iconDrawable == null) {
                                            try {
                                                iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                            } catch (Resources.NotFoundException ne) {
                                                iconDrawable = null;
                                            }
                                        }
                                        if (iconDrawable != null) {
                                            mIconBg.add(iconDrawable);
                                        }
                                    }
                                    if (mIsZipTheme) {
                                        // the backgrounds count as pure only when none of them yields a pixel color
                                        boolean pure = true;
                                        for (int i = 0; i < mIconBg.size(); ++i) {
                                            // A background that is not a BitmapDrawable throws
                                            // ClassCastException here; the outer catch then moves
                                            // to the next event and mIconPureBg stays unset.
                                            int pixelColor = BitmapColorUtils.findOpaquePixel(((BitmapDrawable) mIconBg.get(i)).getBitmap());
                                            if (pixelColor != -1) {
                                                pure = false;
                                                break;
                                            }
                                        }
                                        // With no backgrounds loaded the loop never runs, so an
                                        // empty mIconBg also yields an empty pure list.
                                        if (pure) {
                                            mIconPureBg = new ArrayList<Drawable>(mIconBg);
                                        }
                                    }
                                }
                            } else if (tag.equals("iconbackcolor")) {
                                // Unlike iconback, the package id is tried first, and the folder
                                // loader runs only when no resource of that name exists in a
                                // folder theme. An id of 0 outside folder themes makes getDrawable
                                // throw, and the name is skipped.
                                if (mIconColorBg == null) {
                                    int total = parser.getAttributeCount();
                                    mIconColorBg = new HashMap<String, Drawable>();
                                    for (int i2 = 0; i2 < total; ++i2) {
                                        value = parser.getAttributeValue(i2);
                                        int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                        Drawable iconDrawable = null;
                                        if (iconId == 0 && mIsZipTheme) {
                                            iconDrawable = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                        } else {
                                            try {
                                                iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                            } catch (Resources.NotFoundException ne) {
                                                iconDrawable = null;
                                            }
                                        }
                                        if (iconDrawable != null) {
                                            // The attribute value itself becomes the key, so
                                            // getIconBgColorType can match color words such as red
                                            // or blue inside it.
                                            mIconColorBg.put(value, iconDrawable);
                                        }
                                    }
                                }
                            } else if (tag.equals("iconupon")) {
                                // Resolves names as iconbackcolor does, but into an ordered list
                                // for getUponDrawable's random pick.
                                if (mUponImg == null) {
                                    int total = parser.getAttributeCount();
                                    mUponImg = new ArrayList<Drawable>(total);
                                    for (int i2 = 0; i2 < total; ++i2) {
                                        value = parser.getAttributeValue(i2);
                                        int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                        Drawable iconDrawable = null;
                                        if (iconId == 0 && mIsZipTheme) {
                                            iconDrawable = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                        } else {
                                            try {
                                                iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                            } catch (Resources.NotFoundException ne) {
                                                iconDrawable = null;
                                            }
                                        }
                                        if (iconDrawable != null) {
                                            mUponImg.add(iconDrawable);
                                        }
                                    }
                                }
                            } else if (tag.equals("iconuponcolor")) {
                                // Keys are attribute values, which getIconUponColorType scans for
                                // color words.
                                if (mUponColorImg == null) {
                                    int total = parser.getAttributeCount();
                                    mUponColorImg = new HashMap<String, Drawable>();
                                    for (int i2 = 0; i2 < total; ++i2) {
                                        value = parser.getAttributeValue(i2);
                                        int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                        Drawable iconDrawable = null;
                                        if (iconId == 0 && mIsZipTheme) {
                                            iconDrawable = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                        } else {
                                            try {
                                                iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                            } catch (Resources.NotFoundException ne) {
                                                iconDrawable = null;
                                            }
                                        }
                                        if (iconDrawable != null) {
                                            mUponColorImg.put(value, iconDrawable);
                                        }
                                    }
                                }
                            } else if (tag.equals("iconmask")) {
                                // Only the first attribute is read. Folder themes try the folder
                                // first; the package resource is used only when that gave nothing
                                // and the id is positive.
                                if (mMaskImg == null) {
                                    value = parser.getAttributeValue(0);
                                    if (mIsZipTheme) {
                                        mMaskImg = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                    }
                                    int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                    if (mMaskImg == null && iconId > 0) {
                                        Drawable iconDrawable = null;
                                        try {
                                            iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                        } catch (Resources.NotFoundException ne) {
                                            iconDrawable = null;
                                        }
                                        mMaskImg = iconDrawable;
                                    }
                                }
                            } else if (tag.equals("layer_iconback")) {
                                // The layer drawables take the first attribute and resolve the
                                // package id first, then the folder loader for a missing id;
                                // maskBackBitmap uses mLayerBackDrawable when its flag asks for
                                // it.
                                if (mLayerBackDrawable == null) {
                                    value = parser.getAttributeValue(0);
                                    int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                    if (iconId == 0 && mIsZipTheme) {
                                        mLayerBackDrawable = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                    } else {
                                        Drawable iconDrawable = null;
                                        try {
                                            iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                        } catch (Resources.NotFoundException ne) {
                                            iconDrawable = null;
                                        }
                                        mLayerBackDrawable = iconDrawable;
                                    }
                                }
                            } else if (tag.equals("layer_iconupon")) {
                                if (mLayerUponDrawable == null) {
                                    value = parser.getAttributeValue(0);
                                    int iconId = mSkinContext.getResources().getIdentifier(value, "drawable", mPackageName);
                                    if (iconId == 0 && mIsZipTheme) {
                                        mLayerUponDrawable = ThemeResourceLoader.loadThemeDrawable(value, themeFileName);
                                    } else {
                                        Drawable iconDrawable = null;
                                        try {
                                            iconDrawable = mSkinContext.getResources().getDrawable(iconId);
                                        } catch (Resources.NotFoundException ne) {
                                            iconDrawable = null;
                                        }
                                        mLayerUponDrawable = iconDrawable;
                                    }
                                }
                            } else if (tag.equals("scale")) {
                                // A value that fails to parse leaves mScale at its previous value;
                                // each parsable scale tag overwrites the last.
                                value = parser.getAttributeValue(0);
                                try {
                                    mScale = Float.parseFloat(value);
                                } catch (Exception e3) {

                                }
                            } else if (tag.equals("calendar")) {
                                // The 31 puts differ by mode. Applying, all share the component
                                // key, so it ends mapped to prefix + "31": prefix "cal_" gives
                                // "cal_31". In reverse mode they create keys cal_1 to cal_31, each
                                // pointing at the component.
                                String component = parser.getAttributeValue(null, "component");
                                String prefix = parser.getAttributeValue(null, "prefix");
                                mCalendarMap.put(component, prefix);
                                for (int i2 = 1; i2 <= 31; ++i2) {
                                    if (mApplyTheme) {
                                        mDrawableMap.put(component, prefix + i2);
                                    } else {
                                        mDrawableMap.put(prefix + i2, component);
                                    }
                                }
                            }
                        } else {
                            eventType = parser.next();
                            continue;
                        }
                    }
                }
                eventType = parser.next();
            } catch (Exception e) {
                try {
                    eventType = parser.next();
                } catch (Exception e1) {
                    break;
                }
            }

        }
        // Closes the asset stream opened for the assets fallback.
        IoUtils.closeQuietly(stream2);
    }

    /**
     * Returns prefix plus today's day of month, such as "cal_7" on the 7th, but only when the skin
     * package has a drawable of that name; a drawable present only in a theme folder is not found
     * by this check.
     */
    public final String getCalendarDrawableName(String componentName) {
        if (mCalendarMap != null) {
            final String prefix = mCalendarMap.get(componentName);
            if (prefix != null) {
                String countStr = "31";
                try {
                    // Calendar field 5 is Calendar.DATE, the day of month from 1 to 31; "31" is
                    // kept only if the call throws.
                    countStr = Calendar.getInstance().get(5) + "";
                } catch (Exception e) {
                }
                String drawableName = prefix + countStr;
                int drawableId = mSkinContext.getResources().getIdentifier(drawableName, "drawable", mPackageName);
                if (drawableId > 0) {
                    return drawableName;
                }
            }
        }
        return null;
    }

    /**
     * Looks the key up in mDrawableMap, so the argument is a component name when applying a theme
     * and a drawable name otherwise; null when absent.
     */
    public final String getDrawableName(String componentName) {
        if (mDrawableMap == null) {
            return null;
        }
        if (mDrawableMap.containsKey(componentName)) {
            return mDrawableMap.get(componentName);
        }
        return null;
    }

    /**
     * Live list, null until initByDrawable has run.
     */
    public final ArrayList<String> getDrawableList() {
        return mDrawableList;
    }

    /**
     * Folder themes first try a folder drawable named folder_background_drawable; otherwise, or if
     * it is missing, the random-background pick for an empty name is used.
     */
    public Drawable getFolderIconBackground(Context context) {
        Drawable bg = null;
        if (mIsZipTheme) {
            String themeFileName = mThemeFileName;
            if (TextUtils.isEmpty((CharSequence) themeFileName)) {
                themeFileName = getThemeFileName(mContext);
            }
            bg = ThemeResourceLoader.loadThemeDrawable("folder_background_drawable", themeFileName);
        }
        return ((bg != null) ? bg : getIconBackgroundDrawable(""));
    }

    /**
     * Picks a background keyed by the component's first character, 'a' for an empty name, so ""
     * and names starting with 'a' share one pick. A single background is returned directly without
     * caching. With several, the first request for a key draws a random index and caches it: with
     * three backgrounds, "com.x/.Main" might draw index 2, and every later name starting with 'c'
     * gets that same drawable.
     */
    public final Drawable getIconBackgroundDrawable(String componentName) {
        char c = 'a';
        if (!TextUtils.isEmpty(componentName)) {
            c = componentName.charAt(0);
        }
        if (mIconBgOrder == null) {
            mIconBgOrder = new HashMap<String, Drawable>();
        }
        Drawable iconDrawable = mIconBgOrder.get(String.valueOf(c));
        if (iconDrawable != null) {
            return iconDrawable;
        }
        // Before any iconback tag is read the list is null and there is nothing to pick.
        if (mIconBg == null) return null;
        int total = mIconBg.size();
        if (total == 0) {
            return null;
        }
        if (total == 1) {
            return mIconBg.get(0);
        }
        if (mRandom == null) {
            mRandom = new Random();
        }
        int index = mRandom.nextInt(total);
        iconDrawable = mIconBg.get(index);
        mIconBgOrder.put(String.valueOf(c), iconDrawable);
        return iconDrawable;
    }

    /**
     * Same first-character pick as getIconBackgroundDrawable, over mIconPureBg with its own cache,
     * so the two lists never share picks.
     */
    public final Drawable getIconBackgroundPureDrawable(String componentName) {
        char c = 'a';
        if (!TextUtils.isEmpty(componentName)) {
            c = componentName.charAt(0);
        }
        if (mIconBgPureOrder == null) {
            mIconBgPureOrder = new HashMap<String, Drawable>();
        }
        Drawable iconDrawable = mIconBgPureOrder.get(String.valueOf(c));
        if (iconDrawable != null) {
            return iconDrawable;
        }
        if (mIconPureBg == null) return null;
        int total = mIconPureBg.size();
        if (total == 0) {
            return null;
        }
        if (total == 1) {
            return mIconPureBg.get(0);
        }
        if (mRandom == null) {
            mRandom = new Random();
        }
        int index = mRandom.nextInt(total);
        iconDrawable = mIconPureBg.get(index);
        mIconBgPureOrder.put(String.valueOf(c), iconDrawable);
        return iconDrawable;
    }

    /**
     * Live map; null when no iconbackcolor tag was read.
     */
    public final HashMap<String, Drawable> getIconBgColorMulti() {
        return mIconColorBg;
    }

    /**
     * Chooses a background matching an icon bitmap's color: dark colors get the black entry, pale
     * bright ones the white entry, the rest the nearest available hue entry. It then falls back to
     * white, black and finally a random background. mIconColorBg must be non-null on the first
     * call because its keys are read; maskBackBitmap checks that before calling.
     */
    public Drawable getIconBgColorType(final Bitmap s) {
        int pixel = BitmapColorUtils.getPixelColor(s);
        if (pixel == -15584170) {
            pixel = BitmapColorUtils.findOpaquePixel(s);
        }
        // Sets the alpha byte so the value is an opaque color. A -1 from findOpaquePixel stays -1,
        // opaque white, with saturation 0 and value 1, and lands in the white branch.
        pixel |= -16777216;
        // Despite the name, colorToHSV fills hue (0 to 360), saturation and value, the last two
        // each from 0 to 1.
        float[] hsl = new float[3];
        Color.colorToHSV(pixel, hsl);
        int mainColorType = -1;
        Drawable iconBack = null;
        // Each key is matched by the first color word found in the else-if order, so
        // "white_black_bg" counts as white, and when two keys contain the same word the one
        // iterated last wins.
        if (mIconBackColorNameMap == null) {
            mIconBackColorNameMap = new HashMap<String, String>();
            Set<String> keysSet = mIconColorBg.keySet();
            if (keysSet.size() > 0) {
                Iterator<String> it = keysSet.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (key == null) continue;
                    if (key.contains("white")) {
                        mIconBackColorNameMap.put("white", key);
                    } else if (key.contains("black")) {
                        mIconBackColorNameMap.put("black", key);
                    } else if (key.contains("red")) {
                        mIconBackColorNameMap.put("red", key);
                    } else if (key.contains("yellow")) {
                        mIconBackColorNameMap.put("yellow", key);
                    } else if (key.contains("green")) {
                        mIconBackColorNameMap.put("green", key);
                    } else if (key.contains("cyan")) {
                        mIconBackColorNameMap.put("cyan", key);
                    } else if (key.contains("blue")) {
                        mIconBackColorNameMap.put("blue", key);
                    } else if (key.contains("purple")) {
                        mIconBackColorNameMap.put("purple", key);
                    }
                }
            }
        }
        // Example: value 0.2 gives black; saturation 0.1 with value 0.9 gives white; pure red with
        // saturation 1 and value 1 goes to the hue search.
        if (hsl[2] <= 0.25) {
            iconBack = mIconColorBg.get(mIconBackColorNameMap.get("black"));
        } else if (hsl[1] < 0.2 && hsl[2] > 0.75) {
            iconBack = mIconColorBg.get(mIconBackColorNameMap.get("white"));
        } else {
            // Hue truncated to a whole number of degrees for the comparator.
            mainColorType = (int) hsl[0];
            SparseArray<Drawable> iclrs = mIconColorBgHub;
            ArrayList<Integer> indices = mIconColorBgIndex;
            // The hub is built once and kept even when some colors are missing, so later calls
            // reuse the null slots; the shared index list is then re-sorted for each hue.
            if (iclrs.size() == 0) {
                iclrs.put(0, mIconColorBg.get(mIconBackColorNameMap.get("red")));
                iclrs.put(60, mIconColorBg.get(mIconBackColorNameMap.get("yellow")));
                iclrs.put(120, mIconColorBg.get(mIconBackColorNameMap.get("green")));
                iclrs.put(180, mIconColorBg.get(mIconBackColorNameMap.get("cyan")));
                iclrs.put(240, mIconColorBg.get(mIconBackColorNameMap.get("blue")));
                iclrs.put(320, mIconColorBg.get(mIconBackColorNameMap.get("purple")));
                indices.add(0);
                indices.add(60);
                indices.add(120);
                indices.add(180);
                indices.add(240);
                indices.add(320);
            }
            Collections.sort(indices, new IconColorComparator(mainColorType));
            // The first anchor in sorted order that has a drawable wins, so a theme without a cyan
            // background gives cyan icons the next candidate instead.
            for (int i = 0; i < indices.size(); ++i) {
                iconBack = iclrs.get(indices.get(i));
                if (iconBack != null) {
                    break;
                }
            }
        }
        // Fallbacks when no hue or tone entry exists: white, then black, then the random general
        // background.
        if (iconBack == null) {
            iconBack = mIconColorBg.get(mIconBackColorNameMap.get("white"));
        }
        if (iconBack == null) {
            iconBack = mIconColorBg.get(mIconBackColorNameMap.get("black"));
        }
        if (iconBack == null) {
            iconBack = getIconBackgroundDrawable("");
        }
        return iconBack;
    }

    /**
     * Mirror of getIconBgColorType over the overlay images, ending at the random overlay from
     * getUponDrawable.
     */
    public final Drawable getIconUponColorType(final Bitmap s) {
        int pixel = BitmapColorUtils.getPixelColor(s);
        if (pixel == -15584170) {
            pixel = BitmapColorUtils.findOpaquePixel(s);
        }
        pixel |= -16777216;
        float[] hsl = new float[3];
        Color.colorToHSV(pixel, hsl);
        int mainColorType = -1;
        Drawable iconBack = null;
        if (mUponColorNameMap == null) {
            mUponColorNameMap = new HashMap<String, String>();
            // With no iconuponcolor tag an empty map is installed, so every lookup below returns
            // null and the method ends at getUponDrawable("").
            if (mUponColorImg == null) {
                mUponColorImg = new HashMap<String, Drawable>();
            }
            Set<String> keysSet = mUponColorImg.keySet();
            if (keysSet.size() > 0) {
                Iterator<String> it = keysSet.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (key == null) continue;
                    if (key.contains("white")) {
                        mUponColorNameMap.put("white", key);
                    } else if (key.contains("black")) {
                        mUponColorNameMap.put("black", key);
                    } else if (key.contains("red")) {
                        mUponColorNameMap.put("red", key);
                    } else if (key.contains("yellow")) {
                        mUponColorNameMap.put("yellow", key);
                    } else if (key.contains("green")) {
                        mUponColorNameMap.put("green", key);
                    } else if (key.contains("cyan")) {
                        mUponColorNameMap.put("cyan", key);
                    } else if (key.contains("blue")) {
                        mUponColorNameMap.put("blue", key);
                    } else if (key.contains("purple")) {
                        mUponColorNameMap.put("purple", key);
                    }
                }
            }
        }

        if (hsl[2] <= 0.25) {
            iconBack = mUponColorImg.get(mUponColorNameMap.get("black"));
        } else if (hsl[1] < 0.2 && hsl[2] > 0.75) {
            iconBack = mUponColorImg.get(mUponColorNameMap.get("white"));
        } else {
            mainColorType = (int) hsl[0];
            SparseArray<Drawable> iclrs = mUponColorHub;
            ArrayList<Integer> indices = mUPonColorIndex;
            if (iclrs.size() == 0) {
                iclrs.put(0, mUponColorImg.get(mUponColorNameMap.get("red")));
                iclrs.put(60, mUponColorImg.get(mUponColorNameMap.get("yellow")));
                iclrs.put(120, mUponColorImg.get(mUponColorNameMap.get("green")));
                iclrs.put(180, mUponColorImg.get(mUponColorNameMap.get("cyan")));
                iclrs.put(240, mUponColorImg.get(mUponColorNameMap.get("blue")));
                iclrs.put(320, mUponColorImg.get(mUponColorNameMap.get("purple")));
                indices.add(0);
                indices.add(60);
                indices.add(120);
                indices.add(180);
                indices.add(240);
                indices.add(320);
            }
            Collections.sort(indices, new IconColorComparator(mainColorType));
            for (int i = 0; i < indices.size(); ++i) {
                iconBack = iclrs.get(indices.get(i));
                if (iconBack != null) {
                    break;
                }
            }
        }
        if (iconBack == null) {
            iconBack = mUponColorImg.get(mUponColorNameMap.get("white"));
        }
        if (iconBack == null) {
            iconBack = mUponColorImg.get(mUponColorNameMap.get("black"));
        }
        if (iconBack == null) {
            iconBack = getUponDrawable("");
        }
        return iconBack;
    }

    public final Drawable getMaskDrawable() {
        return mMaskImg;
    }

    public final float getScale() {
        return mScale;
    }

    /**
     * Null until setThemePackage has run.
     */
    public final Context getSkinContext() {
        return mSkinContext;
    }

    /**
     * Returns the package actually used for resources, which for built-in and folder themes is the
     * host app's package rather than the requested name.
     */
    public final String getThemePackageName() {
        return mPackageName;
    }

    /**
     * Live map; null until an iconuponcolor tag or getIconUponColorType creates it.
     */
    public final HashMap<String, Drawable> getUponColorMulti() {
        return mUponColorImg;
    }

    /**
     * Overlay counterpart of getIconBackgroundDrawable: same first-character key, single-entry
     * shortcut and cached random pick, over mUponImg and mIconUponOrder.
     */
    public final Drawable getUponDrawable(String componentName) {
        char c = 'a';
        if (!TextUtils.isEmpty(componentName)) {
            c = componentName.charAt(0);
        }
        if (mIconUponOrder == null) {
            mIconUponOrder = new HashMap<String, Drawable>();
        }
        Drawable iconDrawable = mIconUponOrder.get(String.valueOf(c));
        if (iconDrawable != null) {
            return iconDrawable;
        }
        if (mUponImg == null) return null;
        int total = mUponImg.size();
        if (total == 0) {
            return null;
        }
        if (total == 1) {
            return mUponImg.get(0);
        }
        if (mRandom == null) {
            mRandom = new Random();
        }
        int index = mRandom.nextInt(total);
        iconDrawable = mUponImg.get(index);
        mIconUponOrder.put(String.valueOf(c), iconDrawable);
        return iconDrawable;
    }

    /**
     * Resets the component and calendar maps, then loads through loadIconXml. If that throws, the
     * file is read as a DOM tree from assets/appfilter.xml or else the raw resource "appfilter",
     * covering items, the first calendar, iconback, iconupon, iconmask and scale. Drawable lists
     * are not reset, so their null guards keep earlier drawables. The calendar JSON is loaded
     * after either path.
     */
    public final void initByAppfilter(String appFilterXml) throws PackageManager.NameNotFoundException, IOException, SAXException {
        mDrawableMap.clear();
        mCalendarMap.clear();
        try {
            loadIconXml(appFilterXml);
        } catch (Exception e) {
            // If neither source opens, stream stays null and DocumentBuilder.parse throws
            // IllegalArgumentException, which leaves this method before the calendar config is
            // loaded.
            InputStream stream = null;
            try {
                stream = mSkinContext.getAssets().open("appfilter.xml");
            } catch (Exception e2) {
                try {
                    int id = mSkinContext.getResources().getIdentifier("appfilter", "raw", mPackageName);
                    stream = mSkinContext.getResources().openRawResource(id);
                } catch (Exception e3) {
                }
            }
            Document doc = mDocBuilder.parse(stream);
            Element root = doc.getDocumentElement();
            // getElementsByTagName matches at any depth, in document order.
            NodeList items = root.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); ++i) {
                Element element = (Element) items.item(i);
                String component = element.getAttribute("component");
                String drawable = element.getAttribute("drawable");
                if (mApplyTheme) {
                    mDrawableMap.put(component, drawable);
                } else {
                    mDrawableMap.put(drawable, component);
                }
            }
            // Only the first calendar element is used here, whereas the pull parser handles each
            // one.
            NodeList calendars = root.getElementsByTagName("calendar");
            if (calendars.getLength() > 0) {
                Element calendarElement = (Element) calendars.item(0);
                final String component = calendarElement.getAttribute("component");
                final String prefix = calendarElement.getAttribute("prefix");
                mCalendarMap.put(component, prefix);
                for (int i = 1; i <= 31; ++i) {
                    if (mApplyTheme) {
                        mDrawableMap.put(component, prefix + i);
                    } else {
                        mDrawableMap.put(prefix + i, component);
                    }
                }
            }
            // The fallback reads drawables from the package's Resources via PackageManager and
            // never consults the theme folder loader.
            NodeList backs = root.getElementsByTagName("iconback");
            if (backs.getLength() > 0 && mIconBg == null) {
                mIconBg = new ArrayList<Drawable>(4);
                PackageManager pm = mSkinContext.getPackageManager();
                Resources skinResources = null;
                try {
                    skinResources = pm.getResourcesForApplication(mPackageName);
                } catch (PackageManager.NameNotFoundException e1) {
                    skinResources = null;
                }
                Element element = (Element) backs.item(0);
                NamedNodeMap nodeMap = element.getAttributes();
                for (int i = 0; i < nodeMap.getLength(); ++i) {
                    String name = nodeMap.item(i).getNodeName();
                    String drawable = element.getAttribute(name);
                    int iconId = skinResources.getIdentifier(drawable, "drawable", mPackageName);
                    Drawable iconDrawable = null;
                    try {
                        iconDrawable = skinResources.getDrawable(iconId);
                    } catch (Resources.NotFoundException ne) {
                        iconDrawable = null;
                    }
                    if (iconDrawable != null) {
                        mIconBg.add(iconDrawable);
                    }
                }
            }
            NodeList uponList = root.getElementsByTagName("iconupon");
            if (uponList.getLength() > 0 && mUponImg == null) {
                mUponImg = new ArrayList<Drawable>(4);
                PackageManager pm = mSkinContext.getPackageManager();
                Resources skinResources = null;
                try {
                    skinResources = pm.getResourcesForApplication(mPackageName);
                } catch (PackageManager.NameNotFoundException e1) {
                    skinResources = null;
                }
                Element element = (Element) uponList.item(0);
                NamedNodeMap nodeMap = element.getAttributes();
                for (int i = 0; i < nodeMap.getLength(); ++i) {
                    String name = nodeMap.item(i).getNodeName();
                    String drawable = element.getAttribute(name);
                    int iconId = skinResources.getIdentifier(drawable, "drawable", mPackageName);
                    Drawable iconDrawable = null;
                    try {
                        iconDrawable = skinResources.getDrawable(iconId);
                    } catch (Resources.NotFoundException ne) {
                        iconDrawable = null;
                    }
                    if (iconDrawable != null) {
                        mUponImg.add(iconDrawable);
                    }
                }
            }
            NodeList maskList = root.getElementsByTagName("iconmask");
            if (maskList.getLength() > 0 && mMaskImg == null) {
                PackageManager pm = mSkinContext.getPackageManager();
                Resources skinResources = null;
                try {
                    skinResources = pm.getResourcesForApplication(mPackageName);
                } catch (PackageManager.NameNotFoundException e1) {
                    skinResources = null;
                }
                Element element = (Element) maskList.item(0);
                NamedNodeMap nodeMap = element.getAttributes();
                String name = nodeMap.item(0).getNodeName();
                String drawable = element.getAttribute(name);
                int iconId = skinResources.getIdentifier(drawable, "drawable", mPackageName);
                Drawable iconDrawable = null;
                try {
                    iconDrawable = skinResources.getDrawable(iconId);
                } catch (Resources.NotFoundException ne) {
                    iconDrawable = null;
                }
                mMaskImg = iconDrawable;
            }
            // getElementsByTagName never returns null; with no scale element item(0) is null, the
            // attribute access throws, and the catch leaves mScale unchanged.
            NodeList scaleL = root.getElementsByTagName("scale");
            if (scaleL != null) {
                try {
                    Element element = (Element) scaleL.item(0);
                    NamedNodeMap nodeMap = element.getAttributes();
                    String name = nodeMap.item(0).getNodeName();
                    String scale = element.getAttribute(name);
                    mScale = Float.parseFloat(scale);
                } catch (Exception e3) {
                }
            }
        }
        // Runs after either path, so calendar settings follow the current theme folder name.
        try {
            loadCalendarConfig();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Resets mDrawableList and reloads it; errors are swallowed and leave the list empty or
     * partial, and setThemePackage falls back to the appfilter when it ends up empty.
     */
    public final void initByDrawable() {
        if (mDrawableList == null) {
            mDrawableList = new ArrayList<String>();
        } else {
            mDrawableList.clear();
        }
        try {
            loadDrawableList();
        } catch (Exception e) {

        }
    }

    /**
     * Computes once whether the current folder theme is a layer theme and caches the answer in
     * mLayerTheme; later calls return the cache unless mLayerTheme is set back to -1. The result
     * of ThemeConfigService.b() is read as JSON holding a layer_themes array of objects, and a
     * theme_name equal to the folder name gives true: {"layer_themes":[{"theme_name":"abc"}]} with
     * folder "abc" returns true.
     */
    public boolean isLayerTheme(Context context) {
        if (mLayerTheme < 0) {
            if (!mIsZipTheme) {
                mLayerTheme = 0;
                return false;
            }
            String themeFileName = mThemeFileName;
            if (TextUtils.isEmpty((CharSequence) themeFileName)) {
                themeFileName = getThemeFileName(context);
            }
            if (TextUtils.isEmpty(themeFileName)) {
                mLayerTheme = 0;
                return false;
            }
            String layerThemesInWorldReadable = null;
            try {
                layerThemesInWorldReadable = ThemeConfigService.b();
            } catch (Exception e) {
            }
            // A null or malformed string makes the JSONObject constructor throw; the catch then
            // caches false.
            try {
                JSONObject json = new JSONObject(layerThemesInWorldReadable);
                JSONArray arr = json.optJSONArray("layer_themes");
                Objects.toString(arr);
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        String theme_name = arr.getJSONObject(i).optString("theme_name");
                        if (TextUtils.equals(theme_name, themeFileName)) {
                            mLayerTheme = 1;
                            return true;
                        }

                    }
                }
            } catch (Exception e) {
            }
            mLayerTheme = 0;
            return false;
        }
        return mLayerTheme > 0;
    }

    /**
     * For layer themes only, draws a chosen background stretched over a new bitmap the size of
     * iconBack's bitmap, then iconBack on top, and returns it; otherwise, or when no background is
     * found, returns null. With mLayerBack the layer_iconback drawable is used; without it the
     * color-matched, pure and random backgrounds are tried. iconBack and the chosen background
     * must be BitmapDrawables, since both are cast.
     */
    public final Bitmap maskBackBitmap(Context context, Drawable iconBack, boolean mLayerBack) {
        if (!isLayerTheme(context)) {
            return null;
        }
        if (iconBack == null) {
            return null;
        } else {
            Bitmap back = ((BitmapDrawable) iconBack).getBitmap();
            Drawable bgDrawable = null;

            if (mLayerBack) {
                bgDrawable = mLayerBackDrawable;
            } else {
                if (mIconColorBg != null) {
                    bgDrawable = getIconBgColorType(back);
                    if (bgDrawable != null) {
                        bgDrawable.toString();
                    }
                }
                // Pure backgrounds are tried before the general list, and each step runs only if
                // the one before gave null.
                if (bgDrawable == null) {
                    bgDrawable = getIconBackgroundPureDrawable("");
                    if (bgDrawable != null) {
                        bgDrawable.toString();
                    }
                }
                if (bgDrawable == null) {
                    bgDrawable = getIconBackgroundDrawable("");
                    if (bgDrawable != null) {
                        bgDrawable.toString();
                    }
                }

            }

            if (bgDrawable != null) {
                // The shared canvas is retargeted with setBitmap, so drawing stays inside its
                // lock.
                synchronized (sCanvas) {
                    Bitmap dst = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
                    sCanvas.setBitmap(dst);
                    Bitmap bSrc = ((BitmapDrawable) bgDrawable).getBitmap();
                    // Copying the density makes the result scale like the source when drawn.
                    dst.setDensity(back.getDensity());
                    sCanvas.drawBitmap(bSrc, new Rect(0, 0, bSrc.getWidth(), bSrc.getHeight()), new Rect(0, 0, dst.getWidth(), dst.getHeight()), null);
                    // A null source rectangle draws the whole of back, stretched to fill dst.
                    sCanvas.drawBitmap(back, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), null);
                    return dst;
                }
            }
            return null;
        }
    }


    /**
     * Parses <baseDir>/<theme>/icon_pack_cfg.xml with an IconCfgHandler, for folder themes only
     * and only when the file exists. Parse and IO errors propagate to the caller; the stream is
     * closed in either case.
     */
    public final void parseIconCfgFromXML() throws Exception {
        if (!mIsZipTheme) {
            return;
        }
        String themeFileName = mThemeFileName;
        if (TextUtils.isEmpty((CharSequence) themeFileName)) {
            themeFileName = getThemeFileName(mContext);
        }
        String iconcfgPath = Logger2.baseDir + themeFileName + File.separator + "icon_pack_cfg.xml";
        if (Logger2.exists(iconcfgPath)) {
            File file = new File(iconcfgPath);
            FileInputStream is = new FileInputStream(file);
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser parser = factory.newSAXParser();
                IconCfgHandler iconCfgHandler = new IconCfgHandler();
                parser.parse(is, iconCfgHandler);
            } finally {
                is.close();
            }
        }
    }

    public final boolean supportIconMask() {
        return mMaskImg != null;
    }

    /**
     * Monitor shared by waitThemeInitFinish and the notifyAll at the end of setThemePackage.
     */
    private final Object lock = new Object();

    /**
     * Blocks a worker thread until theme init finishes or one second passes; on the main thread it
     * returns at once so the UI never waits. The flag is re-checked under the lock, and
     * setThemePackage sets it before notifying under that same lock, so a notify cannot slip in
     * between check and wait. A return does not prove init finished: the timeout or a spurious
     * wakeup also ends the wait.
     */
    @WorkerThread
    public final void waitThemeInitFinish() {
        Looper myLooper = Looper.myLooper();

        if (myLooper != Looper.getMainLooper()) {
            if (!isThemeInitFinish) {
                final Object lock = this.lock;
                synchronized (lock) {
                    try {
                        if (!isThemeInitFinish) {
                            lock.wait(1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Requested name of the last setThemePackage call, before mapping to a real package; set
     * before loading begins, so a repeat call with that name returns at once even if the first did
     * not complete.
     */
    protected String mCurrentPkg;

    @SneakyThrows
    public void setThemePackage(Context context, String packageName) {
        mContext = context;
        if (TextUtils.equals(mCurrentPkg, packageName)) {
            return;
        }

        mCurrentPkg = packageName;
        mAppFilter = "appfilter";
        boolean loaderEnabled = ThemeResourceLoader.enabled;
        boolean resolved = false;
        try {
            // Throws when the package is not installed; a name outside the built-in list is then
            // served as a folder theme from the host package with the appfilter_android_l filter.
            context.getPackageManager().getPackageInfo(packageName, 1);
        } catch (Exception e) {
            // 主题不存在
            if (!(TextUtils.equals(packageName, "com.oro.launcher.Native")
                    || TextUtils.equals(packageName, "com.oro.launcher.o")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.round")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.teardrop")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.square")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.s8")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.s8_no_unity")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.ios"))) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_l";
                mIsZipTheme = true;
                resolved = true;
            }
        }

        // Built-in names map to the host's own package and a shape-specific filter; an installed
        // third-party package keeps its name and the plain "appfilter".
        if (!resolved) {
            if (TextUtils.equals(packageName, "com.oro.launcher.Native")) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_l";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.round")) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_o_round";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.teardrop")) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_teardrop";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.square")) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_square";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.s8")
                    || TextUtils.equals(packageName, "com.oro.launcher.o.s8_no_unity")) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_s8";
            } else if (TextUtils.equals(packageName, "com.oro.launcher.o.ios")) {
                packageName = context.getPackageName();
                mAppFilter = "appfilter_android_ios";
            }
        }

        mPackageName = packageName;
        // CONTEXT_IGNORE_SECURITY lets a context be made for another package; its resources are
        // the ones getIdentifier and getXml search in the loaders above.
        mSkinContext = mContext.createPackageContext(mPackageName,
                Context.CONTEXT_IGNORE_SECURITY);
        if (mSkinContext == null) {
            mSkinContext = mContext;
        }

        String appfilter = "";

        String packageName2 = mPackageName;
        iconConfig = null;
        String themeName = getThemeFileName(mContext);
        // Color-adapter data is read for any package except the one named here.
        if (!TextUtils.equals(packageName2,
                "com.welrovan.theme.wallpaper_adapter")) {
            // When icon_color_adapter.json exists, two parse methods are tried in turn, and the
            // filter switches to appfilter_android_wallpaper_adapter whether or not either
            // succeeds.
            File icon_colors = getThemeRes(themeName, "icon_color_adapter.json");
            Objects.toString(icon_colors);
            if (icon_colors != null) {
                IconColorCache cacheJson = new IconColorCache(mContext);
                ArrayList<ShapeItem> shapes = cacheJson.shapes;
                String json = FileUtils.readText(
                        icon_colors, Encodings.UTF_8);
                try {
                    // First method: parse the whole file as IconColorPackBean. When an icon_colors
                    // array exists and there is no pre_method key, the list is rebuilt by hand,
                    // one ColorSubScheme per entry holding its bg and fg lists.
                    IconColorPackBean pack = new Gson().fromJson(
                            json, IconColorPackBean.class);
                    JSONObject jsonObject = new JSONObject(json);

                    boolean preMethod = jsonObject.has("pre_method");
                     JSONArray array = jsonObject.optJSONArray("icon_colors");
                        if (array != null && !preMethod) {
                            array.toString();

                            pack.getIcon_colors().clear();
                            Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
                            final int length = array.length();

                            for(int i = 0; i < length; i++) {
                                JSONObject colorObject = array.optJSONObject(i);

                                // optString on an array value returns the array's JSON text, which
                                // is then parsed twice: by Gson into ColorCustomInfo objects and
                                // into a JSONArray for reading raw fields.
                                String thirdPartyColorBg = colorObject.optString("bg");


                                String thirdPartyColorFg = colorObject.optString("fg");

                                JSONArray thirdPartyColorColorBgJsonArray = new JSONArray(thirdPartyColorBg);
                                JSONArray thirdPartyColorColorFgJsonArray = new JSONArray(thirdPartyColorFg);
                                ArrayList<ColorCustomOption.ColorCustomInfo> bgInfos = gson.fromJson(thirdPartyColorBg, new BgColorListType().getType());


                                // j pairs each Gson-built entry with the JSON object at the same
                                // index, so both parses must yield the same count and order;
                                // colors, colorTypes and positions from the raw JSON, when
                                // present, replace what Gson set.
                                int j = 0;
                                for (ColorCustomOption.ColorCustomInfo colorCustomInfo : bgInfos) {

                                    JSONObject jsonObjectChild = thirdPartyColorColorBgJsonArray.optJSONObject(j);
                                    JSONArray colors = jsonObjectChild.optJSONArray("colors");
                                    if (colors != null) {
                                        List list = new ArrayList();
                                        final int size = colors.length();
                                        for (int n = 0; n < size; n++) {
                                            list.add(colors.optInt(n));
                                        }
                                        colorCustomInfo.setColors(CollectionUtils.toIntList(list));
                                    }

                                    JSONArray colorTypes = jsonObjectChild.optJSONArray("colorTypes");
                                    if (colorTypes != null) {
                                        List list = new ArrayList();
                                        final int size = colorTypes.length();
                                        for (int n = 0; n < size; n++) {
                                            list.add(colorTypes.optString(n));
                                        }
                                        colorCustomInfo.setColorTypes((String[])list.toArray(new String[0]));
                                    }

                                    JSONArray positions = jsonObjectChild.optJSONArray("positions");
                                    if (positions != null) {
                                        List list = new ArrayList();
                                        final int size = positions.length();
                                        for (int n = 0; n < size; n++) {
                                            // Positions are read as doubles and narrowed to float;
                                            // a non-numeric entry becomes NaN.
                                            list.add((float) positions.optDouble(n));
                                        }
                                        colorCustomInfo.setPositions(CollectionUtils.toFloatList(list));
                                    }
                                    j++;
                                }

                                // Foreground entries go through the same index-by-index copy.
                                ArrayList<ColorCustomOption.ColorCustomInfo> fgInfos = gson.fromJson(thirdPartyColorFg, new FgColorListType().getType());

                                j = 0;
                                for (ColorCustomOption.ColorCustomInfo colorCustomInfo : fgInfos) {

                                    JSONObject jsonObjectChild = thirdPartyColorColorFgJsonArray.optJSONObject(j);
                                    JSONArray colors = jsonObjectChild.optJSONArray("colors");
                                    Objects.toString(colors);
                                    if (colors != null) {
                                        List list = new ArrayList();
                                        final int size = colors.length();
                                        for (int n = 0; n < size; n++) {
                                            list.add(colors.optInt(n));
                                        }
                                        colorCustomInfo.setColors(CollectionUtils.toIntList(list));
                                    }

                                    JSONArray colorTypes = jsonObjectChild.optJSONArray("colorTypes");
                                    if (colorTypes != null) {
                                        List list = new ArrayList();
                                        final int size = colorTypes.length();
                                        for (int n = 0; n < size; n++) {
                                            list.add(colorTypes.optString(n));
                                        }
                                        colorCustomInfo.setColorTypes((String[])list.toArray(new String[0]));
                                    }

                                    JSONArray positions = jsonObjectChild.optJSONArray("positions");
                                    if (positions != null) {
                                        List list = new ArrayList();
                                        final int size = positions.length();
                                        for (int n = 0; n < size; n++) {
                                            list.add((float) positions.optDouble(n));
                                        }
                                        colorCustomInfo.setPositions(CollectionUtils.toFloatList(list));
                                    }
                                    j++;
                                }

                                ArrayList<ColorSubScheme> colorSubScheme = pack.getIcon_colors();
                                ColorSubScheme colorSubScheme1 = new ColorSubScheme();

                                colorSubScheme1.getBgColors().addAll(bgInfos);
                                colorSubScheme1.getFgColors().addAll(fgInfos);
                                colorSubScheme.add(colorSubScheme1);

                            }
                        }

                    // The pack counts only when its first scheme has foreground colors; otherwise
                    // colorPack stays null and the second method below runs. Any throwable from
                    // this method is swallowed with the same effect.
                    if (!pack.getIcon_colors().isEmpty() &&
                            !((ColorSubScheme) pack.getIcon_colors().get(0)).getFgColors().isEmpty()) {
                        cacheJson.colorPack = pack;
                    }

                } catch (Throwable e) {
                }
                if (cacheJson.colorPack == null) {  //第二方式尝试
                    try {
                        IconColorOptionBean iconColorOptionBean = new Gson().fromJson(
                                json, IconColorOptionBean.class);

                        if (iconColorOptionBean != null) {

                            // Second method: parse as IconColorOptionBean and give each option the
                            // child options built by optionHelper, with the option itself removed
                            // from that list and the rest appended after any children it already
                            // had.
                            for (ColorCustomOption option : iconColorOptionBean.getIcon_colors()) {

                                IconPackManager.bindOption(iconColorOptionBean, option);
                                IconPackManager.normalizeColors(option.getForegroundColors());
                                IconPackManager.normalizeColors(option.getBackgroundColors());
                                ArrayList childList = IconColorCache.optionHelper.buildChildOptions(context, option, iconColorOptionBean.getPre_method());
                                childList.remove(option);
                                List currentList = option.getColorOptionsChilds();

                                if (currentList == null) {
                                    currentList = new ArrayList();
                                }

                                currentList.addAll(childList);
                                option.setColorOptionsChilds(currentList);
                            }

                            // The bean is kept on the cache and applied to it before shapes are
                            // filled.
                            cacheJson.colorOptionBean = iconColorOptionBean;
                            IconColorOptionBean icon_color = iconColorOptionBean;

                            cacheJson.applyColorBean(icon_color);


                            // When the cache has no shapes yet, the literal "squircle" is split on
                            // ';' and parsed, yielding at most one shape; NONE and unparsable
                            // names are skipped.
                            if (shapes.isEmpty()) {
                                String shapeSetting = androidx.preference.PreferenceManager.getDefaultSharedPreferences(
                                        context)
                                        .getString("theme_icon_shape", "");

                                {
                                    String shapes2 = "squircle";
                                    List ess = StringUtils.split(shapes2, new String[]{";"});
                                    Iterator list = ess.iterator();
                                    for (; list.hasNext(); ) {
                                        ShapeItem shape = ListUtil.parseShape((String) list.next());

                                        if (shape != null && shape != ShapeItem.NONE) {
                                            shapes.add(shape);
                                        }

                                    }

                                }
                            }

                            // Guarantees at least one shape even if parseShape gave nothing.
                            if (shapes.isEmpty()) {
                                shapes.add(ShapeItem.SQUIRCLE);
                            }

                        }

                    } catch (Throwable e) {

                    }
                }

                appfilter = "appfilter_android_wallpaper_adapter";
            }
        }
        // iconConfig was reset to null above, so a theme folder without icon_configs.json leaves
        // it null for this theme.
        File icon_configs = getThemeRes(themeName, "icon_configs.json");
        if (icon_configs != null) {
            String json = FileUtils.readText(
                    icon_configs, Encodings.UTF_8);
            this.iconConfig = new Gson().fromJson(json, IconConfig.class);
        }

        Objects.toString(icon_configs);
        Objects.toString(iconConfig);

        // The adapter filter replaces the per-package one only when icon_color_adapter.json was
        // found.
        if (!TextUtils.isEmpty(appfilter)) {
            mAppFilter = appfilter;
        }

        // Outside apply mode the drawable list is loaded first and the appfilter only when that
        // list is empty; in apply mode the appfilter is always loaded.
        if (!mApplyTheme) {
            initByDrawable();
            if (mDrawableList == null
                    || mDrawableList.size() == 0) {
                initByAppfilter(mAppFilter);
            }
        } else {
            // 当前主题包相关的初始化
            initByAppfilter(mAppFilter);
            mContext.getPackageName();
        }
        try {
            // Errors in icon_pack_cfg.xml are logged and do not stop init from being marked
            // finished.
            parseIconCfgFromXML();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is written before the notify so a woken waiter, or one checking afterwards,
        // sees true.
        isThemeInitFinish = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
