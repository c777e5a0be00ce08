/*
 * Lets one View.OnClickListener class serve many click handlers. Each instance pairs a target
 * object with an integer type, and onClick casts the target by that type and runs the matching
 * action. Types 0 to 11 each expect one target class, and any other type treats the target as a
 * ToolbarActivity and presses back. Both fields are fixed at construction, so the caller must pass
 * a target whose class matches the type, or the cast in onClick throws ClassCastException on the
 * first click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.midelor.ToolbarActivity;
import com.zenroro.kidzone.KidZoneGuide;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.iconshape.IconThemeApplyTips;
import com.zenroro.launcher.setting.dialog.AccentColorDialog;
import com.zenroro.launcher.welcomeguide.LauncherLoadingTermsView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime class must be the one the branch for type casts it to.
     */
    public final Object target;
    /**
     * Picks the branch in onClick; values outside 0 to 11 fall through to the default back-press
     * branch.
     */
    public final int type;

    public ClickDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((AccentColorDialog) target).onClick(view);
                return;
            case 1:
                AllAppsContainerView.onViewClicked((AllAppsContainerView) target);
                return;
            case 2:
                ColorEditSheet colorEditFragment = (ColorEditSheet) target;
                FragmentManager parentFragmentManager = colorEditFragment.getParentFragmentManager();
                // getClass() only dereferences the manager, so a null manager fails here before
                // the color dialog is built.
                parentFragmentManager.getClass();
                ColorInfo colorInfo = colorEditFragment.getColorInfo();
                // The listener carries the edit sheet as its target with selector 0, and mode,
                // color and listener are all set before show so the dialog has them once it is
                // created.
                ColorSelectListener colorEditCallback = new ColorSelectListener(colorEditFragment, 0);
                ColorSelectDialog colorSelectFragment = new ColorSelectDialog();
                colorSelectFragment.mode = 1;
                colorSelectFragment.colorInfo = colorInfo;
                colorSelectFragment.listener = colorEditCallback;
                colorSelectFragment.show(parentFragmentManager, "ColorSelectFragment");
                return;
            case 3:
                CustomizationFragment customizationFragment = (CustomizationFragment) target;
                FragmentManager supportFragmentManager = customizationFragment.getActivity().getSupportFragmentManager();
                WallpaperRecommendSectionView wallpaperRecommendSectionView = customizationFragment.wallpaperRecommendSectionView;
                // The recommend section view must be non-null; getClass() throws
                // NullPointerException before the bottom sheet is created.
                wallpaperRecommendSectionView.getClass();
                WallpaperRecommendBottomSheetFragment recommendFragment = new WallpaperRecommendBottomSheetFragment();
                recommendFragment.sectionView = wallpaperRecommendSectionView;
                recommendFragment.show(supportFragmentManager, "WallpaperRecommendBottomSheetFragment");
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) target;
                String[] permissions = HomeActivity.PERMISSIONS;
                Intent intent = new Intent("apply_icon_pack");
                // setPackage limits delivery of the apply_icon_pack broadcast to receivers in this
                // app's own package.
                intent.setPackage(homeActivity.getApplication().getPackageName());
                homeActivity.sendBroadcast(intent);
                return;
            case 5:
                ThemeSectionController controller = (ThemeSectionController) target;
                // The theme section opens at index 0 with the controller's current selection only
                // when its state passes StateChecks.isActive; otherwise the click does nothing.
                if (StateChecks.isActive(controller.state)) {
                    CustomizationFragment.showSection(((AppCompatActivity) controller.activity).getSupportFragmentManager(), 0, controller.selection);
                    return;
                }
                return;
            case 6:
                IconThemeApplyTips.onViewClicked((IconThemeApplyTips) target);
                return;
            case 7:
                KidZoneGuide kidZoneGuide = (KidZoneGuide) target;
                // With no pattern password yet, a dialog asks for one, and its button is handled
                // by DialogButtonListener with selector 2. Once a password exists, the guide
                // button switches to the guide_btn_no background instead.
                if (kidZoneGuide.patternPassword.isEmpty() || kidZoneGuide.patternPassword.equals("")) {
                    new MaterialAlertDialogBuilder(kidZoneGuide, ThemeUtils.getDialogTheme(kidZoneGuide)).setMessage(R.string.kidzone_app_pattern_password_guide).setPositiveButton(R.string.pref_set_default_launcher_title_kid, new DialogButtonListener(2)).show();
                    return;
                } else {
                    kidZoneGuide.guideButton.setBackground(kidZoneGuide.getDrawable(R.drawable.guide_btn_no));
                    return;
                }
            case 8:
                LauncherLoadingTermsView.dismissWelcome((LauncherLoadingTermsView) target);
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) target;
                String tag = MainActivity.TAG;
                // Opens the FAQ screen on top of the feedback activity.
                mainActivity.startActivity(new Intent(mainActivity, FeedbackFAQActivity.class));
                return;
            case 10:
                SeekbarContainerView seekbarContainerView = (SeekbarContainerView) target;
                String seekbarType = seekbarContainerView.type;
                SeekbarHolder seekbarHolder = seekbarContainerView.holder;
                // Resets the bar to a default for its type, for example "opacity" goes to 255 and
                // "angle" to 180. A type string that matches no case leaves progress unchanged
                // here. A null type throws NullPointerException, because a string switch calls
                // hashCode on it.
                switch (seekbarType) {
                    case "width":
                        seekbarHolder.seekBar.setProgress(18);
                        break;
                    case "scale":
                        seekbarHolder.seekBar.setProgress(100);
                        break;
                    case "opacity":
                        seekbarHolder.seekBar.setProgress(255);
                        break;
                    case "angle":
                        seekbarHolder.seekBar.setProgress(180);
                        break;
                    case "move_x":
                        seekbarHolder.seekBar.setProgress(50);
                        break;
                    case "move_y":
                        seekbarHolder.seekBar.setProgress(50);
                        break;
                    case "radius":
                        seekbarHolder.seekBar.setProgress(50);
                        break;
                    case "vertical_dist":
                        seekbarHolder.seekBar.setProgress(2);
                        break;
                    case "horizon_dist":
                        seekbarHolder.seekBar.setProgress(0);
                        break;
                    case "position_1":
                        seekbarHolder.seekBar.setProgress(50);
                        break;
                    case "position_2":
                        seekbarHolder.seekBar.setProgress(50);
                        break;
                }
                int initialProgress = seekbarContainerView.initialProgress;
                // Any initial progress other than -1 overrides the per-type default just set; -1
                // keeps that default.
                if (initialProgress != -1) {
                    seekbarHolder.seekBar.setProgress(initialProgress);
                    return;
                }
                return;
            case 11:
                ColorOptionFragment colorOptionFragment = (ColorOptionFragment) target;
                FragmentManager childFragmentManager = colorOptionFragment.getChildFragmentManager();
                // The child manager and the selected color are both dereferenced, so a null in
                // either stops the click before the edit sheet opens.
                childFragmentManager.getClass();
                ColorInfo color = colorOptionFragment.getSelectedOption().getColor();
                color.getClass();
                ColorEditSheet editFragment = new ColorEditSheet();
                editFragment.colorInfo = color;
                // The edit sheet opens as a child of this fragment and carries the selected
                // option's color.
                editFragment.show(childFragmentManager, "ColorEditBottomSheetFragment");
                return;
            default:
                // Every type that no case matches lands here and acts as a back press on the
                // activity.
                ToolbarActivity toolbarActivity = (ToolbarActivity) target;
                int requestCode = ToolbarActivity.REQUEST_CODE;
                toolbarActivity.onBackPressed();
        }
    }
}
