/*
 * Lays out workspace items as "stars" on one home-screen page and draws the graphics that join
 * them. Each Star sits in both allStar (ordered) and starMap (by id), placed either by page
 * fractions x/y or, when its angle is non-negative, by a radius and angle that onMeasure turns
 * into fractions before onLayout places the child views. initPage loads the saved layout or builds
 * defaults, then flushes work that addStarTarget queued before init. updateLovePath rebuilds stars
 * for a theme shape, ring style or no theme, parks dropped item views in tempViewLink for reuse,
 * and saves through updateReal.
 */
package com.zenroro.launcher.galaxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.zenroro.launcher.ActivityContext;
import com.zenroro.launcher.AppInfo;
import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.CellLayout;
import com.zenroro.launcher.DeviceProfile;
import com.zenroro.launcher.EditInfoActivity;
import com.zenroro.launcher.IconCache;
import com.zenroro.launcher.InvariantDeviceProfile;
import com.zenroro.launcher.ItemInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.StarResultCallback;
import com.zenroro.launcher.Utilities;
import com.zenroro.launcher.compat.LauncherActivityInfoCompat;
import com.zenroro.launcher.compat.LauncherAppsCompat;
import com.zenroro.launcher.compat.UserHandleCompat;
import com.zenroro.launcher.dialog.RemoveShapeDialog;
import com.zenroro.launcher.folder.FolderIcon;
import com.zenroro.launcher.galaxy.nano.GalaxyImpl;
import com.zenroro.launcher.galaxy.nano.StarImpl;
import com.zenroro.launcher.graphics.LauncherIcons;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.views.OptionsPopupView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.SettingData;

import unnamed.AttributeOperators;
import unnamed.BackgroundTask;
import unnamed.BuilderHelper;
import unnamed.EffectConfig;
import unnamed.GalaxyPageRunnable;
import unnamed.ImageLoadTask;
import unnamed.Interpolations;
import unnamed.ListUtil;
import unnamed.PrefsHelper;

/**
 * The page is its own click and long-click listener for every star view it adds, and answers
 * StarResultCallback queries (star lookup, theme name, label visibility, shape removal) for the
 * rest of the launcher.
 */
public class GalaxyPage extends FrameLayout implements View.OnClickListener, View.OnLongClickListener, StarResultCallback {
	/**
	 * When set and the page has a theme other than "none", migrateAriesShape re-spreads the
	 * current stars along the theme path and schedules an update.
	 */
	public static boolean isUpdateAries;
	/**
	 * When set, initPage marks every star it loads from the saved file as able to take an item.
	 */
	public static boolean isUpdateUser;

	/**
	 * Fraction of the page's shorter side given to the theme shape square, e.g. a 1080 px wide
	 * portrait page gives 1080 * 0.82 = 885 px; replaced by the theme helper's scale whenever a
	 * theme loads.
	 */
	private float CENTER_BG_SCALE = .82f;
	/**
	 * Fraction of the page height at which the top edge of the theme shape square is placed.
	 */
	private float SHAPE_OFFSET_Y = 0.1f;

	/**
	 * Order matters: updateLovePath reuses stars by index and trims surplus stars from the end, so
	 * every add or remove here must be mirrored in starMap.
	 */
	public final ArrayList<Star> allStar = new ArrayList<>();
	/**
	 * Lookup by star id for relation lines, the center-star checks and getStarById; it must hold
	 * the same stars as allStar for those lookups to succeed.
	 */
	final HashMap<Integer, Star> starMap = new HashMap<>();
	private final Paint linePaint = new Paint();
	private final Paint circlePaint = new Paint();
	private final Paint pathBgPaint = new Paint();
	/**
	 * Rebuilt on every draw with the ring circles and the bottom arc, then stroked once with the
	 * dashed circlePaint.
	 */
	private final Path circlePath = new Path();
	/**
	 * Turns on anti-aliasing and bitmap filtering for the canvas while theme backgrounds are
	 * scaled into their target rectangle.
	 */
	private final PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	/**
	 * 1 when stars follow a theme shape or ring style, 0 otherwise; saved with the layout and read
	 * back by initPage to decide whether to rebuild theme paths.
	 */
	private int pathStyle = 0;
	/**
	 * Theme name, "none" for no theme; saved with the layout, and it picks the add icon, the line
	 * color and whether the center rings are drawn.
	 */
	private String themeStyle = "none";
	/**
	 * Theme sub-paths after being scaled and moved into page pixels by the same matrix as
	 * mFullPath.
	 */
	protected final ArrayList<Path> lovePaths = new ArrayList<>();
	private PathThemeStyleHelper pathThemeStyleHelper;

	/**
	 * The three rates multiply one fourteenth of the shorter screen side to give the small, middle
	 * and large ring radii; a landscape device profile lowers them in the constructor.
	 */
	private float newLookRadiusSRate = 2.8F;
	private float newLookRadiusMRate = 4.2F;
	private float newLookRadiusLRate = 6F;
	/**
	 * Ring radii in pixels, zero until initPage or the first ring draw in onDraw computes them.
	 */
	private int newLookRadiusS;
	private int newLookRadiusM;
	private int newLookRadiusL;

	/**
	 * False until initPage ends; addStarTarget queues its work instead of placing views while this
	 * is false.
	 */
	private boolean init = false;
	private final ActivityContext mLauncher;
	private final DisplayMetrics dm;
	/**
	 * Cell size used to measure each item view; computed once from the first measured size that
	 * has a child view, then reused.
	 */
	float itemCellWidth;
	float itemCellHeight;
	/**
	 * Work that arrived before initPage finished; guarded by synchronizing on the list itself,
	 * both where tasks are added and where initPage clears it.
	 */
	private final ArrayList<Runnable> delayRunnable = new ArrayList<>();
	/**
	 * Time in ms of the last ACTION_DOWN; a release within 200 ms counts as a tap on the center
	 * star.
	 */
	long mTouchDownInterval = 0;
	/**
	 * Drawn at the page center for the ring layout; its width also sets the square that
	 * isTouchCenterStar tests.
	 */
	private final Bitmap centerBitmap;
	float downX, downY;
	private final RectF rectF;
	/**
	 * Radius and center of the circle through three points near the top of a landscape screen;
	 * null in portrait or when those points are collinear.
	 */
	Pair<Float, PointF> pair;

	/**
	 * Radius of the big bottom arc: 6/14 of the screen height (2400 px gives 1028), or the
	 * landscape circle radius when pair exists.
	 */
	private int radiusXL;

	/**
	 * Whole theme outline in page pixels; stars are spread along its length, and onDraw strokes it
	 * when the theme has no background drawable.
	 */
	protected Path mFullPath;

	/**
	 * Names the saved layout file and chooses which default layout initPageDefault builds.
	 */
	private long screenId;

	/**
	 * Workspace column count; the bottom-row stars use ids from 13 - defaultCols up to 12, so with
	 * 5 columns ids 8 to 12.
	 */
	private final int defaultCols;

	private static final int FOLDER_SHAPE_TOP_OFFSET = 10;
	private static final int NONE_CODE = 0;
	final Rect mTempRect = new Rect();
	/**
	 * Item views taken off removed stars; later add slots take them back from the tail, so the
	 * last view parked is the first one reused.
	 */
	private final LinkedList<View> tempViewLink = new LinkedList<>();

