/*
 * Handles clicks on three theme extras entries, with action choosing one: the store's "MINE" tab,
 * the search bar style screen, or a font scan. The scan shows a dialog, then starts UserFonts
 * scanning with a Handler built on the click's thread, so each progress message updates the
 * dialog's views on that thread. Dismissing the dialog hands the same UserFonts instance to
 * FontScanDismissListener. Only the store action reports the click as handled; the other two
 * return false.
 */
package com.zenroro.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.zenroro.launcher.fontdata.UserFonts;
import com.zenroro.launcher.fontdata.WorkerArgs;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.SearchStyleActivity;

import unnamed.FontScanDismissListener;
import unnamed.ThemeUtils;

final class ThemeExtrasClickListener implements Preference.OnPreferenceClickListener {

    public final int action;
    final ThemePreFragment fragment;

    public ThemeExtrasClickListener(ThemePreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Action 0 opens the store's "MINE" tab, 1 search bar style, and anything else the font scan
     * dialog.
     */
    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        switch (action) {
            case 0:
                // True marks the click as handled.
                KKStoreTabHostActivity.start(fragment.getActivity(), "MINE", 1);
                return true;
            case 1:
                try {
                    Context activity = fragment.getActivity();
                    // A detached fragment gives a null activity here; the resulting exception is
                    // caught and printed rather than crashing.
                    activity.startActivity(new Intent(activity, SearchStyleActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            default:
                int mode = ThemePreFragment.defaultMode;
                // With no attached activity there is nothing to scan into, so the click is left
                // unhandled.
                if (fragment.getActivity() == null) return false;
                // One UserFonts instance both runs the scan and is given to the dismiss listener.
                final UserFonts userFonts = UserFonts.GetInstance();

                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getContext(),
                        ThemeUtils.getDialogTheme(fragment.getContext()));
                // Inflated with the builder's themed context so the layout follows the dialog
                // theme; the null parent is fine because the dialog attaches the view.
                View content = LayoutInflater.from(dialogBuilder.getContext()).inflate(
                        R.layout.theme_scan_font_dialog, null);
                final TextView PkgNameText = (TextView) content.findViewById(R.id.theme_scan_font_pakge);
                final TextView CountNameText = (TextView) content.findViewById(R.id.theme_scan_font_count);

                // Shows a count of 0 until the first progress message arrives.
                CountNameText.setText(fragment.getString(R.string.pref_scan_font_count, 0));

                dialogBuilder.setTitle(R.string.pref_scan_font_title)
                        .setView(content)
                        .setOnDismissListener(new FontScanDismissListener(userFonts));
                // Kept final so the handler below can close this dialog when a scan finishes.
                final AlertDialog dialog = dialogBuilder.show();

                // Scan progress: arg1 1 = package name, 2 = package count, 3 = finished
                userFonts.ScanAvailablePkg(fragment.getActivity(), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        // obj is cast before the switch for every message, so each arg1 from 1 to
                        // 3 must carry a WorkerArgs; any other arg1 is ignored.
                        WorkerArgs args = (WorkerArgs) msg.obj;

                        switch (msg.arg1) {
                            case 1:
                                // Shows the package currently being scanned.
                                PkgNameText.setText(args.PkgName);
                                return;
                            case 2:
                                // getString throws IllegalStateException once the fragment is
                                // detached, hence the check.
                                if (fragment.isAdded()) {
                                    String msgCount = fragment.getString(R.string.pref_scan_font_count, args.PkgCount);
                                    CountNameText.setText(msgCount);
                                }
                                return;
                            case 3:
                                // Only a saved result reloads the font list and closes the dialog.
                                // Otherwise it stays open until the user dismisses it.
                                if (args.isSave) {
                                    // The font list preference may be absent; the dialog still
                                    // closes either way.
                                    if (fragment.pref_select_font != null) {
                                        fragment.pref_select_font.resetArrayList();
                                    }
                                    dialog.dismiss();
                                }
                                return;
                        }
                    }
                });
                // False even though the dialog is shown, leaving the click to the preference's
                // default handling.
                return false;
        }
    }
}
