/*
 * Acts on a tap in the "mine" wallpaper list, where row 0 opens the system image picker and every
 * later row maps to wallpaperView.items at position minus one. Static wallpapers open a crop or
 * set activity with a file Uri, video wallpapers are previewed or started, and each live wallpaper
 * type checks that its files exist under KKStoreTabHostActivity.sdPath before saving its paths
 * through LiveWallpaperStateFlows and asking for its service. The item's type string picks the
 * branch; a type matching none of them, or a branch whose file check fails, does nothing. The
 * video branch also stores its path in the view's videoPath field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;

public final class MineWallpaperItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of the activity, the host context and the item list; it also receives the video path.
     */
    public final MineWallpaperView wallpaperView;

    public MineWallpaperItemClickListener(MineWallpaperView vm) {
        this.wallpaperView = vm;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = wallpaperView.activity;

        // Row 0 is not backed by an item, which is why every other row indexes items with position
        // - 1.
        if (position == 0) {
            // The picker launcher lives on KKStoreTabHostActivity; in any other host context a tap
            // on row 0 does nothing.
            if (wallpaperView.getContext() instanceof KKStoreTabHostActivity) {
                ActivityResultLauncher<PickVisualMediaRequest> launcher = ((KKStoreTabHostActivity) wallpaperView.getContext()).pickMediaLauncher;
                PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                // Restricts the picker to still images.
                builder.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                launcher.launch(builder.build());
            }

        } else {
            // Row 3, for example, reads items.get(2).
            WallpaperItem item = (WallpaperItem) wallpaperView.items.get(position - 1);
            Intent intent;
            String path;
            if (item.type.equals("normal")) {
                intent = new Intent();
                // The static flag chooses the target: the cropper when set, otherwise the plain
                // set screen.
                if (WallpaperStoreFragment.isWinnerLauncher) {
                    intent.setClass(wallpaperView.getContext(), WallpaperCropperActivity.class);
                } else {
                    intent.setClass(wallpaperView.getContext(), WallpaperSetActivity.class);
                }

                // The full image sits beside its thumbnail folder: "/w/thumb/a.png" becomes
                // "/w/a.jpg". replace acts on every occurrence, so any other "thumb/" or ".png" in
                // the path is changed too.
                path = item.thumbPath.replace("thumb/", "").replace(".png", ".jpg");
                // Falls back from .jpg to .jpeg and then to .png; if none of the three exists, the
                // .png path is still sent on.
                if (!new File(path).exists()) {
                    path = path.replace(".jpg", ".jpeg");
                    if (!new File(path).exists()) {
                        path = path.replace(".jpeg", ".png");
                    }
                }
                intent.setData(Uri.fromFile(new File(path)));
                // Request code 1 is the value the activity will see in its result callback for
                // this screen.
                activity.startActivityForResult(intent, 1);
                return;
            }
            String namePath;
            if (item.type.equals("type_water_ripple_wallpaper")) {
                namePath = item.name;
                // The paths handed on are relative to the storage root.
                path = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + namePath + File.separator + "background.png";
                String maskPath = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + namePath + File.separator + "mask.png";

                // Both the background and the mask must exist; if either is missing nothing is
                // saved and the method ends with no action.
                if (new File(KKStoreTabHostActivity.sdPath + File.separator + path).exists()
                        && new File(KKStoreTabHostActivity.sdPath + File.separator + maskPath).exists()) {
                    // The relative paths are saved, not the sdPath-prefixed ones used for the
                    // checks above.
                    LiveWallpaperStateFlows.saveWaterRipplePaths(activity, path, maskPath);
                    return;
                }
            } else {
                if (item.type.equals("type_video_wallpaper")) {
                    namePath = item.name;
                    // The video lives in the app's external files directory as
                    // VideoWallpaper/<name>.mp4 and is kept on the view, so later code reading
                    // videoPath sees the most recent tap.
                    wallpaperView.videoPath = activity.getExternalFilesDir(null) + "/" + ("VideoWallpaper/" + namePath + ".mp4");
                    if (new File(wallpaperView.videoPath).exists()) {
                        // If the video service is already the live wallpaper, a preview is shown
                        // for this item's index instead of restarting it.
                        if (ContextFunctionsKt.isLiveWallpaperRunning(activity, VideoWallpaperService.class.getName())) {
                            VideoPreviewActivity.startPreview(activity, null, null, namePath, position - 1);
                        } else {
                            // Path and name are saved before the service is started.
                            ContextFunctionsKt.saveVideoPath(activity, wallpaperView.videoPath);
                            ContextFunctionsKt.saveVideoName(activity, namePath);
                            VideoWallpaperService.startVideoWallpaper(activity);
                        }
                    }
                } else if (item.type.equals("gradient")) {
                    // Gradient needs no files, so it is set without any existence check.
                    LiveWallpaperStateFlows.setLiveWallpaper(activity, GradientWallpaperService.class);
                } else if (item.type.equals("bezier_clock")) {
                    String str;
                    boolean isFilter;
                    str = item.name;
                    // Bezier and hypnotic clocks save the absolute path including sdPath, unlike
                    // the particle and Xperia branches, which save a relative one.
                    path = KKStoreTabHostActivity.sdPath + File.separator + ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + str + File.separator + "background.jpg";

                    isFilter = new File(path).exists();

                    // Nothing is saved or started unless background.jpg is present.
                    if (isFilter) {
                        LiveWallpaperStateFlows.saveBezierClockBackground(activity, path);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, BezierWallpaperService.class);
                    }
                } else if (item.type.equals("hypnotic_clock")) {
                    String str;
                    boolean isFilter;
                    str = item.name;
                    path = KKStoreTabHostActivity.sdPath + File.separator + ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + str + File.separator + "background.jpg";

                    isFilter = new File(path).exists();
                    if (isFilter) {
                        LiveWallpaperStateFlows.saveHypnoticClockBackground(activity, path);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, Clock2WallpaperService.class);
                    }
                } else if (item.type.equals("particle")) {
                    String str;
                    boolean isFilter;
                    str = item.name;
                    // Particle and the three Xperia branches build a path relative to the storage
                    // root; the existence check prefixes sdPath, but the save does not.
                    path = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + str + File.separator + "background.jpg";

                    isFilter = new File(KKStoreTabHostActivity.sdPath + File.separator + path).exists();
                    if (isFilter) {
                        LiveWallpaperStateFlows.saveParticleBackground(activity, path);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, ParticleWallpaperServices.class);
                    }
                } else if (item.type.equals("xperiaz01")) {
                    String str;
                    boolean isFilter;
                    str = item.name;
                    path = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + str + File.separator + "background.jpg";

                    isFilter = new File(KKStoreTabHostActivity.sdPath + File.separator + path).exists();
                    if (isFilter) {
                        LiveWallpaperStateFlows.saveXperiaZ01Background(activity, path);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, XperiaZ01WallpaperServices.class);
                    }
                } else if (item.type.equals("xperiaz02")) {
                    String str;
                    boolean isFilter;
                    str = item.name;
                    path = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + str + File.separator + "background.jpg";

                    isFilter = new File(KKStoreTabHostActivity.sdPath + File.separator + path).exists();
                    if (isFilter) {
                        LiveWallpaperStateFlows.saveXperiaZ02Background(activity, path);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, XperiaZ02WallpaperServices.class);
                    }
                } else if (item.type.equals("xperiaz03")) {
                    String str;
                    boolean isFilter;
                    str = item.name;
                    path = ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + str + File.separator + "background.jpg";

                    isFilter = new File(KKStoreTabHostActivity.sdPath + File.separator + path).exists();
                    if (isFilter) {
                        LiveWallpaperStateFlows.saveXperiaZ03Background(activity, path);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, XperiaZ03WallpaperServices.class);
                    }
                } else if (item.type.equals("space")) {
                    String namePath3 = item.name;
                    String separator = File.separator;
                    // For "space" the presence of <name>.zip is what gets checked.
                    path = KKStoreTabHostActivity.sdPath + separator + ".ThemePlay/wallpaper/LiveWallpaper" + separator + namePath3 + ".zip";

                    String dirFilePath = KKStoreTabHostActivity.sdPath + File.separator + ".ThemePlay/wallpaper/LiveWallpaper" + File.separator + namePath3;

                    if (new File(path).exists()) {
                        // The saved value is the directory of the same name, not the zip path that
                        // was checked.
                        LiveWallpaperStateFlows.saveSpaceWallpaperDir(activity, dirFilePath);
                        LiveWallpaperStateFlows.setLiveWallpaper(activity, SpaceWallpaperServices.class);
                    }
                }
            }
        }
    }
}