	public GalaxyPage(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default, and then no
	 * lines, backgrounds or rings would appear.
	 */
	public GalaxyPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr, 0);
		setWillNotDraw(false);
		linePaint.setColor(getResources().getColor(R.color.galaxyPageLineColor));
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(3f);
		mLauncher = (ActivityContext) AttributeOperators.getActivityContext(context);
		circlePaint.setColor(getResources().getColor(R.color.starViewLineColor));
		circlePaint.setAntiAlias(true);
		circlePaint.setStrokeWidth(1.5f);
		circlePaint.setStyle(Paint.Style.STROKE);
		// Dashes 20 px long with 10 px gaps for the ring circles and the bottom arc.
		circlePaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
		pathBgPaint.setAntiAlias(true);
		centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_view_icon_center);
		rectF = new RectF();
		dm = getResources().getDisplayMetrics();
		// Portrait default for the bottom-arc radius; for a 2400 px tall screen, 2400 / 14 * 6 =
		// 1028.
		this.radiusXL = (int) (dm.heightPixels / 14f * 6f);
		if (dm.widthPixels > dm.heightPixels) {
			// 横屏时由屏幕上方三点计算弧线的圆心和半径
			PointF A = new PointF(0, dm.heightPixels * 0.14f);
			PointF B = new PointF(dm.widthPixels / 2f, dm.heightPixels * 0.08f);
			PointF C = new PointF(dm.widthPixels, dm.heightPixels * 0.14f);

			// Solves the two perpendicular-bisector equations of AB and AC by Cramer's rule. For
			// 2400x1080: A=(0,151.2), B=(1200,86.4), C=(2400,151.2) give center (1200, 11229.9)
			// and radius about 11143; since onDraw and getCircleCenter flip y as height - y, the
			// arc's lowest point lands at 1080 - 86.4 = 993.6 px.
			float a1 = A.x - B.x;
			float b1 = A.y - B.y;
			float a2 = A.x - C.x;
			float b2 = A.y - C.y;
			float c1 = (A.x * A.x - B.x * B.x + (A.y * A.y - B.y * B.y)) / 2;
			float c2 = (A.x * A.x - C.x * C.x + (A.y * A.y - C.y * C.y)) / 2;
			float denominator = b1 * a2 - a1 * b2;
			// A near-zero determinant means the three points are on one line and no circle passes
			// through them, so pair is left null and radiusXL keeps its portrait value.
			if (Math.abs(denominator) < 1e-5) {
				pair = null;
			} else {
				float circleX = -(b2 * c1 - b1 * c2) / denominator;
				float circleY = -(a1 * c2 - a2 * c1) / denominator;
				float radius = (float) Math.hypot(A.x - circleX, A.y - circleY);
				pair = new Pair<>(radius, new PointF(circleX, circleY));
			}
			if (this.pair != null) {
				this.radiusXL = this.pair.first.intValue();
			}
			// The smaller rates apply only when the device profile also reports landscape, not
			// merely a wide display.
			if (mLauncher.getDeviceProfile().isLandscape) {
				newLookRadiusSRate = 2.3f;
				newLookRadiusMRate = 3.8f;
				newLookRadiusLRate = 5.5f;
			}
		}
		defaultCols = mLauncher.getDeviceProfile().inv.numColumns;
	}

	/**
	 * Runs the queued tasks in insertion order; it does not clear the list, which initPage does.
	 */
	public static void runDelayRunnables(GalaxyPage page) {
		ArrayList<Runnable> runnables = page.delayRunnable;
		for (int index = 0; index < runnables.size(); ++index) {
			runnables.get(index).run();
		}
	}

	public static void updatePageReal(GalaxyPage page) {
		page.updateReal();
	}

	/**
	 * These static getters give helper classes read access to private page state.
	 */
	public static ActivityContext getLauncher(GalaxyPage page) {
		return page.mLauncher;
	}

	public static PathThemeStyleHelper getPathThemeStyleHelper(GalaxyPage page) {
		return page.pathThemeStyleHelper;
	}

	public static long getPageScreenId(GalaxyPage page) {
		return page.screenId;
	}

	public static String getPageThemeStyle(GalaxyPage page) {
		return page.themeStyle;
	}

	/**
	 * Opens the icon editor only when the page belongs to a Launcher. appIcon is the item's stored
	 * bitmap; bitmap comes from the shortcut's icon resource or, failing that, from the
	 * full-resolution icon of the activity the item's intent resolves to, badged for the current
	 * user. If either is missing a toast is shown and nothing opens.
	 */
	public static void startEditIcon(GalaxyPage page, ItemInfo info) {
		ActivityContext launcher = page.mLauncher;
		if (launcher instanceof Launcher) {
			Launcher mLauncher = (Launcher) launcher;

			// Items whose itemType is 6 are left alone; nothing opens for them.
			if (info.itemType != 6) {
				// isHome is true in the WORKSPACE state, or for a ShortcutInfo whose intent has no
				// component.
				boolean isHome = (mLauncher.mState == Launcher.State.WORKSPACE) || (info instanceof ShortcutInfo && ((ShortcutInfo) info).intent.getComponent() == null);
				boolean hasComponent = info.getTargetComponent() == null;
				IconCache iconCache = LauncherAppState.getInstance(mLauncher).getIconCache();
				Intent.ShortcutIconResource iconResource = null;
				Bitmap appIcon = null;
				Bitmap bitmap = null;
				if (info instanceof ShortcutInfo) {
					ShortcutInfo shortcutInfo = (ShortcutInfo) info;
					appIcon = shortcutInfo.iconBitmap;
					iconResource = shortcutInfo.iconResource;
					if (iconResource != null)
						bitmap = LauncherIcons.createIconBitmap(iconResource, mLauncher);
				} else if (info instanceof AppInfo) {
					appIcon = ((AppInfo) info).iconBitmap;
				}
				// The resolved-activity icon is used only when no icon resource produced a bitmap.
				if (bitmap == null) {
					LauncherActivityInfoCompat resolved = LauncherAppsCompat.getInstance(mLauncher).resolveActivity(info.getIntent(), info.user);

					if (resolved != null) {
						bitmap = LauncherIcons.createBadgedIconBitmap(iconCache.getFullResIcon(resolved, true),
								UserHandleCompat.myUserHandle().getUser(), mLauncher, 23);
					}
				}
				if (appIcon == null || bitmap == null) {
					ListUtil.makeToast(mLauncher, R.string.edit_icon_go_wrong, 0).show();
					return;
				}
				EditInfoActivity.startActivity(mLauncher, info.id, info.title.toString(), appIcon, bitmap, info.getTargetComponent(), isHome, iconResource, hasComponent);
			}
		}
	}

	/**
	 * Public entry to switchAddIcon so code outside the page can set a star's add icon for a
	 * theme.
	 */
	public static void applyAddIcon(String themeStyle, StarImpl star) {
		switchAddIcon(themeStyle, star);
	}

	/**
	 * Re-spreads the current number of stars along the saved theme's path and schedules an update;
	 * does nothing without the Aries flag, the update flag, or with theme "none".
	 */
	public final void migrateAriesShape() {
		if (Utilities.IS_ARIES_LAUNCHER && isUpdateAries && !TextUtils.equals("none", themeStyle)) {
			updateLovePath(allStar.size(), themeStyle, true);
			update();
		}
	}

	/**
	 * Sets star.addIcon from the theme name; unknown names give 0. Under the new-style flag every
	 * theme that sets israndomStarBg instead gets one of four codes chosen at random, while
	 * "moon", "android_14" and "android_15" keep their fixed code.
	 */
	private static void switchAddIcon(String themeStyle, StarImpl star) {
		boolean israndomStarBg = false;
		switch (themeStyle) {
			case "tiancheng":
				star.addIcon = 123;
				israndomStarBg = true;
				break;
			case "tianxie":
				star.addIcon = 124;
				israndomStarBg = true;
				break;
			case "jinniu":
				star.addIcon = 118;
				israndomStarBg = true;
				break;
			case "simple":
				star.addIcon = 113;
				israndomStarBg = true;
				break;
			case "baiyang":
				star.addIcon = 117;
				israndomStarBg = true;
				break;
			case "shuangyu":
				star.addIcon = 128;
				israndomStarBg = true;
				break;
			case "shuangzi":
				star.addIcon = 119;
				israndomStarBg = true;
				break;
			case "shuiping":
				star.addIcon = 127;
				israndomStarBg = true;
				break;
			case "biz":
				star.addIcon = 114;
				israndomStarBg = true;
				break;
			case "lux":
				star.addIcon = 116;
				israndomStarBg = true;
				break;
			case "moon":
				star.addIcon = 129;
				break;
			case "chunv":
				star.addIcon = 122;
				israndomStarBg = true;
				break;
			case "color":
				star.addIcon = 115;
				israndomStarBg = true;
				break;
			case "juxie":
				star.addIcon = 120;
				israndomStarBg = true;
				break;
			case "mojie":
				star.addIcon = 126;
				israndomStarBg = true;
				break;
			case "shizi":
				star.addIcon = 121;
				israndomStarBg = true;
				break;
			case "android_14":
			case "android_15":
				star.addIcon = 131;
				break;
			case "sheshou":
				star.addIcon = 125;
				israndomStarBg = true;
				break;
			default:
				star.addIcon = 0;
				break;
		}
		if (Utilities.IS_NEW_STYLE_LAUNCHER && israndomStarBg) {
			final int[] randomBgArray = new int[]{108, 109, 110, 111};
			// A fresh Random each call; nextInt(4) picks index 0 to 3 with equal chance.
			star.addIcon = randomBgArray[new Random().nextInt(4)];
		}
	}

	/**
	 * Loads the layout saved under externalCacheDir/galaxy_page/<screenId>, the same path
	 * updateReal writes. If there is no cache dir, no file, or loading fails before init is set,
	 * the per-flag default layout is built instead. Afterwards it may override the line color,
	 * requests layout, sets init, and hands queued addStarTarget work to the UI thread.
	 */
	public final void initPage(long screenId) {
		this.screenId = screenId;
		File path;
		File externalCacheDir = ((Context) mLauncher).getExternalCacheDir();
		if (externalCacheDir != null) {
			path = new File(externalCacheDir.getPath() + "/galaxy_page/" + this.screenId);
		} else {
			path = null;
		}
		if (path != null && path.exists()) {
			path.getPath();
			try (FileInputStream fileInputStream = new FileInputStream(path)) {
				if (fileInputStream.available() >= 0) {
					// The whole file is read into a buffer sized by available() with a single read
					// call, then parsed as a GalaxyImpl message.
					byte[] bufferDst = new byte[fileInputStream.available()];
					fileInputStream.read(bufferDst);
					GalaxyImpl proto = MessageNano.mergeFrom(new GalaxyImpl(), bufferDst);
					pathStyle = proto.pathStyle;
					themeStyle = proto.themeStyle;
					// The theme helper is created and loaded before the scale, color and offset
					// below are read from it.
					pathThemeStyleHelper = new PathThemeStyleHelper(getContext());
					pathThemeStyleHelper.updateThemeConfigDrawable(getContext(), themeStyle, new ImageLoadTask(this, 18));
					CENTER_BG_SCALE = pathThemeStyleHelper.getBgScale();
					String pathColor = pathThemeStyleHelper.getPathColor();
					// A color string that Color.parseColor rejects is ignored, leaving the
					// previous line color.
					if (!TextUtils.isEmpty(pathColor)) {
						try {
							int parseColor = Color.parseColor(pathColor);
							linePaint.setColor(parseColor);
						} catch (Exception ignored) {
						}
					}
					SHAPE_OFFSET_Y = pathThemeStyleHelper.getOffsetY();

					// Uses the measured size once the page has been measured, else the screen.
					// Example: 1080 px shorter side gives minSize 77.1 and ring radii 216, 324 and
					// 462.
					int screenWidth = dm.widthPixels;
					int screenHeight = dm.heightPixels;
					if (getMeasuredHeight() > 0) {
						screenWidth = getMeasuredWidth();
						screenHeight = getMeasuredHeight();
					}
					float minSize = Math.min(screenWidth, screenHeight) / 14f;
					newLookRadiusS = (int) (newLookRadiusSRate * minSize);
					newLookRadiusM = (int) (newLookRadiusMRate * minSize);
					newLookRadiusL = (int) (newLookRadiusLRate * minSize);

					for (int i = 0; i < proto.stars.length; i++) {
						if (isUpdateUser) {
							proto.stars[i].canAddItem = true;
						}
						// Each saved StarImpl is wrapped in a Star tied to this page before being
						// added to the list and map.
						final Star star = new Star(this, proto.stars[i]);
						allStar.add(star);
						if (Utilities.IS_NEW_STYLE_LAUNCHER) {
							// 把保存的半径吸附到最近的一条圆轨道上
							if (star.starImpl.radius != 0 && star.starImpl.radius <= minSize * 6f) {
								// Example with radii 216/324/462 and a saved radius of 300:
								// distances 84, 24 and 162 pick the middle ring. Zero radii and
								// radii above six minSize (the bottom arc) are not snapped.
								int rateS = Math.abs(star.starImpl.radius - newLookRadiusS);
								int rateM = Math.abs(star.starImpl.radius - newLookRadiusM);
								int rateL = Math.abs(star.starImpl.radius - newLookRadiusL);
								if (rateS > rateM) {
									if (rateM > rateL) {
										star.starImpl.radius = newLookRadiusL;
									} else {
										star.starImpl.radius = newLookRadiusM;
									}
								} else if (rateS > rateL) {
									star.starImpl.radius = newLookRadiusL;
								} else {
									star.starImpl.radius = newLookRadiusS;
								}
							}
						}
						// A duplicate id in the file leaves both stars in allStar, but only the
						// later one in starMap.
						starMap.put(star.starImpl.id, star);
					}
					// Set before the path rebuild, so an exception thrown while building paths
					// still skips the default layout below.
					init = true;
					// Theme paths are defined in a 100x100 space. Example: page 1000x1600, scale
					// 0.82 gives a 820 px square, factor 8.2, offset x 90 and y 0.1 * 1600 = 160,
					// so point (50,50) maps to (500,570).
					if (pathStyle == 1) {
						this.mFullPath = new Path();
						this.lovePaths.clear();
						int i2 = getMeasuredWidth();
						int i3 = getMeasuredHeight();
						if (i2 == 0) {
							DeviceProfile deviceProfile = mLauncher.getDeviceProfile();
							// Before the first measure the page size is estimated from the screen
							// width and available height minus workspace padding.
							i2 = (dm.widthPixels - deviceProfile.workspacePadding.left) - deviceProfile.workspacePadding.right;
							i3 = (deviceProfile.availableHeightPx - deviceProfile.workspacePadding.top) - deviceProfile.workspacePadding.bottom;
						}
						float min = Math.min(i2, i3) * CENTER_BG_SCALE;
						ArrayList<Path> themePaths = pathThemeStyleHelper.getThemePaths();
						Path fullPath = pathThemeStyleHelper.getFullPath();
						Matrix matrix = new Matrix();
						float scale = min / 100.0f;
						matrix.setScale(scale, scale);
						matrix.postTranslate((i2 - min) / 2, SHAPE_OFFSET_Y * i3);
						if (fullPath != null) {
							// Path.transform with one argument changes the helper's path itself;
							// the transformed copy is then added to mFullPath.
							fullPath.transform(matrix);
							this.mFullPath.addPath(fullPath);
						}
						if (ListUtil.isNotEmpty(themePaths)) {
							for (int i4 = 0; i4 < themePaths.size(); i4++) {
								Path path2 = themePaths.get(i4);
								path2.transform(matrix);
								this.lovePaths.add(path2);
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure while reading or parsing is only printed; if init is still false the
				// default layout is built next.
				e.printStackTrace();
			}
		}
		if (!init) {
			initPageDefault();
		}
		// Outside the Aries flag the line color is reset here; under the Love flag it follows the
		// theme, otherwise it reverts to the fixed resource color, replacing any theme path color
		// set above.
		if (!Utilities.IS_ARIES_LAUNCHER) {
			if (Utilities.IS_LOVE_LAUNCHER) {
				switch (themeStyle) {
					case "biz":
						linePaint.setColor(getResources().getColor(R.color.love_path_biz));
						break;
					case "lux":
					case "simple":
						linePaint.setColor(getResources().getColor(R.color.love_path_simple));
						break;
					case "color":
						linePaint.setColor(getResources().getColor(R.color.love_path_color));
						break;
					default:
						linePaint.setColor(Color.WHITE);
						break;
				}
			} else {
				linePaint.setColor(getResources().getColor(R.color.galaxyPageLineColor));
			}
		}
		requestLayout();
		init = true;
		// Locks the same list addStarTarget adds to; if tasks are waiting, one runnable is posted
		// to the UI thread and the list is then cleared.
		synchronized (delayRunnable) {
			if (ListUtil.isNotEmpty(delayRunnable)) {
				if (mLauncher instanceof Activity) {
					((Activity) mLauncher).runOnUiThread(new GalaxyPageRunnable(this, 1));
				}
				delayRunnable.clear();
			}
		}
	}

	/**
	 * Hit test for the center icon: a square as wide as centerBitmap around the ring center. With
	 * the Aries flag it applies only on screen 0 with more stars than columns; with the new-style
	 * flag only while star 13 exists.
	 */
	private boolean isTouchCenterStar(float x, float y) {
		if (Utilities.IS_ARIES_LAUNCHER && (this.screenId != 0 || this.allStar.size() <= this.defaultCols)) {
			return false;
		}
		if (Utilities.IS_NEW_STYLE_LAUNCHER) {
			Star star = starMap.get(13);
			if (star == null) {
				return false;
			}
		}
		int[] circleCenter = getCircleCenter(getMeasuredWidth(), getMeasuredHeight(), 0);
		int radius = centerBitmap.getWidth() / 2;
		int centerX = circleCenter[0];
		int centerY = circleCenter[1];
		Rect rect = this.mTempRect;
		// Example: a 120 px bitmap and center (540,840) give the square 480..600 by 780..900.
		rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		if (rect.contains((int) x, (int) y)) {
			return true;
		}
		return false;
	}

	/**
	 * Serializes every star into one GalaxyImpl message and writes it synchronously to the cache
	 * file initPage reads. Relation lists are copied into each StarImpl's array first because the
	 * message stores arrays.
	 */
	private void updateReal() {
		GalaxyImpl clias = new GalaxyImpl();
		clias.stars = new StarImpl[allStar.size()];
		clias.pathStyle = pathStyle;
		clias.themeStyle = themeStyle;
		for (int i = 0; i < allStar.size(); i++) {
			Star star = allStar.get(i);
			star.starImpl.relativeStar = new int[star.relativeStar.size()];
			for (int j = 0; j < star.relativeStar.size(); j++) {
				star.starImpl.relativeStar[j] = star.relativeStar.get(j);
			}
			clias.stars[i] = allStar.get(i).starImpl;
		}
		byte[] bs;
		File file;
		try {
			// If serializing or creating the directory throws, the method returns without writing;
			// createNewFile failures are only printed.
			bs = MessageNano.toByteArray(clias);
			File externalCacheDir = getContext().getExternalCacheDir();
			if (externalCacheDir != null) {
				file = new File(externalCacheDir.getPath() + "/galaxy_page/" + screenId);
			} else {
				file = null;
			}
			if (file != null) {
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			return;
		}
		// With no external cache dir, file is null and opening the stream throws; the catch prints
		// it and nothing is saved.
		try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
			fileOutputStream.write(bs);
			fileOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seven stars with ids 13 to 19 at fixed page fractions, linked into a chain for the lines;
	 * angle -1 keeps onMeasure from overwriting x and y. The same shape as the screen 2 default,
	 * 0.05 lower.
	 */
	private void initPageDefaultNewlookThree() {
		Star star = new Star(this, 13, 0.104f, 0.427f, 108);
		star.relativeStar.add(14);
		star.starImpl.angle = -1;
		allStar.add(star);
		starMap.put(star.starImpl.id, star);
		Star star2 = new Star(this, 14, 0.271f, 0.439f, 109);
		star2.relativeStar.add(15);
		star2.relativeStar.add(13);
		star2.starImpl.angle = -1;
		allStar.add(star2);
		starMap.put(star2.starImpl.id, star2);
		Star star3 = new Star(this, 15, 0.322f, 0.531f, 110);
		star3.relativeStar.add(14);
		star3.relativeStar.add(16);
		star3.starImpl.angle = -1;
		allStar.add(star3);
		starMap.put(star3.starImpl.id, star3);
		Star star8 = new Star(this, 16, 0.525f, 0.579f, 111);
		star8.relativeStar.add(15);
		star8.relativeStar.add(18);
		star8.starImpl.angle = -1;
		allStar.add(star8);
		starMap.put(star8.starImpl.id, star8);
		Star star9 = new Star(this, 17, 0.421f, 0.273f, 108);
		star9.relativeStar.add(14);
		star9.relativeStar.add(19);
		star9.starImpl.angle = -1;
		allStar.add(star9);
		starMap.put(star9.starImpl.id, star9);
		Star star4 = new Star(this, 18, 0.612f, 0.315f, 109);
		star4.relativeStar.add(19);
		star4.starImpl.angle = -1;
		allStar.add(star4);
		starMap.put(star4.starImpl.id, star4);
		Star star5 = new Star(this, 19, 0.725f, 0.151f, 110);
		star5.relativeStar.add(17);
		star5.relativeStar.add(18);
		star5.starImpl.angle = -1;
		allStar.add(star5);
		starMap.put(star5.starImpl.id, star5);
	}

	/**
	 * Nine linked stars with ids 13 to 21 at fixed page fractions; the same shape as the screen 1
	 * default moved 0.05 lower.
	 */
	private void initPageDefaultNewLookTwo() {
		Star star = new Star(this, 13, 0.259f, 0.151f, true);
		star.relativeStar.add(16);
		allStar.add(star);
		starMap.put(star.starImpl.id, star);
		Star star2 = new Star(this, 14, 0.865f, 0.082f, true);
		star2.relativeStar.add(15);
		allStar.add(star2);
		starMap.put(star2.starImpl.id, star2);
		Star star3 = new Star(this, 15, 0.759f, 0.207f, true);
		star3.relativeStar.add(14);
		star3.relativeStar.add(17);
		allStar.add(star3);
		starMap.put(star3.starImpl.id, star3);
		Star star4 = new Star(this, 16, 0.455f, 0.255f, true);
		star4.relativeStar.add(13);
		star4.relativeStar.add(17);
		star4.relativeStar.add(18);
		allStar.add(star4);
		starMap.put(star4.starImpl.id, star4);
		Star star5 = new Star(this, 17, 0.63f, 0.282f, true);
		star5.relativeStar.add(15);
		star5.relativeStar.add(16);
		star5.relativeStar.add(19);
		allStar.add(star5);
		starMap.put(star5.starImpl.id, star5);
		Star star6 = new Star(this, 18, 0.329f, 0.407f, true);
		star6.relativeStar.add(16);
		star6.relativeStar.add(20);
		allStar.add(star6);
		starMap.put(star6.starImpl.id, star6);
		Star star7 = new Star(this, 19, 0.543f, 0.42f, true);
		star7.relativeStar.add(17);
		star7.relativeStar.add(20);
		allStar.add(star7);
		starMap.put(star7.starImpl.id, star7);
		Star star8 = new Star(this, 20, 0.543f, 0.537f, true);
		star8.relativeStar.add(18);
		star8.relativeStar.add(19);
		star8.relativeStar.add(21);
		allStar.add(star8);
		starMap.put(star8.starImpl.id, star8);
		Star star9 = new Star(this, 21, 0.145f, 0.637f, true);
		star9.relativeStar.add(20);
		allStar.add(star9);
		starMap.put(star9.starImpl.id, star9);
	}

	/**
	 * Twelve stars with ids 13 to 24 on three rings: three on the small ring at 270, 150 and 30
	 * degrees, three on the middle ring at 330, 210 and 90, and six on the large ring every 60
	 * degrees. Example: 1080 px shorter side times 0.82 is 885.6, giving radii 172, 304 and 413. x
	 * and y stay 0 until onMeasure computes them.
	 */
	private void initPageDefaultAriesOne() {
		final float dx = Math.min(this.dm.widthPixels, this.dm.heightPixels) * CENTER_BG_SCALE;
		final int newLookRadiusS = (int) (dx * .195f);
		final int newLookRadiusM = (int) (dx * .344f);
		final int newLookRadiusL = (int) (dx * .467f);
		Star star = new Star(this, 13, 0, 0, 117);
		star.starImpl.radius = newLookRadiusS;
		star.starImpl.angle = 270;
		allStar.add(star);
		starMap.put(star.starImpl.id, star);
		Star star2 = new Star(this, 14, 0, 0, 119);
		star2.starImpl.radius = newLookRadiusS;
		star2.starImpl.angle = 150;
		allStar.add(star2);
		starMap.put(star2.starImpl.id, star2);
		Star star3 = new Star(this, 15, 0, 0, 121);
		star3.starImpl.radius = newLookRadiusS;
		star3.starImpl.angle = 30;
		allStar.add(star3);
		starMap.put(star3.starImpl.id, star3);
		Star star4 = new Star(this, 16, 0, 0, 123);
		star4.starImpl.radius = newLookRadiusM;
		star4.starImpl.angle = 330;
		allStar.add(star4);
		starMap.put(star4.starImpl.id, star4);
		Star star5 = new Star(this, 17, 0, 0, 127);
		star5.starImpl.radius = newLookRadiusM;
		star5.starImpl.angle = 210;
		allStar.add(star5);
		starMap.put(star5.starImpl.id, star5);
		Star star6 = new Star(this, 18, 0, 0, 126);
		star6.starImpl.radius = newLookRadiusM;
		star6.starImpl.angle = 90;
		allStar.add(star6);
		starMap.put(star6.starImpl.id, star6);
		Star star7 = new Star(this, 19, 0, 0, 118);
		star7.starImpl.radius = newLookRadiusL;
		star7.starImpl.angle = 0;
		allStar.add(star7);
		starMap.put(star7.starImpl.id, star7);
		Star star8 = new Star(this, 20, 0, 0, 125);
		star8.starImpl.radius = newLookRadiusL;
		star8.starImpl.angle = 300;
		allStar.add(star8);
		starMap.put(star8.starImpl.id, star8);
		Star star9 = new Star(this, 21, 0, 0, 122);
		star9.starImpl.radius = newLookRadiusL;
		star9.starImpl.angle = 240;
		allStar.add(star9);
		starMap.put(star9.starImpl.id, star9);
		Star star10 = new Star(this, 22, 0, 0, 124);
		star10.starImpl.radius = newLookRadiusL;
		star10.starImpl.angle = 180;
		allStar.add(star10);
		starMap.put(star10.starImpl.id, star10);
		Star star11 = new Star(this, 23, 0, 0, 120);
		star11.starImpl.radius = newLookRadiusL;
		star11.starImpl.angle = 120;
		allStar.add(star11);
		starMap.put(star11.starImpl.id, star11);
		Star star12 = new Star(this, 24, 0, 0, 128);
		star12.starImpl.radius = newLookRadiusL;
		star12.starImpl.angle = 60;
		allStar.add(star12);
		starMap.put(star12.starImpl.id, star12);
	}

	/**
	 * Builds the first layout for a page with no saved file, chosen by launcher flag and screen
	 * id, then schedules an update.
	 */
	private void initPageDefault() {
		int cols = this.defaultCols;
		ArrayList<Star> arrayList = this.allStar;
		HashMap<Integer, Star> hashMap = this.starMap;
		DisplayMetrics displayMetrics = this.dm;
		if (Utilities.IS_NEW_STYLE_LAUNCHER) {
			if (this.screenId == 0) {
				int iconSizePx = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile(getContext()).iconSizePx;
				// Example, portrait 1080x2400 with 150 px icons: halfSpan 615, radius 1028,
				// asin(0.598) = 36.75 degrees, so the arc spans 73.5 degrees. With 5 columns the
				// step is 12.25 and the angles are 114.5, 102.25, 90, 77.75 and 65.5, symmetric
				// about 90, which points straight down.
				float halfSpan = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) + iconSizePx) * 0.5f;
				int radius = this.radiusXL;
				// 底部大弧线所占的角度，按列数平均分配
				float sweepAngle = (float) (Math.asin(halfSpan / radius) * 180.0 / 3.141592653589793 * 2.0);
				float stepAngle = sweepAngle / (cols + 1);
				float[] angles = new float[cols];
				for (int n = 0; n < cols; n++) {
					angles[n] = sweepAngle / 2.0f + 90.0f - (n + 1) * stepAngle;
					// Bottom-row ids run from 13 - cols to 12, just below the ring stars that
					// start at 13.
					Star star = new Star(this, 13 - cols + n, 0.0f, 0.0f, true);
					star.starImpl.radius = radius;
					star.starImpl.angle = angles[n];
					arrayList.add(star);
				}
				int[] angleArray = {150, 90, 330, 0, 120, 180, 300, 115, 100, 80, 65};
				float minSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 14.0f;
				int radiusS = (int) (newLookRadiusSRate * minSize);
				int radiusM = (int) (newLookRadiusMRate * minSize);
				int radiusL = (int) (minSize * newLookRadiusLRate);
				// Twelve ring stars, ids 13 to 24: three on the small ring, three on the middle
				// ring and six on the large ring.
				Star star = new Star(this, 13, 0.0f, 0.0f, 104);
				star.starImpl.radius = radiusS;
				star.starImpl.angle = angleArray[0];
				arrayList.add(star);
				hashMap.put(star.starImpl.id, star);
				Star star1 = new Star(this, 14, 0.0f, 0.0f, 102);
				star1.starImpl.radius = radiusM;
				star1.starImpl.angle = angleArray[1];
				arrayList.add(star1);
				hashMap.put(star1.starImpl.id, star1);
				Star star2 = new Star(this, 15, 0.0f, 0.0f, 102);
				star2.starImpl.radius = radiusM;
				star2.starImpl.angle = angleArray[2];
				arrayList.add(star2);
				hashMap.put(star2.starImpl.id, star2);
				Star star3 = new Star(this, 16, 0.0f, 0.0f, 107);
				star3.starImpl.radius = radiusL;
				star3.starImpl.angle = angleArray[3];
				arrayList.add(star3);
				hashMap.put(star3.starImpl.id, star3);
				Star star4 = new Star(this, 17, 0.0f, 0.0f, 107);
				star4.starImpl.radius = radiusL;
				star4.starImpl.angle = angleArray[4];
				arrayList.add(star4);
				hashMap.put(star4.starImpl.id, star4);
				Star star5 = new Star(this, 18, 0.0f, 0.0f, 107);
				star5.starImpl.radius = radiusL;
				star5.starImpl.angle = angleArray[5];
				arrayList.add(star5);
				hashMap.put(star5.starImpl.id, star5);
				Star star6 = new Star(this, 19, 0.0f, 0.0f, 107);
				star6.starImpl.radius = radiusL;
				star6.starImpl.angle = angleArray[6];
				arrayList.add(star6);
				hashMap.put(star6.starImpl.id, star6);
				Star star7 = new Star(this, 20, 0.0f, 0.0f, 104);
				star7.starImpl.radius = radiusS;
				star7.starImpl.angle = 30;
				arrayList.add(star7);
				hashMap.put(star7.starImpl.id, star7);
				Star star8 = new Star(this, 21, 0.0f, 0.0f, 104);
				star8.starImpl.radius = radiusS;
				star8.starImpl.angle = 270;
				arrayList.add(star8);
				hashMap.put(star8.starImpl.id, star8);
				Star star9 = new Star(this, 22, 0.0f, 0.0f, 102);
				star9.starImpl.radius = radiusM;
				star9.starImpl.angle = 210;
				arrayList.add(star9);
				hashMap.put(star9.starImpl.id, star9);
				Star star10 = new Star(this, 23, 0.0f, 0.0f, 107);
				star10.starImpl.radius = radiusL;
				star10.starImpl.angle = 60;
				arrayList.add(star10);
				hashMap.put(star10.starImpl.id, star10);
				Star star11 = new Star(this, 24, 0.0f, 0.0f, 107);
				star11.starImpl.radius = radiusL;
				star11.starImpl.angle = 240;
				arrayList.add(star11);
				hashMap.put(star11.starImpl.id, star11);
			} else if (this.screenId == 1) {
				// Eleven linked stars with ids 1 to 11 at fixed page fractions; star 11 sits on
				// the right edge and is built with the boolean false.
				Star star82 = new Star(this, 1, 0.259f, 0.101f, true);
				star82.relativeStar.add(4);
				arrayList.add(star82);
				hashMap.put(star82.starImpl.id, star82);
				Star star9 = new Star(this, 2, 0.865f, 0.032f, true);
				star9.relativeStar.add(3);
				arrayList.add(star9);
				hashMap.put(star9.starImpl.id, star9);
				Star star10 = new Star(this, 3, 0.759f, 0.157f, true);
				star10.relativeStar.add(2);
				star10.relativeStar.add(5);
				arrayList.add(star10);
				hashMap.put(star10.starImpl.id, star10);
				Star star11 = new Star(this, 4, 0.455f, 0.205f, true);
				star11.relativeStar.add(1);
				star11.relativeStar.add(5);
				star11.relativeStar.add(6);
				arrayList.add(star11);
				hashMap.put(star11.starImpl.id, star11);
				Star star12 = new Star(this, 5, 0.63f, 0.232f, true);
				star12.relativeStar.add(3);
				star12.relativeStar.add(4);
				star12.relativeStar.add(7);
				arrayList.add(star12);
				hashMap.put(star12.starImpl.id, star12);
				Star star13 = new Star(this, 6, 0.329f, 0.357f, true);
				star13.relativeStar.add(4);
				star13.relativeStar.add(8);
				arrayList.add(star13);
				hashMap.put(star13.starImpl.id, star13);
				Star star14 = new Star(this, 7, 0.543f, 0.37f, true);
				star14.relativeStar.add(5);
				star14.relativeStar.add(8);
				arrayList.add(star14);
				hashMap.put(star14.starImpl.id, star14);
				Star star15 = new Star(this, 8, 0.543f, 0.487f, true);
				star15.relativeStar.add(6);
				star15.relativeStar.add(7);
				star15.relativeStar.add(9);
				arrayList.add(star15);
				hashMap.put(star15.starImpl.id, star15);
				Star star16 = new Star(this, 9, 0.145f, 0.587f, true);
				star16.relativeStar.add(8);
				arrayList.add(star16);
				hashMap.put(star16.starImpl.id, star16);
				Star star17 = new Star(this, 10, 0.831f, 0.488f, true);
				star17.relativeStar.add(11);
				arrayList.add(star17);
				hashMap.put(star17.starImpl.id, star17);
				Star star18 = new Star(this, 11, 1.0f, 0.418f, false);
				star18.relativeStar.add(10);
				arrayList.add(star18);
				hashMap.put(star18.starImpl.id, star18);
			} else if (this.screenId == 2) {
				// Eight stars with ids 1 to 8; the first seven form the linked chain, and star 8
				// on the left edge is built with the boolean false.
				Star star19 = new Star(this, 1, 0.104f, 0.377f, 108);
				star19.relativeStar.add(2);
				star19.relativeStar.add(8);
				star19.starImpl.angle = -1;
				arrayList.add(star19);
				hashMap.put(star19.starImpl.id, star19);
				Star star20 = new Star(this, 2, 0.271f, 0.389f, 109);
				star20.relativeStar.add(3);
				star20.relativeStar.add(1);
				star20.starImpl.angle = -1;
				arrayList.add(star20);
				hashMap.put(star20.starImpl.id, star20);
				Star star21 = new Star(this, 3, 0.322f, 0.481f, 110);
				star21.relativeStar.add(2);
				star21.relativeStar.add(4);
				star21.starImpl.angle = -1;
				arrayList.add(star21);
				hashMap.put(star21.starImpl.id, star21);
				Star star22 = new Star(this, 4, 0.525f, 0.529f, 111);
				star22.relativeStar.add(3);
				star22.relativeStar.add(6);
				star22.starImpl.angle = -1;
				arrayList.add(star22);
				hashMap.put(star22.starImpl.id, star22);
				Star star23 = new Star(this, 5, 0.421f, 0.223f, 108);
				star23.relativeStar.add(2);
				star23.relativeStar.add(7);
				star23.starImpl.angle = -1;
				arrayList.add(star23);
				hashMap.put(star23.starImpl.id, star23);
				Star star24 = new Star(this, 6, 0.612f, 0.265f, 109);
				star24.relativeStar.add(7);
				star24.starImpl.angle = -1;
				arrayList.add(star24);
				hashMap.put(star24.starImpl.id, star24);
				Star star25 = new Star(this, 7, 0.725f, 0.101f, 110);
				star25.relativeStar.add(5);
				star25.relativeStar.add(6);
				star25.starImpl.angle = -1;
				arrayList.add(star25);
				hashMap.put(star25.starImpl.id, star25);
				Star star26 = new Star(this, 8, 0.0f, 0.418f, false);
				star26.relativeStar.add(1);
				arrayList.add(star26);
				hashMap.put(star26.starImpl.id, star26);
			}
		} else if (Utilities.IS_LOVE_LAUNCHER) {
			// Screen 0 under the Love flag starts with the "color" theme: paths are scaled into
			// the page, then one star per preview point is created with ids from 200.
			if (this.screenId == 0) {
				this.mFullPath = new Path();
				DeviceProfile deviceProfile = this.mLauncher.getDeviceProfile();
				this.themeStyle = "color";
				this.pathThemeStyleHelper = new PathThemeStyleHelper(this.getContext());
				this.pathThemeStyleHelper.updateThemeConfigDrawable(this.getContext(), this.themeStyle, new ImageLoadTask(this, 18));
				this.CENTER_BG_SCALE = this.pathThemeStyleHelper.getBgScale();
				int pageWidth = this.dm.widthPixels - 2 * deviceProfile.edgeMarginPx;
				Rect workspacePadding = deviceProfile.workspacePadding;
				int pageHeight = deviceProfile.availableHeightPx - workspacePadding.top - workspacePadding.bottom;
				float shapeSize = Math.min(pageWidth, pageHeight) * this.CENTER_BG_SCALE;
				this.pathStyle = 1;
				String pathColor = this.pathThemeStyleHelper.getPathColor();
				if (!TextUtils.isEmpty(pathColor)) {
					try {
						this.linePaint.setColor(Color.parseColor(pathColor));
					} catch (Exception ignored) {
					}
				}

				this.SHAPE_OFFSET_Y = this.pathThemeStyleHelper.getOffsetY();
				ArrayList<Path> themePaths = this.pathThemeStyleHelper.getThemePaths();
				Path fullPath = this.pathThemeStyleHelper.getFullPath();
				Matrix matrix = new Matrix();
				float scale = shapeSize / 100.0F;
				matrix.setScale(scale, scale);
				matrix.postTranslate(((float) pageWidth - shapeSize) / 2.0F, this.SHAPE_OFFSET_Y * (float) pageHeight);
				if (fullPath != null) {
					fullPath.transform(matrix);
					this.mFullPath.addPath(fullPath);
				}

				if (ListUtil.isNotEmpty(themePaths)) {
					for (int n = 0; n < themePaths.size(); ++n) {
						Path themePath = themePaths.get(n);
						themePath.transform(matrix);
						this.lovePaths.add(themePath);
					}
				}

				ArrayList<PointF> previewPoints = this.pathThemeStyleHelper.getPreviewPoints();
				SparseArray<List<Integer>> pointRelation = this.pathThemeStyleHelper.getPointRelation();
				if (ListUtil.isNotEmpty(previewPoints)) {
					ArrayList<Star> pointStars = new ArrayList<>();
					// Preview y values are scaled by width/height so that they share the x scale.
					// Example: page 1000x1600 gives ratio 0.625, so y 0.4 at scale 0.82 becomes
					// 0.205 plus the offset.
					float ratio = (float) pageWidth / ((float) pageHeight * 1.0F);
					for (int n = 0; n < previewPoints.size(); ++n) {
						float[] point = new float[2];
						point[0] = previewPoints.get(n).x * this.CENTER_BG_SCALE;
						point[1] = previewPoints.get(n).y * this.CENTER_BG_SCALE * ratio;
						point[0] = AttributeOperators.divideOffset(1.0F, this.CENTER_BG_SCALE, 2.0F, point[0]);
						point[1] = this.SHAPE_OFFSET_Y + point[1];
						Star star = new Star(this, n + 200, point[0], point[1], true);
						arrayList.add(star);
						hashMap.put(star.starImpl.id, star);
						star.relativeStar.clear();
						switchAddIcon(this.themeStyle, star.starImpl);
						View targetView = star.targetView;
						if (targetView instanceof StarAddView) {
							star.starImpl.addIcon = ((StarAddView) targetView).setAddIcon(star.starImpl.addIcon);
						}

						pointStars.add(star);
					}

					// Relations are applied only when the theme gives one relation entry per
					// point; each entry holds indexes into pointStars.
					if (pointStars.size() == pointRelation.size()) {
						for (int n = 0; n < pointStars.size(); ++n) {
							Star star = pointStars.get(n);
							List<Integer> relations = pointRelation.get(n);
							if (ListUtil.isNotEmpty(relations)) {
								for (int k = 0; k < relations.size(); ++k) {
									if (k < pointStars.size()) {
										Star relatedStar = pointStars.get(relations.get(k));
										star.relativeStar.add(relatedStar.starImpl.id);
									}
								}
							}
						}
					}
				}
			}
		} else if (Utilities.IS_ARIES_LAUNCHER) {
			// Screens 0 to 2 get a bottom row of one star per column at column centers: with 5
			// columns x is 0.1, 0.3, 0.5, 0.7 and 0.9. Example row: page height 1800, 6 rows, 150
			// px icons gives y = (1800 - 150 - 75) / 1800 = 0.875.
			if (this.screenId == 0 || this.screenId == 1 || this.screenId == 2) {
				DeviceProfile deviceProfile = this.mLauncher.getDeviceProfile();
				Rect workspacePadding = deviceProfile.workspacePadding;
				int pageHeight = deviceProfile.availableHeightPx - workspacePadding.top - workspacePadding.bottom;
				float pageWidth = deviceProfile.availableWidthPx;
				InvariantDeviceProfile inv = deviceProfile.inv;
				int rowHeight = pageHeight / inv.numRows;
				float colWidth = pageWidth / inv.numColumns;
				float rowY = ((float) pageHeight - rowHeight / 2.0F - deviceProfile.iconSizePx / 2.0F) / ((float) pageHeight * 1.0F);
				float halfColRate = colWidth / 2.0F / pageWidth;
				Random random = new Random();
				int n = 0;
				while (n < cols) {
					// Each bottom-row star gets a random add icon code from 117 to 128.
					int addIcon = random.nextInt(12) + 117;
					int id = 13 - cols + n;
					Star star = new Star(this, id, (float) (n * 2 + 1) * halfColRate, rowY, addIcon);
					star.starImpl.angle = -1;
					// Each star links to the next id; the last one links back to the previous id.
					if (++n < cols) {
						star.relativeStar.add(id + 1);
					} else if (n == cols) {
						star.relativeStar.add(id - 1);
					}
					arrayList.add(star);
					hashMap.put(star.starImpl.id, star);
				}
			}
			// Screen 0 adds the ring layout on top of the row; screen 1 switches to path style and
			// loads the "baiyang" theme with zero path stars.
			if (this.screenId == 0) {
				initPageDefaultAriesOne();
			} else if (this.screenId == 1) {
				this.pathStyle = 1;
				this.mFullPath = new Path();
				updateLovePath(0, "baiyang", true);
			}
		} else if (Utilities.IS_13_LAUNCHER && this.screenId == 2) {
			updateLovePath(0, "colorful15", true);
		}
		update();
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Errors from the parent layout are ignored so the stars are still placed below.
		try {
			super.onLayout(changed, left, top, right, bottom);
		} catch (Exception ignored) {
		}
		// Centers each star view horizontally on (x * width, y * height). Vertically the anchor is
		// the icon center for a BubbleTextView, the middle of the area above the label for a
		// folder, and the view middle otherwise. Example: 1000x1600 page, star (0.5,0.25), 150x225
		// view with a 120 px icon gives bounds (425,340,575,565).
		for (int i = 0; i < allStar.size(); i++) {
			Star target = allStar.get(i);
			if (target != null && target.targetView != null) {
				int width = getMeasuredWidth();
				int height = getMeasuredHeight();
				int newCx = (int) (width * target.starImpl.x);
				int newCy = (int) (height * target.starImpl.y);
				int viewW = target.targetView.getMeasuredWidth();
				int viewH = target.targetView.getMeasuredHeight();
				int tempH = viewH / 2;
				if (target.targetView instanceof BubbleTextView) {
					BubbleTextView pendingTarget = (BubbleTextView) target.targetView;
					tempH = pendingTarget.getIconSize() / 2;
				} else if (target.targetView instanceof FolderIcon) {
					FolderIcon pendingTarget = (FolderIcon) target.targetView;
					tempH = (viewH - pendingTarget.mFolderName.getMeasuredHeight()) / 2;
				}
				target.targetView.layout(newCx - viewW / 2, newCy - tempH, newCx + viewW / 2, newCy + viewH - tempH);
			}
		}
	}

	/**
	 * Turns each ring star's radius and angle into page fractions, then measures each star view at
	 * an exact size.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childCount = getChildCount();
		int starSize = allStar.size();
		int width = getWidth();
		int measuredWidth = getMeasuredWidth();
		int measuredHeight = getMeasuredHeight();
		for (int i = 0; i < allStar.size(); i++) {
			Star target = allStar.get(i);
			if (target.starImpl.angle >= 0) {
				DeviceProfile deviceProfile = this.mLauncher.getDeviceProfile();
				// Returns {centerX, centerY, radius}; the radius differs from the star's own only
				// when getCircleCenter swapped in the landscape circle or capped a large radius.
				final int[] chineseIconSize = getCircleCenter(measuredWidth, measuredHeight, target.starImpl.radius);
				float angle = target.starImpl.angle;
				// When the radius changed, the angle is fitted by Interpolations.clampAngle using
				// the sweep of the new circle and of the original radius.
				if (chineseIconSize[2] != target.starImpl.radius) {
					float sweep = (float) ((Math.asin((chineseIconSize[0] * 2 + deviceProfile.iconSizePx) * 0.5f / chineseIconSize[2]) * 180.0d / 3.141592653589793d) * 2.0d);
					float v = (float) ((Math.asin((Math.min(this.dm.widthPixels, this.dm.heightPixels) + deviceProfile.iconSizePx) * 0.5f / target.starImpl.radius) * 180.0d / 3.141592653589793d) * 2.0d);
					float f20 = target.starImpl.angle;
					angle = Interpolations.clampAngle(sweep, v, f20 - 90.0f, 90.0f);
				}
				float radians = (float) Math.toRadians(angle);
				// Angles are in degrees with y pointing down, so 90 is straight below the center.
				// Example: center (540,840), radius 216, angle 90 gives x = 540/1080 = 0.5 and y =
				// 1056 / height.
				target.starImpl.x = (float) (chineseIconSize[0] + chineseIconSize[2] * Math.cos(radians)) / (measuredWidth * 1.0f);
				target.starImpl.y = (float) (chineseIconSize[1] + chineseIconSize[2] * Math.sin(radians)) / (measuredHeight * 1.0f);
			}
			if (target.targetView != null) {
				int i20 = (int) ((float) measuredWidth);
				int i2 = (int) ((float) measuredHeight);
				// Landscape cells take 12.6% of the width with the page's own aspect; portrait
				// cells 15.6%, square on tablets and 1.5 times as tall otherwise. Example: 1080 px
				// portrait phone gives 168 x 252.
				if (this.itemCellWidth == 0.0f) {
					if (measuredWidth > measuredHeight) {
						this.itemCellWidth = (0.126f * i20);
						this.itemCellHeight = this.itemCellWidth * (i2 / (float) i20);
					} else {
						this.itemCellWidth = (0.156f * i20);
						if (this.mLauncher.getDeviceProfile().isTablet) {
							this.itemCellHeight = this.itemCellWidth;
						} else {
							this.itemCellHeight = this.itemCellWidth * 1.5f;
						}
					}
				}
				int i3 = (int) this.itemCellWidth;
				int i4 = (int) this.itemCellHeight;
				// Under the Aries or Love flag, add views are measured as a square of the icon
				// size instead of the full cell.
				if (Utilities.IS_ARIES_LAUNCHER || Utilities.IS_LOVE_LAUNCHER) {
					if (target.targetView instanceof StarAddView) {
						DeviceProfile iconProfile = this.mLauncher.getDeviceProfile();
						target.targetView.measure(
								MeasureSpec.makeMeasureSpec(iconProfile.iconSizePx, MeasureSpec.EXACTLY),
								MeasureSpec.makeMeasureSpec(iconProfile.iconSizePx, MeasureSpec.EXACTLY));
					} else {
						target.targetView.measure(
								MeasureSpec.makeMeasureSpec(i3, MeasureSpec.EXACTLY),
								MeasureSpec.makeMeasureSpec(i4, MeasureSpec.EXACTLY));
					}
				} else {
					target.targetView.measure(
							MeasureSpec.makeMeasureSpec(i3, MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(i4, MeasureSpec.EXACTLY));
				}

				// Folder views get a fixed 10 px top padding, keeping their other padding.
				if (target.targetView instanceof FolderIcon) {
					View pendingTarget = target.targetView;
					pendingTarget.setPadding(pendingTarget.getPaddingLeft(),
							FOLDER_SHAPE_TOP_OFFSET,
							pendingTarget.getPaddingRight(),
							pendingTarget.getPaddingBottom());
				}
			}
		}
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		int centerX;
		int centerY;
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		centerX = width / 2;
		centerY = height / 2;
		centerY -= 60;

		// A theme background is drawn only when it is a BitmapDrawable, scaled to the shape width
		// and keeping its aspect. Example: 820 px width and a 400x500 bitmap give a height of
		// 1025.
		if (pathThemeStyleHelper != null && pathThemeStyleHelper.getPathBackground() != null) {
			Drawable pathBackground = pathThemeStyleHelper.getPathBackground();
			int tempSize = (int) (Math.min(width, height) * CENTER_BG_SCALE);
			int dLeft = (width - tempSize) / 2;
			int dTop = (int) (height * SHAPE_OFFSET_Y);
			if (Interpolations.isBitmapDrawable(pathBackground)) {
				Bitmap bitmap = ((BitmapDrawable) pathBackground).getBitmap();
				int tempHeight = (int) ((float) tempSize * bitmap.getHeight() / bitmap.getWidth());
				mTempRect.set(dLeft, dTop, dLeft + tempSize, dTop + tempHeight);
				canvas.setDrawFilter(paintFlagsDrawFilter);
				canvas.drawBitmap(bitmap, null, mTempRect, pathBgPaint);
			}
		} else if (mFullPath != null) {
			linePaint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(mFullPath, linePaint);
		}

		// Uses the same lock as the removal loops in updateLovePath, so stars are not removed
		// while the line path is being built.
		synchronized (this) {
			Path path = new Path();
			for (int i = 0; i < allStar.size(); i++) {
				Star star = allStar.get(i);
				float tempStarX = star.starImpl.x * width;
				float tempStarY = star.starImpl.y * height;
				if (ListUtil.isNotEmpty(star.relativeStar)) {
					for (int j = 0; j < star.relativeStar.size(); j++) {
						Star tempStar = starMap.get(star.relativeStar.get(j));
						if (tempStar == null) {
							continue;
						}
						// 两颗星互相关联时只画一次
						if (tempStar.relativeStar.contains(star.starImpl.id) && star.starImpl.id >= tempStar.starImpl.id) {
							continue;
						}
						float x = tempStar.starImpl.x * width;
						float y = tempStar.starImpl.y * height;
						path.moveTo(tempStarX, tempStarY);
						path.lineTo(x, y);
					}
				}
			}
			// Stroke width, alpha and color are restored after the lines; the style and blur
			// filter stay set on the paint.
			float temp = linePaint.getStrokeWidth();
			int alpha = linePaint.getAlpha();

			// Lines use half alpha and a solid blur; under the 13 flag they are 3 px wide and take
			// the icon cache's background color.
			linePaint.setStrokeWidth(Utilities.IS_13_LAUNCHER ? 3 : 1.5f);
			linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			linePaint.setAlpha(128);
			int defaultColor = linePaint.getColor();
			if (Utilities.IS_13_LAUNCHER) {
				linePaint.setColor(LauncherAppState.getInstance(getContext()).getIconCache().getColorBg());
			}
			linePaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));
			canvas.drawPath(path, linePaint);
			linePaint.setColor(defaultColor);
			linePaint.setStrokeWidth(temp);
			linePaint.setAlpha(alpha);
		}

		// With no path style, the preference on and more stars than columns, a default shape
		// bitmap fills the theme square; the drawable must be a BitmapDrawable for the cast.
		if ((Utilities.IS_13_LAUNCHER || Utilities.IS_ARIES_LAUNCHER) && pathStyle == 0) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
			boolean isDrawShap = sharedPreferences.getBoolean("pref_shape_show", true);
			if (isDrawShap && allStar.size() > defaultCols) {
				Drawable drawable = getResources().getDrawable(R.drawable.galaxy_xingzuo_screen_bg);
				int tempSize = (int) (Math.min(width, height) * CENTER_BG_SCALE);
				int dLeft = (width - tempSize) / 2;
				int dTop = (int) (height * SHAPE_OFFSET_Y);
				mTempRect.set(dLeft, dTop, dLeft + tempSize, dTop + tempSize);
				canvas.setDrawFilter(paintFlagsDrawFilter);
				canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), null, mTempRect, pathBgPaint);
			}
		}
		// Rings are drawn only while star 13 is a ring star and the theme is "none", or "circle"
		// on screen 0; radii are computed here when initPage did not.
		if (Utilities.IS_NEW_STYLE_LAUNCHER) {
			circlePath.reset();
			Star star = starMap.get(13);
			if (star != null && star.starImpl.angle >= 0) {
				if ((TextUtils.equals(themeStyle, "circle") && screenId == 0) || TextUtils.equals(themeStyle, "none")) {
					canvas.drawBitmap(centerBitmap, centerX - centerBitmap.getWidth() * 0.5f, centerY - centerBitmap.getHeight() * 0.5f, null);
					if (newLookRadiusS == 0) {
						float minSize = Math.min(width, height) / 14f;
						newLookRadiusS = (int) (newLookRadiusSRate * minSize);
						newLookRadiusM = (int) (newLookRadiusMRate * minSize);
						newLookRadiusL = (int) (minSize * newLookRadiusLRate);
					}
					circlePath.addCircle(centerX, centerY, newLookRadiusS, Path.Direction.CW);
					circlePath.addCircle(centerX, centerY, newLookRadiusM, Path.Direction.CW);
					circlePath.addCircle(centerX, centerY, newLookRadiusL, Path.Direction.CW);
				}
			}
			// On screen 0 the bottom arc is added when the preference is on, centered on the
			// landscape circle with y flipped, or on the page center; 0 to 180 degrees is the
			// lower half.
			if (this.screenId == 0L) {
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
				boolean isDrawShap = sharedPreferences.getBoolean("pref_shape_show", true);
				if (isDrawShap) {
					if (this.pair != null) {
						PointF p = this.pair.second;
						centerX = (int) p.x;
						centerY = (int) (height - p.y);
					}
					this.rectF.set(centerX - this.radiusXL, centerY - this.radiusXL, centerX + this.radiusXL, centerY + this.radiusXL);
					this.circlePath.addArc(this.rectF, 0, 180);
				}
			}
			canvas.drawPath(circlePath, circlePaint);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			mTouchDownInterval = System.currentTimeMillis();
			if (isTouchCenterStar(downX, downY)) {
				return true;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			// 轻点中心星时打开设置
			if (Math.abs(x - downX) < 5.0f && Math.abs(y - downY) < 5.0f
					&& System.currentTimeMillis() - mTouchDownInterval < 200L && isTouchCenterStar(x, y)
					&& (Utilities.IS_NEW_STYLE_LAUNCHER || Utilities.IS_ARIES_LAUNCHER)) {
				Context context = getContext();
				Intent intent = new Intent(context, SettingsActivity.class);
				// If the first start fails, it retries with FLAG_ACTIVITY_NEW_TASK, which starting
				// from a non-Activity context needs; a second failure is ignored.
				try {
					context.startActivity(intent);
				} catch (Exception e) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						context.startActivity(intent);
					} catch (Exception ignored) {
					}
				}
				return true;
			}
			// Any other release or a cancel clears the recorded press so the next gesture starts
			// fresh.
			downX = 0;
			downY = 0;
			mTouchDownInterval = 0;
		} else if (action == MotionEvent.ACTION_MOVE) {
			event.getX();
			event.getY();
		} else if (action == MotionEvent.ACTION_CANCEL) {
			downX = 0;
			downY = 0;
			mTouchDownInterval = 0;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Schedules this page's runnable through EffectConfig.runAsync instead of running work on the
	 * calling thread; initPageDefault and migrateAriesShape end with it.
	 */
	public final void update() {
		EffectConfig.runAsync(new GalaxyPageRunnable(this, 0), null);
	}

	/**
	 * Applies a new theme to every GalaxyPage in the workspace. Path-style pages are rebuilt with
	 * the given style and star count, under the Love flag only when the current theme is one of
	 * five names; other pages just refresh the add icon on non-ring add views.
	 */
	public static void updateWorkspacePathTheme(Launcher mLauncher, String style, int count) {
		ViewGroup workspace = mLauncher.getWorkspace();
		if (workspace != null) {
			for (int i = 0; i < workspace.getChildCount(); i++) {
				View childAt = workspace.getChildAt(i);
				if (childAt instanceof CellLayout) {
					GalaxyPage bgPage = ((CellLayout) childAt).getGalaxyPage();
					if (bgPage != null) {
						if (bgPage.pathStyle != 0) {
							if (Utilities.IS_LOVE_LAUNCHER) {
								if (TextUtils.equals("simple", bgPage.themeStyle)
										|| TextUtils.equals("biz", bgPage.themeStyle)
										|| TextUtils.equals("lux", bgPage.themeStyle)
										|| TextUtils.equals("shine", bgPage.themeStyle)
										|| TextUtils.equals("color", bgPage.themeStyle)) {
									bgPage.updateLovePath(count, style, true);
								}
							} else {
								bgPage.updateLovePath(count, style, true);
							}
						} else {
							ArrayList<Star> allStar = bgPage.allStar;
							for (int index = 0; index < allStar.size(); ++index) {
								Star star = allStar.get(index);
								View targetView = star.targetView;
								if (targetView instanceof StarAddView) {
									if (star.starImpl.radius == 0) {
										final StarAddView addView = (StarAddView) targetView;
										addView.setAddIcon(star.starImpl.addIcon);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the page's stars. "circle", "circle_two" and "circle_three" become theme "none"
	 * plus a ring layout. With isPathStyle, stars are spread along the theme path, placed at its
	 * preview points, or reset to a ring layout; without it the theme is dropped and stars are
	 * removed. It always ends by requesting layout and saving synchronously.
	 */
	public final void updateLovePath(int count, String style, boolean isPathStyle) {
		String themeName = style;
		this.pathStyle = isPathStyle ? 1 : 0;
		boolean isCircleOne = false;
		boolean isCircleTwo = false;
		boolean isCircleThree = false;
		if (TextUtils.equals("circle", style)) {
			// Under the Aries or 13 flag the "circle" style is saved as not path style, so onDraw
			// can show the default shape bitmap.
			if (Utilities.IS_ARIES_LAUNCHER || Utilities.IS_13_LAUNCHER) {
				this.pathStyle = 0;
			}
			themeName = "none";
			isCircleOne = true;
		} else if (TextUtils.equals("circle_two", style)) {
			themeName = "none";
			isCircleTwo = true;
		} else if (TextUtils.equals("circle_three", style)) {
			themeName = "none";
			isCircleThree = true;
		}

		this.themeStyle = themeName;
		if (this.pathThemeStyleHelper == null) {
			this.pathThemeStyleHelper = new PathThemeStyleHelper(this.getContext());
		}

		this.pathThemeStyleHelper.updateThemeConfigDrawable(this.getContext(), themeName, new ImageLoadTask(this, 18));
		this.CENTER_BG_SCALE = this.pathThemeStyleHelper.getBgScale();
		this.SHAPE_OFFSET_Y = this.pathThemeStyleHelper.getOffsetY();
		if (isPathStyle) {
			int measuredWidth = this.getMeasuredWidth();
			int measuredHeight = this.getMeasuredHeight();
			// Before the first measure the size is estimated from the screen width minus two edge
			// margins and the available height minus workspace padding.
			if (measuredWidth == 0 || measuredHeight == 0) {
				DeviceProfile deviceProfile = this.mLauncher.getDeviceProfile();
				measuredWidth = this.dm.widthPixels - deviceProfile.edgeMarginPx * 2;
				Rect workspacePadding = deviceProfile.workspacePadding;
				measuredHeight = deviceProfile.availableHeightPx - workspacePadding.top - workspacePadding.bottom;
			}

			float shapeSize = Math.min(measuredWidth, measuredHeight) * this.CENTER_BG_SCALE;
			ArrayList<Path> themePaths = this.pathThemeStyleHelper.getThemePaths();
			Path fullPath = this.pathThemeStyleHelper.getFullPath();
			Matrix matrix = new Matrix();
			float scale = shapeSize / 100.0F;
			matrix.setScale(scale, scale);
			float pageWidth = measuredWidth;
			float pageHeight = measuredHeight;
			matrix.postTranslate((pageWidth - shapeSize) / 2.0F, this.SHAPE_OFFSET_Y * pageHeight);
			if (fullPath != null) {
				if (this.mFullPath == null) {
					this.mFullPath = new Path();
				} else {
					this.mFullPath.reset();
				}

				fullPath.transform(matrix);
				this.mFullPath.addPath(fullPath);
			}

			this.lovePaths.clear();
			if (ListUtil.isNotEmpty(themePaths)) {
				for (int index = 0; index < themePaths.size(); ++index) {
					Path themePath = themePaths.get(index);
					themePath.transform(matrix);
					this.lovePaths.add(themePath);
				}
			}

			// Path branch: count stars at equal distances along mFullPath. Example: length 3000
			// and count 6 give distances 0, 500, ... 2500. Surplus stars are removed from the end;
			// item views are parked and other views destroyed.
			if (ListUtil.isNotEmpty(themePaths) && fullPath != null) {
				// 沿整条路径等距排列星点
				PathMeasure pathMeasure = new PathMeasure(this.mFullPath, false);
				float length = pathMeasure.getLength();
				if (this.allStar.size() > count) {
					for (int index = this.allStar.size() - 1; index >= count; --index) {
						Star star = this.allStar.remove(index);
						if (star != null) {
							View targetView = star.targetView;
							if (!(targetView instanceof BubbleTextView) && !(targetView instanceof FolderIcon)) {
								star.destroy();
							} else {
								this.removeView(targetView);
								this.tempViewLink.addLast(star.targetView);
							}

							this.starMap.remove(Integer.valueOf(star.starImpl.id));
						}
					}
				}

				for (int index = 0; index < count; ++index) {
					float[] pos = new float[2];
					// Stars whose position lookup fails are neither moved nor created.
					if (pathMeasure.getPosTan(1.0F / (float) count * (float) index * length, pos, null)) {
						if (this.allStar.size() > index) {
							Star star = this.allStar.get(index);
							star.starImpl.x = pos[0] / pageWidth;
							star.starImpl.y = pos[1] / pageHeight;
							star.relativeStar.clear();
							View targetView = star.targetView;
							if (!TextUtils.equals("none", themeName)) {
								if (this.pathThemeStyleHelper != null) {
									this.pathThemeStyleHelper.applyThemeStyle(targetView);
									switchAddIcon(themeName, star.starImpl);
									if ((targetView instanceof StarAddView)) {
										((StarAddView) targetView).setAddIcon(star.starImpl.addIcon);
									}
								}
							}
						} else {
							// New path stars take id 200 + index and reclaim the most recently
							// parked item view, if any; its item rank and screen are rewritten to
							// that id and page in the database.
							Star star = new Star(this, index + 200, pos[0] / pageWidth, pos[1] / pageHeight, true);
							star.relativeStar.clear();
							if (ListUtil.isNotEmpty(this.tempViewLink)) {
								this.removeView(star.targetView);
								this.addView(star.targetView = this.tempViewLink.removeLast());
								View targetView = star.targetView;
								if ((targetView instanceof BubbleTextView || targetView instanceof FolderIcon)) {
									ItemInfo tag = (ItemInfo) targetView.getTag();
									if (tag != null) {
										tag.rank = star.starImpl.id;
										tag.screenId = screenId;
										mLauncher.getModelWriter().updateItemInDatabase(tag);
									}
								}
							}

							this.allStar.add(star);
							this.starMap.put(star.starImpl.id, star);
						}
					}
				}

				if (Utilities.IS_LOVE_LAUNCHER) {
					switch (themeName) {
						case "biz":
							linePaint.setColor(getResources().getColor(R.color.love_path_biz));
							break;
						case "lux":
						case "simple":
							linePaint.setColor(getResources().getColor(R.color.love_path_simple));
							break;
						case "color":
							linePaint.setColor(getResources().getColor(R.color.love_path_color));
							break;
						default:
							linePaint.setColor(Color.WHITE);
							break;
					}
				}
			} else if (!isCircleOne && !isCircleTwo && !isCircleThree) {
				// Preview-point branch. Stars that keep their place are counted first, and the
				// preview stars are reused starting right after them, so those kept stars must
				// come first in allStar.
				ArrayList<PointF> previewPoints = this.pathThemeStyleHelper.getPreviewPoints();
				SparseArray<List<Integer>> pointRelation = this.pathThemeStyleHelper.getPointRelation();
				// 保留的固定星（底部一行）数量
				int fixedCount = 0;
				for (int index = 0; index < this.allStar.size(); ++index) {
					int id = this.allStar.get(index).starImpl.id;
					// Kept stars are bottom-row ids from 13 - defaultCols to 12 (screen 0 only
					// under the new-style flag), or every id below 200 when neither the Aries nor
					// the 13 flag is set.
					if (Utilities.IS_NEW_STYLE_LAUNCHER
							? this.screenId == 0 && id > 12 - this.defaultCols && id <= 12
							: !Utilities.IS_ARIES_LAUNCHER && !Utilities.IS_13_LAUNCHER
							? id < 200
							: id > 12 - this.defaultCols && id <= 12) {
						++fixedCount;
					}
				}

				if (previewPoints.size() > 0) {
					if (this.allStar.size() > previewPoints.size() + fixedCount) {
						// Stars beyond the preview points plus the kept stars are removed from the
						// end; item views are parked for reuse.
						for (int index = this.allStar.size() - 1; index >= previewPoints.size() + fixedCount; --index) {
							Star star = this.allStar.remove(index);
							if (star != null) {
								View targetView = star.targetView;
								if (!(targetView instanceof BubbleTextView) && !(targetView instanceof FolderIcon)) {
									star.destroy();
								} else {
									ViewGroup parent = (ViewGroup) targetView.getParent();
									if (parent != null) {
										parent.removeView(star.targetView);
									}

									this.tempViewLink.add(star.targetView);
								}

								this.starMap.remove(Integer.valueOf(star.starImpl.id));
							}
						}
					}

					ArrayList<Star> pointStars = new ArrayList<>();
					ArrayList addItems = this.pathThemeStyleHelper.getAddItems();
					ArrayList decoration = this.pathThemeStyleHelper.getDecoration();

					for (int index = 0; index < previewPoints.size(); ++index) {
						float ratio = Math.min(measuredWidth, measuredHeight) / (Math.max(measuredWidth, measuredHeight) * 1.0F);
						float angle;
						int radius;
						float[] point;
						// An x in (0,1] is a page position; x = 0 or x > 1 means x is an angle in
						// degrees and y a radius fraction. Example: shorter side 1000, y 0.3 and
						// scale 0.82 give radius 246.
						if (previewPoints.get(index).x != 0.0F && !(previewPoints.get(index).x > 1.0F)) {
							point = new float[2];
							// Example: point (0.5,0.4) on a 1000x1600 page, ratio 0.625 and scale
							// 0.82: x becomes 0.41 before divideOffset, y = 0.205 +
							// SHAPE_OFFSET_Y.
							point[0] = previewPoints.get(index).x * CENTER_BG_SCALE;
							point[1] = previewPoints.get(index).y * CENTER_BG_SCALE * ratio;
							point[0] = AttributeOperators.divideOffset(1.0F, CENTER_BG_SCALE, 2.0F, point[0]);
							point[1] = point[1] + SHAPE_OFFSET_Y;
							angle = -1.0F;
							radius = -1;
						} else {
							angle = previewPoints.get(index).x;
							radius = (int) (Math.min(measuredWidth, measuredHeight) * previewPoints.get(index).y * CENTER_BG_SCALE);
							point = null;
						}

						if (this.allStar.size() > fixedCount + index) {
							Star star = this.allStar.get(fixedCount + index);
							if (point == null) {
								star.starImpl.radius = radius;
								star.starImpl.angle = angle;
								star.starImpl.x = 0.0F;
								star.starImpl.y = 0.0F;
								star.relativeStar.clear();
							} else {
								star.starImpl.radius = 0;
								star.starImpl.angle = 0.0F;
								star.starImpl.x = point[0];
								star.starImpl.y = point[1];
								star.starImpl.angle = -1.0F;
								star.relativeStar.clear();
							}

							switchAddIcon(themeName, star.starImpl);
							View targetView = star.targetView;
							if (ListUtil.isNotEmpty(addItems)) {
								// A star can take an item only when the theme's add list contains
								// its index; an empty list leaves canAddItem as it was.
								star.starImpl.canAddItem = addItems.contains(index);
								if (ListUtil.isNotEmpty(decoration)) {
									star.starImpl.addDecoration = this.pathThemeStyleHelper.getDecorationId(index);
								}
							}

							// A star holding an item that can no longer take one parks the item
							// view and gets a fresh add view wired to this page's listeners.
							if (star.starImpl.hasItem && !star.starImpl.canAddItem && !(targetView instanceof StarAddView)) {
								this.tempViewLink.add(targetView);
								ViewGroup parent = (ViewGroup) targetView.getParent();
								if (parent != null) {
									parent.removeView(targetView);
								}

								targetView = new StarAddView(this.getContext(), null);
								star.targetView = targetView;
								this.addView(targetView);
								targetView.setTag(star);
								targetView.setOnClickListener(this);
								targetView.setOnLongClickListener(this);
							}

							if (targetView instanceof StarAddView) {
								StarAddView addView = (StarAddView) targetView;
								star.starImpl.addIcon = addView.setAddIcon(star.starImpl.addIcon);
								star.starImpl.canAddItem = true;
								star.starImpl.addDecoration = 0;
								if (ListUtil.isNotEmpty(addItems)) {
									star.starImpl.canAddItem = addItems.contains(index);
									if (ListUtil.isNotEmpty(decoration)) {
										star.starImpl.addDecoration = this.pathThemeStyleHelper.getDecorationId(index);
									}
								}

								addView.setIsAddView(star.starImpl.canAddItem);
								addView.setIsDecoration(star.starImpl.addDecoration);
							}

							// An add view that can take items grabs the most recently parked item
							// view, whose rank is rewritten to this star's id.
							if (star.targetView instanceof StarAddView && star.starImpl.canAddItem && ListUtil.isNotEmpty(this.tempViewLink)) {
								this.removeView(star.targetView);
								this.addView(star.targetView = this.tempViewLink.removeLast());
								targetView = star.targetView;
								if ((targetView instanceof BubbleTextView || targetView instanceof FolderIcon)) {
									ItemInfo tag = (ItemInfo) targetView.getTag();
									if (tag != null) {
										tag.rank = star.starImpl.id;
										this.mLauncher.getModelWriter().updateItemInDatabase(tag);
									}
								}
							}

							this.pathThemeStyleHelper.applyThemeStyle(targetView);
							pointStars.add(star);
						} else {
							Star star;
							if (point == null) {
								star = new Star(this, index + 200, 0.0F, 0.0F, true);
								star.starImpl.radius = radius;
								star.starImpl.angle = angle;
							} else {
								star = new Star(this, index + 200, point[0], point[1], true);
							}

							this.allStar.add(star);
							this.starMap.put(star.starImpl.id, star);
							star.relativeStar.clear();
							switchAddIcon(themeName, star.starImpl);
							View targetView = star.targetView;
							if (targetView instanceof StarAddView) {
								StarAddView addView = (StarAddView) targetView;
								star.starImpl.addIcon = addView.setAddIcon(star.starImpl.addIcon);
								star.starImpl.canAddItem = true;
								star.starImpl.addDecoration = 0;
								if (ListUtil.isNotEmpty(addItems)) {
									star.starImpl.canAddItem = addItems.contains(index);
									if (ListUtil.isNotEmpty(decoration)) {
										star.starImpl.addDecoration = this.pathThemeStyleHelper.getDecorationId(index);
									}
								}

								addView.setIsAddView(star.starImpl.canAddItem);
								addView.setIsDecoration(star.starImpl.addDecoration);
							}

							if (star.targetView instanceof StarAddView && star.starImpl.canAddItem && ListUtil.isNotEmpty(this.tempViewLink)) {
								this.removeView(star.targetView);
								this.addView(star.targetView = this.tempViewLink.removeLast());
								targetView = star.targetView;
								if ((targetView instanceof BubbleTextView || targetView instanceof FolderIcon)) {
									ItemInfo tag = (ItemInfo) targetView.getTag();
									if (tag != null) {
										tag.rank = star.starImpl.id;
										this.mLauncher.getModelWriter().updateItemInDatabase(tag);
									}
								}
							}

							this.pathThemeStyleHelper.applyThemeStyle(targetView);
							pointStars.add(star);
						}
					}

					// Relations are applied only when the theme gives one entry per preview star;
					// parked views are offered once more in the same pass.
					if (pointStars.size() == pointRelation.size()) {
						for (int index = 0; index < pointStars.size(); ++index) {
							Star star = pointStars.get(index);
							List<Integer> relations = pointRelation.get(index);
							if (ListUtil.isNotEmpty(relations)) {
								for (int k = 0; k < relations.size(); ++k) {
									if (k < pointStars.size()) {
										Star relatedStar = pointStars.get(relations.get(k));
										star.relativeStar.add(relatedStar.starImpl.id);
									}
								}
							}

							if (star.targetView instanceof StarAddView && star.starImpl.canAddItem && ListUtil.isNotEmpty(this.tempViewLink)) {
								this.removeView(star.targetView);
								this.addView(star.targetView = this.tempViewLink.removeLast());
								View targetView = star.targetView;
								if ((targetView instanceof BubbleTextView || targetView instanceof FolderIcon)) {
									ItemInfo tag = (ItemInfo) targetView.getTag();
									if (tag != null) {
										tag.rank = star.starImpl.id;
										this.mLauncher.getModelWriter().updateItemInDatabase(tag);
									}
								}
							}
						}
					}

					String pathColor = this.pathThemeStyleHelper.getPathColor();
					if (!TextUtils.isEmpty(pathColor)) {
						try {
							this.linePaint.setColor(Color.parseColor(pathColor));
						} catch (Exception ignored) {
						}
					}
				}
			} else {
				// Ring branch: every star outside ids 13 - defaultCols to 12 is removed, and under
				// the new-style flag on screens other than 0 all stars are. Example with 5
				// columns: ids 8 to 12 stay.
				for (int index = this.allStar.size() - 1; index >= 0; index--) {
					Star star = this.allStar.get(index);
					int id = star.starImpl.id;
					if (Utilities.IS_NEW_STYLE_LAUNCHER && screenId != 0L || id <= 12 - defaultCols || id > 12) {
						View targetView = star.targetView;
						if (!(targetView instanceof BubbleTextView) && !(targetView instanceof FolderIcon)) {
							star.destroy();
						} else {
							removeView(targetView);
							tempViewLink.addLast(star.targetView);
						}
						this.allStar.remove(star);
						this.starMap.remove(Integer.valueOf(star.starImpl.id));
					}
				}
				if (isCircleOne) {
					if (Utilities.IS_NEW_STYLE_LAUNCHER) {
						int[] angleArray = {150, 90, 330, 0, 120, 180, 300, 115, 100, 80, 65};
						float minSize = Math.min(this.dm.widthPixels, this.dm.heightPixels) / 14.0F;
						int radiusS = (int) (newLookRadiusSRate * minSize);
						int radiusM = (int) (newLookRadiusMRate * minSize);
						int radiusL = (int) (minSize * newLookRadiusLRate);
						Star star = new Star(this, 13, 0.0F, 0.0F, 104);
						star.starImpl.radius = radiusS;
						star.starImpl.angle = angleArray[0];
						this.allStar.add(star);
						this.starMap.put(star.starImpl.id, star);
						Star star1 = new Star(this, 14, 0.0F, 0.0F, 102);
						star1.starImpl.radius = radiusM;
						star1.starImpl.angle = angleArray[1];
						this.allStar.add(star1);
						this.starMap.put(star1.starImpl.id, star1);
						Star star2 = new Star(this, 15, 0.0F, 0.0F, 102);
						star2.starImpl.radius = radiusM;
						star2.starImpl.angle = angleArray[2];
						this.allStar.add(star2);
						this.starMap.put(star2.starImpl.id, star2);
						Star star3 = new Star(this, 16, 0.0F, 0.0F, 107);
						star3.starImpl.radius = radiusL;
						star3.starImpl.angle = angleArray[3];
						this.allStar.add(star3);
						this.starMap.put(star3.starImpl.id, star3);
						Star star4 = new Star(this, 17, 0.0F, 0.0F, 107);
						star4.starImpl.radius = radiusL;
						star4.starImpl.angle = angleArray[4];
						this.allStar.add(star4);
						this.starMap.put(star4.starImpl.id, star4);
						Star star5 = new Star(this, 18, 0.0F, 0.0F, 107);
						star5.starImpl.radius = radiusL;
						star5.starImpl.angle = angleArray[5];
						this.allStar.add(star5);
						this.starMap.put(star5.starImpl.id, star5);
						Star star6 = new Star(this, 19, 0.0F, 0.0F, 107);
						star6.starImpl.radius = radiusL;
						star6.starImpl.angle = angleArray[6];
						this.allStar.add(star6);
						this.starMap.put(star6.starImpl.id, star6);
						Star star7 = new Star(this, 20, 0.0F, 0.0F, 104);
						star7.starImpl.radius = radiusS;
						star7.starImpl.angle = 30;
						this.allStar.add(star7);
						this.starMap.put(star7.starImpl.id, star7);
						Star star8 = new Star(this, 21, 0.0F, 0.0F, 104);
						star8.starImpl.radius = radiusS;
						star8.starImpl.angle = 270;
						this.allStar.add(star8);
						this.starMap.put(star8.starImpl.id, star8);
						Star star9 = new Star(this, 22, 0.0F, 0.0F, 102);
						star9.starImpl.radius = radiusM;
						star9.starImpl.angle = 210;
						this.allStar.add(star9);
						this.starMap.put(star9.starImpl.id, star9);
						Star star10 = new Star(this, 23, 0.0F, 0.0F, 107);
						star10.starImpl.radius = radiusL;
						star10.starImpl.angle = 60;
						this.allStar.add(star10);
						this.starMap.put(star10.starImpl.id, star10);
						Star star11 = new Star(this, 24, 0.0F, 0.0F, 107);
						star11.starImpl.radius = radiusL;
						star11.starImpl.angle = 240;
						this.allStar.add(star11);
						this.starMap.put(star11.starImpl.id, star11);
					} else {
						this.initPageDefaultAriesOne();
					}
				} else if (isCircleTwo) {
					this.initPageDefaultNewLookTwo();
				} else if (isCircleThree) {
					this.initPageDefaultNewlookThree();
				}
				// Rebuilt stars with ids above 12, or all stars off screen 0, reclaim parked item
				// views where they both hold an item and can take one.
				for (int index = 0; index < this.allStar.size(); index++) {
					Star star = this.allStar.get(index);
					if (screenId != 0L || star.starImpl.id > 12) {
						if (star.starImpl.hasItem && star.starImpl.canAddItem && star.targetView instanceof StarAddView
								&& ListUtil.isNotEmpty(tempViewLink)) {
							removeView(star.targetView);
							addView(star.targetView = tempViewLink.removeLast());
							View targetView = star.targetView;
							if (targetView instanceof BubbleTextView || targetView instanceof FolderIcon) {
								ItemInfo tag = (ItemInfo) targetView.getTag();
								if (tag != null) {
									tag.rank = star.starImpl.id;
									mLauncher.getModelWriter().updateItemInDatabase(tag);
								}
							}
						}
					}
				}
			}
		} else {
			// No path style: theme "none", no outline, and the helper is released. Aries pages and
			// new-style screen 0 keep only their bottom row; every other page drops all stars.
			this.themeStyle = "none";
			this.mFullPath = null;
			if (this.pathThemeStyleHelper != null) {
				this.pathThemeStyleHelper.destroy();
			}

			if (Utilities.IS_ARIES_LAUNCHER) {
				synchronized (this) {
					for (int index = this.allStar.size() - 1; index >= 0; --index) {
						Star star = this.allStar.get(index);
						if (star != null && (star.starImpl.id <= 12 - this.defaultCols || star.starImpl.id > 12)) {
							this.allStar.remove(star);
							View targetView = star.targetView;
							if (!(targetView instanceof BubbleTextView) && !(targetView instanceof FolderIcon)) {
								star.destroy();
							} else {
								this.tempViewLink.add(targetView);
								this.removeView(star.targetView);
							}

							this.starMap.remove(Integer.valueOf(star.starImpl.id));
						}
					}
				}
			} else if (Utilities.IS_NEW_STYLE_LAUNCHER && this.screenId == 0) {
				synchronized (this) {
					for (int index = this.allStar.size() - 1; index >= 0; --index) {
						Star star = this.allStar.get(index);
						if (star != null && (star.starImpl.id <= 12 - this.defaultCols || star.starImpl.id > 12)) {
							this.allStar.remove(star);
							View targetView = star.targetView;
							if (!(targetView instanceof BubbleTextView) && !(targetView instanceof FolderIcon)) {
								star.destroy();
							} else {
								this.tempViewLink.add(targetView);
								this.removeView(star.targetView);
							}

							this.starMap.remove(Integer.valueOf(star.starImpl.id));
						}
					}
				}
			} else {
				synchronized (this) {
					for (int index = this.allStar.size() - 1; index >= 0; --index) {
						Star star = this.allStar.remove(index);
						if (star != null) {
							View targetView = star.targetView;
							if (!(targetView instanceof BubbleTextView) && !(targetView instanceof FolderIcon)) {
								star.destroy();
							} else {
								this.tempViewLink.add(targetView);
								this.removeView(star.targetView);
							}

							this.starMap.remove(Integer.valueOf(star.starImpl.id));
						}
					}
				}
			}
		}

		this.requestLayout();
		// Saves synchronously on the calling thread, unlike update.
		this.updateReal();
	}

	/**
	 * Puts an item view on the star whose id equals info.rank. Before init the call is queued and
	 * replayed later. If that star already shows this exact item nothing changes; with no matching
	 * star only a layout pass is requested.
	 */
	public final void addStarTarget(View targetView, ItemInfo info) {
		if (!init) {
			synchronized (delayRunnable) {
				delayRunnable.add(new BackgroundTask(this, 2, targetView, info));
			}
			return;
		}
		for (int index = 0; index < allStar.size(); index++) {
			final Star star = allStar.get(index);
			if (star.starImpl.id != info.rank) {
				continue;
			}
			if (!(star.targetView instanceof BubbleTextView || star.targetView instanceof FolderIcon)
					|| star.targetView.getTag() != info) {
				star.destroy();
				// Loops backwards because removeViewAt shifts the later children; item views no
				// star owns are dropped.
				for (int j = getChildCount() - 1; j >= 0; j--) {
					View item = getChildAt(j);
					if (!(item instanceof BubbleTextView) && !(item instanceof FolderIcon)) {
						continue;
					}
					boolean isAdd = false;
					for (int k = 0; k < allStar.size(); k++) {
						if (allStar.get(k).targetView == item) {
							isAdd = true;
							break;
						}
					}
					if (!isAdd) {
						removeViewAt(j);
					}
				}
				// The view is detached from any old parent first, because addView rejects a child
				// that already has a parent.
				if (targetView.getParent() != null) {
					((ViewGroup) targetView.getParent()).removeView(targetView);
				}
				star.targetView = targetView;
				if (!TextUtils.equals("none", themeStyle)) {
					if (pathThemeStyleHelper != null) {
						pathThemeStyleHelper.applyThemeStyle(targetView);
					}
				}
				final CellLayout.LayoutParams layoutParams = new CellLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				addView(targetView, layoutParams);
				star.targetView.setOnLongClickListener(this);
				if (star.targetView instanceof BubbleTextView) {
					// The label is hidden when the page's name-show setting is off.
					if (!SettingData.getShapeNameShow(getContext(), screenId)) {
						((BubbleTextView) star.targetView).setTextVisibility(false);
					}
				}
			}
			break;
		}
		this.requestLayout();
	}

	/**
	 * Returns {centerX, centerY, radius}. New-style flag: the "moon" theme centers small radii in
	 * the theme square; otherwise the page center is raised 60 px, and a radius above 5.7/14 of
	 * the longer screen side moves to the landscape circle when one exists. Without it, a radius
	 * above 6/14 is capped at 6/14 of the height. Aries and 13 flags use the theme square center;
	 * other flags return 0,0.
	 */
	public final int[] getCircleCenter(int width, int height, int radius) {
		int centerX = 0;
		int centerY = 0;
		int newRadius = radius;
		if (Utilities.IS_NEW_STYLE_LAUNCHER) {
			DisplayMetrics displayMetrics = dm;
			if (TextUtils.equals(themeStyle, "moon") && radius < (int) (Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / 14f * 6f)) {
				int tempSize = (int) (Math.min(width, height) * CENTER_BG_SCALE);
				int dLeft = (width - tempSize) / 2;
				int dTop = (int) (height * SHAPE_OFFSET_Y);
				centerX = dLeft + tempSize / 2;
				centerY = dTop + tempSize / 2;
			} else {
				centerX = width / 2;
				centerY = height / 2 - 60;
				if (this.pair != null && newRadius > Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / 14f * 5.7f) {
					PointF point = this.pair.second;
					centerX = (int) point.x;
					centerY = (int) (height - point.y);
					newRadius = this.pair.first.intValue();
				} else if (newRadius > Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / 14f * 6f) {
					// Example: a 2400 px portrait screen caps radii above 1028.6 at 2400 / 14 * 6
					// = 1028; the bottom arc's own 1028 passes unchanged.
					newRadius = (int) (displayMetrics.heightPixels / 14f * 6f);
				}
			}
		} else if (Utilities.IS_ARIES_LAUNCHER || Utilities.IS_13_LAUNCHER) {
			int tempSize = (int) (Math.min(width, height) * CENTER_BG_SCALE);
			int dLeft = (width - tempSize) / 2;
			int dTop = (int) (height * SHAPE_OFFSET_Y);
			centerX = dLeft + tempSize / 2;
			centerY = dTop + tempSize / 2;
		}
		return new int[]{centerX, centerY, newRadius};
	}

	public final long getScreenId() {
		return this.screenId;
	}

	@Override
	public final boolean onLongClick(View view) {
		Star star = null;
		for (int index = 0; index < this.allStar.size(); ++index) {
			if (this.allStar.get(index).targetView == view) {
				star = this.allStar.get(index);
				break;
			}
		}

		if (this.mLauncher instanceof Launcher) {
			Launcher launcher = (Launcher) this.mLauncher;
			if (!launcher.isWorkspaceLocked() && !launcher.getDragController().isDragging()) {
				if (view instanceof BubbleTextView) {
					if (star == null) {
						return false;
					}

					Launcher starShowPopup = (Launcher) this.getContext();
					float x = view.getX();
					float viewWidth = (float) view.getMeasuredWidth();
					float y = view.getY();
					float viewHeight = (float) view.getMeasuredHeight();
					OptionsPopupView.showStarItemOptions(starShowPopup, viewWidth / 2.0F + x, viewHeight / 2.0F + y, star, 1, new AppStarMenuListener(this, (BubbleTextView) view, launcher));
				} else if (view instanceof FolderIcon) {
					if (star == null) {
						return false;
					}

					Launcher starShowPopup = (Launcher) this.getContext();
					float x = view.getX();
					float viewWidth = (float) view.getMeasuredWidth();
					float y = view.getY();
					float viewHeight = (float) view.getMeasuredHeight();
					OptionsPopupView.showStarItemOptions(starShowPopup, viewWidth / 2.0F + x, viewHeight / 2.0F + y, star, 2, new FolderStarMenuListener(this, launcher));
				} else if ((view instanceof StarAddView)) {
					onClick(view);
				} else if ((view instanceof GalaxyPage)) {
					OptionsPopupView.showStarItemOptions((Launcher) this.getContext(),
							this.getWidth() >> 1, this.getHeight() >> 1,
							star, 3, new PageMenuListener(this, launcher));
				}
				// The drag starts for any view type that reaches here, even when no star owns the
				// view.
				launcher.getStarController().starDrag(this, star);
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final void onClick(View view) {
		if (this.mLauncher instanceof Launcher) {
			Launcher launcher = (Launcher) this.mLauncher;
			if ((view instanceof StarAddView)) {
				if (view.getTag() != null) {
					Star star = (Star) view.getTag();
					StarImpl starImpl = star.starImpl;
					if (starImpl.canAddItem) {
						Launcher context = (Launcher) this.getContext();
						float x = view.getX();
						float viewWidth = (float) view.getMeasuredWidth();
						float y = view.getY();
						float viewHeight = (float) view.getMeasuredHeight();
						OptionsPopupView.showStarItemOptions(context, viewWidth / 2.0F + x, viewHeight / 2.0F + y, star, NONE_CODE, new StarAddMenuListener(this, launcher));
						launcher.mFocusStar = star;
					}
				}
			}
		}
	}

	@Override
	public final void confirmRemoveShapeDialog(Context context) {
		RemoveShapeDialog removeShapeDialog = new RemoveShapeDialog(context);
		removeShapeDialog.setOnOkClickListener(new RemoveShapeOkListener(this, removeShapeDialog));
		removeShapeDialog.show();
	}

	@Override
	public final void updatePageTextVisible(boolean visible) {
		Context context = getContext();
		long pageId = screenId;
		PrefsHelper.getInstance(context).putBoolean(PrefsHelper.getPrefsName(context), BuilderHelper.concat("pref_shape_name_show", pageId), visible);
		for (int index = 0; index < allStar.size(); index++) {
			Star star = allStar.get(index);
			if (star != null && star.targetView != null) {
				if ((star.targetView instanceof BubbleTextView)) {
					((BubbleTextView) star.targetView).setTextVisibility(visible);
				} else if ((star.targetView instanceof FolderIcon)) {
					FolderIcon pendingtarget = (FolderIcon) star.targetView;
					pendingtarget.setTextVisible(visible);
				}
			}
		}
	}

	@Override
	public final Star getStarById(int id) {
		return starMap.get(id);
	}

	@Override
	public final String getThemeStyle() {
		return themeStyle;
	}

	@Override
	public final void updateStar() {
		for (int index = 0; index < allStar.size(); index++) {
			Star star = allStar.get(index);
			if (star != null && star.targetView != null) {
				if (star.targetView instanceof BubbleTextView) {
					((BubbleTextView) star.targetView).verifyThemeRes();
				} else if (star.targetView instanceof FolderIcon) {
					FolderIcon pendingtarget = (FolderIcon) star.targetView;
					ArrayList<View> itemsInReadingOrder = pendingtarget.getFolder().getItemsInReadingOrder();
					for (int j = 0; j < itemsInReadingOrder.size(); j++) {
						View itemAt = itemsInReadingOrder.get(j);
						if (itemAt instanceof BubbleTextView) {
							((BubbleTextView) itemAt).verifyThemeRes();
						}
					}
					star.targetView.invalidate();
					pendingtarget.getPreviewItemManager().recomputePreviewDrawingParamsFocuse();
				}
			}
		}
	}
}
