/*
 * First-run terms screen that covers a sibling view until the user accepts. onFinishInflate finds
 * the child views, underlines the exit text, and builds the acceptance text with tappable terms
 * and privacy links that open HelpActivity. The host must call setLauncher and setBrother, and set
 * mOnHideListener, before the static dismissWelcome or finishLauncher run. dismissWelcome clears
 * the first-run preference, shows the sibling, and detaches this view. finishLauncher closes the
 * Launcher activity.
 */
package com.zenroro.launcher.welcomeguide;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.launcher.Insettable;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.LauncherApplication;
import com.zenroro.launcher.OnHideListener;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.setting.HelpActivity;

import android.content.Intent;

import java.lang.ref.WeakReference;

import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.PrefsHelper;

public class LauncherLoadingTermsView extends RelativeLayout implements Insettable {

    private TextView exit;

    private View brother;
    private View go;
    private View logo;
    private TextView detail;
    /**
     * Held weakly so that this view does not keep the Launcher activity alive; if the Launcher has
     * been collected, both static actions do nothing.
     */
    private WeakReference<Launcher> mLauncher;
    public OnHideListener mOnHideListener;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        logo = findViewById(R.id.terms_logo);
        go = findViewById(R.id.terms_go);
        final TextView textView = findViewById(R.id.terms_title);
        detail = findViewById(R.id.terms_detail);
        exit = findViewById(R.id.terms_exit);
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, and setFlags replaces the whole flag set.
        exit.getPaint().setFlags(8);
        go.setOnClickListener(new ClickDispatcher(this, 8));
        final String terms = getResources().getString(R.string.terms);
        final String privacy = getResources().getString(R.string.privacy);
        String accept_term = getContext().getResources().getString(R.string.accept_term);
        SpannableStringBuilder ssb = new SpannableStringBuilder(accept_term);
        int termsIndex = accept_term.indexOf(terms);
        int termsEnd = termsIndex + terms.length();
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LauncherLoadingTermsView.this.getContext(),
                        HelpActivity.class);
                // The terms link and the privacy link build the same Intent except for
                // switch_webview_select: 206 here, 205 for privacy.
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 206);
                LauncherLoadingTermsView.this.getContext().startActivity(intent);
            }
        }, termsIndex, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0x80FFFFFF), termsIndex, termsEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), termsIndex, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same rule for privacy: the acceptance text must contain it, or the span offsets are
        // invalid.
        int privacyIndex = accept_term.indexOf(privacy);
        int privacyEnd = privacyIndex + privacy.length();
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LauncherLoadingTermsView.this.getContext(),
                        HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 205);
                LauncherLoadingTermsView.this.getContext().startActivity(intent);
            }
        }, privacyIndex, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0x80FFFFFF), privacyIndex, privacyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), privacyIndex,
                privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans.
        detail.setMovementMethod(LinkMovementMethod.getInstance());
        detail.setText(ssb);
        exit.setOnClickListener(new ClickDispatcher2( this, 10));
    }

    public final void setBrother(View child) {
        brother = child;
        // 8 is View.GONE; the sibling stays hidden until dismissWelcome sets it back to visible.
        child.setVisibility(8);
    }

    @Override
    public final void setInsets(Rect insets) {
    }

    public final void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<>(launcher);
    }

    public static void dismissWelcome(LauncherLoadingTermsView mLauncherLoadingTermsView) {
        ViewGroup parent = (ViewGroup) mLauncherLoadingTermsView.getParent();
        // This throws if setLauncher was never called, because mLauncher is still null.
        Launcher launcher = mLauncherLoadingTermsView.mLauncher.get();
        if (launcher != null) {
            mLauncherLoadingTermsView.brother.setVisibility(0);
            LauncherApplication launcherApp = LauncherApplication.mInstance;
            // Clearing pref_first_run_welcome happens before the parent check, so it is written
            // even when this view is already detached.
            PrefsHelper.getInstance(launcherApp).putBoolean(PrefsHelper.getPrefsName(launcherApp), "pref_first_run_welcome", false);

            if (parent != null) {
                mLauncherLoadingTermsView.setVisibility(8);
                // This uses mOnHideListener's launcher field, not the weak reference, so
                // mOnHideListener must be set before dismissing.
                Launcher.onTermsViewHidden(mLauncherLoadingTermsView.mOnHideListener.launcher);
                // The view is hidden and the listener is notified before removal, while the view
                // is still attached.
                parent.removeView(mLauncherLoadingTermsView);
            }
        }
    }

    public static void finishLauncher(LauncherLoadingTermsView mLauncherLoadingTermsView) {
        Launcher launcher = mLauncherLoadingTermsView.mLauncher.get();
        if (launcher != null) {
            // This only finishes the activity; no preference is written, so the terms screen
            // appears again on the next launch.
            launcher.finish();
        }
    }
}
