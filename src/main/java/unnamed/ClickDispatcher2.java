/*
 * Routes a click to one of seventeen numbered behaviours or a default, chosen by kind; each casts
 * target to the type it expects and acts on it by opening dialogs, sheets or activities, toggling
 * views, or calling a static click handler. kind and target are fixed at construction, so one
 * instance always does the same thing. A target of the wrong type fails with ClassCastException on
 * click, and any kind outside 0 to 16 runs the plan-selection default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.widget.BottomActionBar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.bean.IconConfig;
import com.zenroro.kidzone.KidZoneActivity;
import com.zenroro.kidzone.KidZoneGuide;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.allapps.AllAppsContainerView;
import com.zenroro.launcher.dialog.SetDefaultLauncherDialog;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.prime.PrimeActivity;
import com.zenroro.launcher.prime.TestPrimeActivity;
import com.zenroro.launcher.setting.SettingsActivity;
import com.zenroro.launcher.welcomeguide.LauncherLoadingTermsView;
import com.zenroro.launcher.widget.ClockView;
import com.weather.widget.LiuDigtalClock;

// Synthetic lambda dispatcher: routes every click to a captured object.
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Case selector: values 0 to 16 have their own case, and every other value runs the default.
     */
    public final int kind;
    /**
     * Receiver of the click; its required type depends on kind.
     */
    public final Object target;

    public ClickDispatcher2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                // Cases 0, 2, 10, 11 and 14 hand off to static methods of the target's class,
                // passing the view only to the two clock handlers.
                AllAppsContainerView.handleClick((AllAppsContainerView)this.target);
                break;
            }
            case 1: {
                final int ignored = BottomActionBar.g;
                ((Activity)this.target).onBackPressed();
                break;
            }
            case 2: {
                ClockView.handleClick((ClockView)this.target, view);
                break;
            }
            case 3: {
                // getClass() throws NullPointerException on a null manager, so the dialog is never
                // shown without one.
                final FragmentManager parentFragmentManager = ((ColorEditSheet)this.target).getParentFragmentManager();
                parentFragmentManager.getClass();
                final ColorInfo colorInfo = ((ColorEditSheet)this.target).getColorInfo();
                final ColorSelectListener colorSelectListener = new ColorSelectListener((ColorEditSheet)this.target, 0);
                // The dialog gets the sheet's current color and a listener bound back to the
                // sheet, all set before show.
                final ColorSelectDialog colorSelectDialog = new ColorSelectDialog();
                colorSelectDialog.mode = 0;
                colorSelectDialog.colorInfo = colorInfo;
                colorSelectDialog.listener = colorSelectListener;
                colorSelectDialog.show(parentFragmentManager, "ColorSelectFragment");
                break;
            }
            case 4: {
                ((ListController)this.target).submit();
                break;
            }
            case 5:
                final HomeActivity homeActivity = (HomeActivity)this.target;
                final String[] permissions = HomeActivity.PERMISSIONS;
                final IconConfig iconConfig = new IconConfig("", null, null, null, null, 30, null);
                final Intent intent = new Intent(homeActivity, MainActivity.class);
                // Only the new IconConfig's title is sent to MainActivity, under the config extra.
                intent.putExtra("config", iconConfig.getTitle());
                ((Context)homeActivity).startActivity(intent);
                break;
            case 6: {
                // The list picker opens only when the entry has items. Its activity must be an
                // AppCompatActivity for the cast to succeed.
                if (ListUtil.isNotEmpty(((LockEntry)this.target).items)) {
                    ListController.show(((AppCompatActivity)((LockEntry)this.target).activity).getSupportFragmentManager(), 3, ((LockEntry)this.target).selection);
                    break;
                }
                break;
            }
            case 7: {
                final KidZoneActivity kidZoneActivity = (KidZoneActivity)this.target;
                // While locked, the click only asks for unlocking. Otherwise it cancels pending
                // handler work, clears the static launchAllowed flag, makes the background text
                // and image visible if the text was GONE (8), and hides the control button.
                if(kidZoneActivity.locked) {
                    kidZoneActivity.showUnlockDialog(new UnlockClickListener(kidZoneActivity, 0));
                } else {
                    kidZoneActivity.handler.removeCallbacksAndMessages(null);
                    KidZoneActivity.launchAllowed = false;
                    if (kidZoneActivity.backgroundText.getVisibility() == 8) {
                        kidZoneActivity.backgroundText.setVisibility(0);
                        kidZoneActivity.backgroundImageView.setVisibility(0);
                    }
                    kidZoneActivity.controlButton.setVisibility(8);
                }
                break;
            }
            case 8: {
                final KidZoneGuide kidZoneGuide = (KidZoneGuide)this.target;
                final int requestCode = KidZoneGuide.REQUEST_CODE;
                // The dialog is shown only when this app is not the default launcher; otherwise
                // the guide button gets the guide_btn_no drawable.
                if (!SettingsActivity.isDefaultLauncher(LauncherApplication.mInstance, false)) {
                    final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(kidZoneGuide, ThemeUtils.getDialogTheme(kidZoneGuide));
                    materialAlertDialogBuilder.setTitle(R.string.pref_set_default_launcher_title);
                    // Build.BRAND is matched exactly, case included, against three brand strings;
                    // any other brand gets the generic message.
                    switch (Build.BRAND) {
                        case "Xiaomi": {
                            materialAlertDialogBuilder.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_kid);
                            break;
                        }
                        case "HONOR": {
                            materialAlertDialogBuilder.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_kid);
                            break;
                        }
                        case "Meizu": {
                            materialAlertDialogBuilder.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_kid);
                            break;
                        }
                        default: {
                            materialAlertDialogBuilder.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_kid);
                            break;
                        }
                    }
                    materialAlertDialogBuilder.setPositiveButton(R.string.pref_set_default_launcher_title_kid, new DialogClickListener(kidZoneGuide, kidZoneGuide, 0)).setOnDismissListener(new DismissListener()).show();
                }
                else {
                    kidZoneGuide.guideButton.setBackground(kidZoneGuide.getDrawable(R.drawable.guide_btn_no));
                }
                break;
            }
            case 9: {
                final Launcher launcher = (Launcher)this.target;
                final Boolean mNeedRestart = Launcher.mNeedRestart;
                PrimeActivity.start(launcher);
                break;
            }
            case 10: {
                LauncherLoadingTermsView.finishLauncher((LauncherLoadingTermsView)this.target);
                break;
            }
            case 11: {
                LiuDigtalClock.handleClick((LiuDigtalClock)this.target, view);
                break;
            }
            case 12: {
                final FragmentManager parentFragmentManager2 = ((IconPackFragment)this.target).getParentFragmentManager();
                parentFragmentManager2.getClass();
                final IconPackSelectListener iconPackSelectListener = new IconPackSelectListener((IconPackFragment)this.target, 2);
                final PickerDialog pickerDialog = new PickerDialog();
                pickerDialog.listener = iconPackSelectListener;
                pickerDialog.show(parentFragmentManager2, "IconPackSelectFragment");
                break;
            }
            case 13: {
                // Forwards the target and view to LibraryLambda.call, together with
                // MaterialDatePicker, a method name and its parameter types.
                LibraryLambda.call(MaterialDatePicker.class, "lambda$initHeaderToggle$0", new Class<?>[]{View.class}, this.target, view);
                break;
            }
            case 14: {
                SetDefaultLauncherDialog.notifyGoButtonClick((SetDefaultLauncherDialog)this.target);
                break;
            }
            case 15: {
                ((ConfirmDialog)this.target).confirmed = true;
                ((ConfirmDialog)this.target).listener.onResult(1);
                ((ConfirmDialog)this.target).dismiss();
                break;
            }
            case 16: {
                final FragmentManager childFragmentManager = ((IconEditFragment)this.target).getChildFragmentManager();
                // Null check as in case 3; getFill() is checked the same way before the sheet
                // receives it.
                childFragmentManager.getClass();
                final ColorInfo fill = ((IconEditFragment)this.target).getConfig().getFill();
                fill.getClass();
                // The new sheet edits the config's fill color and is shown in the fragment's child
                // manager, not the parent manager used by cases 3 and 12.
                final ColorEditSheet colorEditSheet = new ColorEditSheet();
                colorEditSheet.colorInfo = fill;
                colorEditSheet.show(childFragmentManager, "ColorEditBottomSheetFragment");
                break;
            }
            default: {
                // Marks the monthly plan view selected and clears the yearly and forever views,
                // leaving exactly one of the three selected.
                final TestPrimeActivity testPrimeActivity = (TestPrimeActivity)this.target;
                final int defaultIndex = TestPrimeActivity.DEFAULT_INDEX;
                testPrimeActivity.getBinding().ppvMonth.setSelected(true);
                testPrimeActivity.getBinding().ppvYear.setSelected(false);
                testPrimeActivity.getBinding().ppvForever.setSelected(false);
                break;
            }
        }
    }
}
