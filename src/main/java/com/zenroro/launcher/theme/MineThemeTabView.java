/*
 * Builds the list of built-in themes for a theme tab view and supplies preview images for them.
 * initInternalTheme picks one set of entries using the first of four Utilities build flags that is
 * true, then always appends the native theme last. Each entry gets a position equal to its list
 * index and is marked applied when its package matches the inherited mApplyThemePkg. onCreate runs
 * the parent's setup, then attaches a preview provider to the list adapter that maps a theme's
 * package, or its previewName, to a drawable resource id, with 0 meaning no preview.
 */
package com.zenroro.launcher.theme;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;

import com.welrovan.theme.store.MineThemeView;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.InternalThemePreviewProvider;
import unnamed.Logger2;
import unnamed.ThemeInfo;

/**
 * Uses mApplyThemePkg, mApplyMap and getListAdapter from MineThemeView; the methods here only
 * decide which internal themes exist and how their previews resolve.
 */
public class MineThemeTabView extends MineThemeView {

    /**
     * Inflation constructor; delegates to the three-argument form with defStyle 0, so both
     * constructors end in the same super call.
     */
    public MineThemeTabView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * Passes all arguments straight to MineThemeView; this class keeps no state of its own to set
     * up.
     */
    public MineThemeTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a new list on every call, so the theme names are read from string resources again
     * each time. Exactly one flag branch contributes entries, chosen by the first true flag in the
     * order new style, love, aries, 13. If no flag is true the list holds only the native theme.
     * Totals, counting native: new style 2, love 6, aries 14, 13 gives 6.
     */
    @Override
    public final ArrayList<ThemeInfo> initInternalTheme() {
        ArrayList<ThemeInfo> themeInfos = new ArrayList<>();
        if (Utilities.IS_NEW_STYLE_LAUNCHER) {
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_galaxy_star);
                info.packageName = "com.zenroro.launcher.heart.galaxy_star";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.galaxy_star".equals(mApplyThemePkg);
                // position is read before add, so it equals the entry's index: this entry gets 0
                // and the native entry added after the branch gets 1.
                info.position = themeInfos.size();
                themeInfos.add(info);
            }
        } else if (Utilities.IS_LOVE_LAUNCHER) {
            {
                // Each love entry repeats the same steps, so the five get positions 0 to 4 and
                // native lands at 5. All five packages differ and isApplied is a plain equality
                // test against the single mApplyThemePkg value, so at most one of them is marked
                // applied.
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_love_simple);
                info.packageName = "com.zenroro.launcher.heart.love_simple";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.love_simple".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                themeInfos.add(info);
            }

            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_love_shine);
                info.packageName = "com.zenroro.launcher.heart.love_shine";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.love_shine".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                themeInfos.add(info);
            }

            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_love_biz);
                info.packageName = "com.zenroro.launcher.heart.love_biz";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.love_biz".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                themeInfos.add(info);
            }

            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_love_color);
                info.packageName = "com.zenroro.launcher.heart.love_color";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.love_color".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                themeInfos.add(info);
            }

            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_love_lux);
                info.packageName = "com.zenroro.launcher.heart.love_lux";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.love_lux".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                themeInfos.add(info);
            }
        } else if (Utilities.IS_ARIES_LAUNCHER) {
            // 星座模糊
            {
                // This first aries-branch entry sets only name, package, internal and applied
                // state, like the love entries; the twelve entries after it add download fields as
                // well.
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_blur);
                info.packageName = "com.zenroro.launcher.heartblur_xz_style";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heartblur_xz_style".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                themeInfos.add(info);
            }

            // 白羊座
            {
                // This entry and the eleven after it add download data on top of the common
                // fields. That data is a save path from Logger2.THEME_SAVE_PATH, a zip download
                // address, and one image address used both as the single preview URL and as the
                // thumbnail. They take positions 1 through 12, so native ends at 13.
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_baiyang);
                info.packageName = "com.zenroro.launcher.heart.xz_aries";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_aries".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Aries.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Aries.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Aries.jpg";
                // size is stored as given and differs per theme; nothing else in this class reads
                // it, and no unit is stated in this code.
                info.size = 0.29;
                themeInfos.add(info);
            }

            // 金牛座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_jinniu);
                info.packageName = "com.zenroro.launcher.heart.xz_taurus";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_taurus".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Taurus.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Taurus.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Taurus.jpg";
                info.size = 0.38;
                themeInfos.add(info);
            }

            // 双子座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_shuangzi);
                info.packageName = "com.zenroro.launcher.heart.xz_gemini";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_gemini".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Gemini.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Gemini.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Gemini.jpg";
                info.size = 0.39;
                themeInfos.add(info);
            }

            // 巨蟹座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_juxie);
                info.packageName = "com.zenroro.launcher.heart.xz_cacer";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_cacer".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Cancer.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Cancer.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Cancer.jpg";
                info.size = 0.38;
                themeInfos.add(info);
            }

            // 狮子座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_shizi);
                info.packageName = "com.zenroro.launcher.heart.xz_leo";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_leo".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Leo.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Leo.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Leo.jpg";
                info.size = 0.52;
                themeInfos.add(info);
            }

            // 处女座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_chunv);
                info.packageName = "com.zenroro.launcher.heart.xz_virgo";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_virgo".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Virgo.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Virgo.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Virgo.jpg";
                info.size = 0.55;
                themeInfos.add(info);
            }

            // 天秤座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_tiancheng);
                info.packageName = "com.zenroro.launcher.heart.xz_libra";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_libra".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Libra.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Libra.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Libra.jpg";
                info.size = 0.49;
                themeInfos.add(info);
            }

            // 天蝎座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_tianxie);
                info.packageName = "com.zenroro.launcher.heart.xz_scorpio";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_scorpio".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Scorpio.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Scorpio.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Scorpio.jpg";
                info.size = 0.45;
                themeInfos.add(info);
            }

            // 射手座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_sheshou);
                info.packageName = "com.zenroro.launcher.heart.xz_sagittarius";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_sagittarius".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Sagittarius.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Sagittarius.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Sagittarius.jpg";
                info.size = 0.31;
                themeInfos.add(info);
            }

            // 摩羯座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_mojie);
                info.packageName = "com.zenroro.launcher.heart.xz_capricorn";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_capricorn".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Capricorn.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Capricorn.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Capricorn.jpg";
                info.size = 0.38;
                themeInfos.add(info);
            }

            // 水瓶座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_shuiping);
                info.packageName = "com.zenroro.launcher.heart.xz_aquarius";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_aquarius".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Aquarius.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Aquarius.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Aquarius.jpg";
                info.size = 0.29;
                themeInfos.add(info);
            }

            // 双鱼座
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_xz_shuangyu);
                info.packageName = "com.zenroro.launcher.heart.xz_pisces";
                info.isInternal = true;
                info.isApplied = "com.zenroro.launcher.heart.xz_pisces".equals(mApplyThemePkg);
                info.position = themeInfos.size();
                info.savePath = Logger2.THEME_SAVE_PATH;
                info.downloadUrl = "https://downloads.example/constellation_theme/Pisces.zip";
                info.previewUrls.add("https://downloads.example/constellation_theme/Pisces.jpg");
                info.thumbnailUrl = "https://downloads.example/constellation_theme/Pisces.jpg";
                info.size = 0.31;
                themeInfos.add(info);
            }
        } else if (Utilities.IS_13_LAUNCHER) {
            // Unlike the other branches, the 13 branch records each entry it adds in mApplyMap,
            // keyed by package name with the entry's position as the value. internal_13 is added
            // first, at position 0.
            ThemeInfo internalTheme = new ThemeInfo();
            internalTheme.themeName = getContext().getString(R.string.theme_internal_13);
            internalTheme.packageName = "com.welrovan.theme.internal_13";
            internalTheme.isInternal = true;
            internalTheme.isApplied = "com.welrovan.theme.internal_13".equals(mApplyThemePkg);
            internalTheme.position = themeInfos.size();
            // wallpaperThumbnailResId takes compile-time drawable ids, while package previews are
            // resolved by name in onCreate. Entries may share an id: thumbnail_1 is used here and
            // again by the guide3 entry.
            internalTheme.wallpaperThumbnailResId = R.drawable.wallpaper_internal_thumbnail_1;
            themeInfos.add(internalTheme);
            // mApplyMap is keyed by package, so a later put with the same key replaces the earlier
            // value. The four following entries all use the wallpaper_adapter package, putting
            // positions 1, 2, 3 and then 4 in turn, so after this branch that key maps to 4 while
            // internal_13 keeps 0.
            mApplyMap.put(internalTheme.packageName, internalTheme.position);
            {
                // The four wallpaper_adapter entries share one package and are told apart only by
                // previewName and previewNames; this first one sets neither field here.
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_wallpaper_color_theme);
                info.packageName = "com.welrovan.theme.wallpaper_adapter";
                info.position = themeInfos.size();
                info.isInternal = true;
                info.wallpaperThumbnailResId = R.drawable.wallpaper_internal_thumbnail_5;
                themeInfos.add(info);
                mApplyMap.put(info.packageName, info.position);
            }
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_wallpaper_color_theme_guide2);
                info.packageName = "com.welrovan.theme.wallpaper_adapter";
                // previewName drives the ThemeInfo lookup of the preview provider in onCreate,
                // where "theme_guide2" maps to R.drawable.theme_preview_2. The same string also
                // goes into previewNames. If these names drift from the switch cases there, that
                // lookup returns 0.
                info.previewName = "theme_guide2";
                info.position = themeInfos.size();
                info.previewNames.add("theme_guide2");
                info.isInternal = true;
                info.wallpaperThumbnailResId = R.drawable.wallpaper_internal_thumbnail_8;
                themeInfos.add(info);
                mApplyMap.put(info.packageName, info.position);
            }
            {
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_wallpaper_color_theme_guide3);
                info.packageName = "com.welrovan.theme.wallpaper_adapter";
                info.position = themeInfos.size();
                info.previewName = "theme_guide3";
                info.previewNames.add("theme_guide3");
                info.isInternal = true;
                info.wallpaperThumbnailResId = R.drawable.wallpaper_internal_thumbnail_1;
                themeInfos.add(info);
                mApplyMap.put(info.packageName, info.position);
            }
            {
                // The guide4 entry reuses thumbnail_2 and reaches theme_preview_4 through its
                // previewName. With internal_13 at 0 it sits at position 4, and native follows at
                // 5.
                ThemeInfo info = new ThemeInfo();
                info.themeName = getContext().getString(R.string.theme_wallpaper_color_theme_guide4);
                info.packageName = "com.welrovan.theme.wallpaper_adapter";
                info.position = themeInfos.size();
                info.previewName = "theme_guide4";
                info.previewNames.add("theme_guide4");
                info.isInternal = true;
                info.wallpaperThumbnailResId = R.drawable.wallpaper_internal_thumbnail_2;
                themeInfos.add(info);
                mApplyMap.put(info.packageName, info.position);
            }
        }

        {
            // Added after whichever branch ran, including when no flag is true, so the native
            // theme is always the final entry. Its position equals the number of entries before
            // it, e.g. 13 under the aries flag. It is not put into mApplyMap, even in the 13
            // branch.
            ThemeInfo info = new ThemeInfo();
            info.themeName = getContext().getString(R.string.native_theme);
            info.packageName = "com.zenroro.launcher.heart.Native";
            info.isApplied = "com.zenroro.launcher.heart.Native".equals(mApplyThemePkg);
            info.isInternal = true;
            info.position = themeInfos.size();
            themeInfos.add(info);
        }

        // The caller gets the newly built list; a later call builds another one, so changes to
        // this list do not carry into the next call.
        return themeInfos;
    }

    /**
     * Calls the parent's onCreate first and only then installs the preview provider. A new
     * provider is created on each call and replaces whatever provider the adapter held before.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getListAdapter() returns null, no provider is installed and the method does nothing
        // more.
        if (getListAdapter() != null) {
            // The anonymous provider offers two lookups. One works by package name and resolves
            // drawables by resource name at run time; the other works by ThemeInfo.previewName and
            // returns compile-time R ids. Both return 0 on no match, which Android also uses for
            // "no resource".
            getListAdapter().previewProvider = new InternalThemePreviewProvider() {
                @Override
                public int getInternalThemePreviewResId(String pkg) {
                    // Resources and context are fetched on each call rather than captured once.
                    // Resources.getIdentifier looks in the app's own package for a drawable with
                    // the given name and returns 0 if there is none.
                    Resources res = getResources();
                    Context context = getContext();
                    // A switch on a String throws NullPointerException when pkg is null, so
                    // callers must pass a package. Eleven packages are listed. Among the twelve
                    // sign themes only the aries package has a case, so the other sign packages
                    // fall through to 0, as does any unlisted package.
                    switch (pkg) {
                        case "com.welrovan.theme.internal_13":
                            return res.getIdentifier("theme_preview_internal_13", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heartblur_xz_style":
                            return res.getIdentifier("theme_preview_xz_blur", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.xz_aries":
                            return res.getIdentifier("theme_preview_xz_baiyang", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.love_simple":
                            return res.getIdentifier("theme_preview_love_simple", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.love_shine":
                            return res.getIdentifier("theme_preview_love_shine", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.love_biz":
                            return res.getIdentifier("theme_preview_love_biz", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.love_color":
                            return res.getIdentifier("theme_preview_love_color", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.love_lux":
                            return res.getIdentifier("theme_preview_love_lux", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.Native":
                            return res.getIdentifier("theme_preview_native", "drawable", context.getPackageName());
                        case "com.zenroro.launcher.heart.galaxy_star":
                            return res.getIdentifier("theme_preview_galaxy_star", "drawable", context.getPackageName());
                        // All four wallpaper_adapter entries share this package, so this lookup
                        // gives them one common image; the ThemeInfo lookup below is the one that
                        // can tell the guide entries apart.
                        case "com.welrovan.theme.wallpaper_adapter":
                            return res.getIdentifier("theme_preview_wallpaper_adapter", "drawable", context.getPackageName());
                    }
                    // Reached for any package not listed above; 0 is never a valid resource id, so
                    // it signals that no built-in preview exists.
                    return 0;
                }

                // Chooses a preview by the entry's previewName rather than its package, which lets
                // entries sharing a package show different images.
                @Override
                public int getInternalThemePreviewResId(ThemeInfo info) {
                    // Guards the switch below, which would throw NullPointerException on a null
                    // string; an entry with a null previewName gets 0.
                    if (info.previewName == null) {
                        return 0;
                    }
                    // Example: the entry at position 3 in the 13 branch has previewName
                    // "theme_guide3", so this returns R.drawable.theme_preview_3. A String switch
                    // compares with equals and is case-sensitive, so the case labels must match
                    // the previewName values set in initInternalTheme exactly.
                    switch (info.previewName) {
                        case "theme_guide2":
                            return R.drawable.theme_preview_2;
                        case "theme_guide3":
                            return R.drawable.theme_preview_3;
                        case "theme_guide4":
                            return R.drawable.theme_preview_4;
                    }
                    // Any previewName other than the three guide names yields 0, so no preview
                    // comes from this lookup.
                    return 0;
                }
            };
        }
    }
}
