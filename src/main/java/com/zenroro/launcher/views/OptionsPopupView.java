package com.zenroro.launcher.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenroro.launcher.AbstractFloatingView;
import com.zenroro.launcher.FunctionSelectActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.dragndrop.DragLayer;
import com.zenroro.launcher.galaxy.OnStarItemSelectListener;
import com.zenroro.launcher.galaxy.Star;
import com.zenroro.launcher.heart.R;

import unnamed.OptionsLongClickListener;
import unnamed.StarLongClickListener;

/**
 * The options menu of a galaxy star, shown over the home screen where the star is. Each option
 * hands its action code to the star's listener, which acts and closes the menu.
 */
public class OptionsPopupView extends AbstractFloatingView implements View.OnClickListener {
    /** The kind of star the last menu was shown for: 0 an empty slot, 1 an app, 2 a folder, 3 the page. */
    public static int popupMode;
    /** 1 while a star menu is open, else 0. */
    public static int sPopupState;

    public OptionsPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(getResources().getColor(R.color.star_options_bg, null));
        background.setCornerRadius(getResources().getDimension(R.dimen.star_option_padding));
        setBackground(background);
    }

    /**
     * Shows the menu for a star at (x, y) in the drag layer. type is the star's kind: 0 an empty
     * slot (add apps, add a folder), 1 an app (info, replace, put in a folder, take off the star,
     * uninstall, edit icon, names), 2 a folder (take off the star, names), 3 the page (a function item
     * for the pressed empty cell); every kind can remove or change the page's shape.
     */
    public static void showStarItemOptions(Launcher launcher, float x, float y, Star star, int type,
            OnStarItemSelectListener listener) {
        closeOpenViews(launcher, false, TYPE_OPTIONS_POPUP);
        DragLayer dragLayer = launcher.getDragLayer();
        if (dragLayer == null) {
            return;
        }
        OptionsPopupView popup = new OptionsPopupView(launcher, null);
        if (type == 0) {
            popup.addOption(R.string.star_option_add_apps, new StarLongClickListener(listener, star, 0));
            popup.addOption(R.string.star_option_add_folder, new OptionsLongClickListener(0, listener, star));
            popup.addOption(R.string.star_option_remove_shape, new StarLongClickListener(listener, star, 1));
            popup.addOption(R.string.star_option_change_shape, new OptionsLongClickListener(2, listener, star));
        } else if (type == 1) {
            popup.addOption(R.string.star_option_app_info, new StarLongClickListener(listener, star, 5));
            popup.addOption(R.string.star_option_replace_app, new StarLongClickListener(listener, star, 4));
            popup.addOption(R.string.star_option_add_to_folder, new OptionsLongClickListener(1, listener, star));
            popup.addOption(R.string.star_option_remove_from_star, new StarLongClickListener(listener, star, 3));
            popup.addOption(R.string.star_option_uninstall, new StarLongClickListener(listener, star, 2));
            popup.addOption(R.string.star_option_edit_icon, v -> {
                listener.onItemClick(star, 6);
                return true;
            });
            popup.addOption(R.string.star_option_show_names, new OptionsLongClickListener(3, listener, star));
            popup.addOption(R.string.star_option_remove_shape, new OptionsLongClickListener(4, listener, star));
            popup.addOption(R.string.star_option_change_shape, new OptionsLongClickListener(6, listener, star));
        } else if (type == 2) {
            popup.addOption(R.string.star_option_remove_from_star, new StarLongClickListener(listener, star, 6));
            popup.addOption(R.string.star_option_show_names, new OptionsLongClickListener(5, listener, star));
            popup.addOption(R.string.star_option_remove_shape, new StarLongClickListener(listener, star, 7));
            popup.addOption(R.string.star_option_change_shape, new OptionsLongClickListener(7, listener, star));
        } else {
            popup.addOption(R.string.star_option_remove_shape, new StarLongClickListener(listener, star, 1));
            popup.addOption(R.string.star_option_change_shape, new OptionsLongClickListener(2, listener, star));
            // the page's empty cell that was pressed (FunctionSelectActivity.mCellX/mCellY/mScreenId)
            popup.addOption(R.string.star_option_add_function, v -> {
                launcher.startActivity(new android.content.Intent(launcher, FunctionSelectActivity.class));
                closeAllOpenViews(launcher);
                return true;
            });
        }
        popupMode = type;
        sPopupState = 1;
        popup.mIsOpen = true;
        dragLayer.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // The menu's top left corner goes to the star, moved in so the whole menu stays on screen.
        popup.measure(MeasureSpec.makeMeasureSpec(dragLayer.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dragLayer.getHeight(), MeasureSpec.AT_MOST));
        popup.setX(Math.max(0, Math.min(x, dragLayer.getWidth() - popup.getMeasuredWidth())));
        popup.setY(Math.max(0, Math.min(y, dragLayer.getHeight() - popup.getMeasuredHeight())));
    }

    private void addOption(int labelRes, View.OnLongClickListener handler) {
        TextView option = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.star_option_padding);
        option.setPadding(padding * 2, padding, padding * 2, padding);
        option.setText(labelRes);
        option.setTextColor(getResources().getColor(R.color.star_options_text, null));
        option.setTag(handler);
        option.setOnClickListener(this);
        addView(option);
    }

    /** An option's handler takes the click as its long click does. */
    @Override
    public void onClick(View view) {
        ((View.OnLongClickListener) view.getTag()).onLongClick(view);
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_OPTIONS_POPUP) != 0;
    }

    @Override
    protected void handleClose(boolean animate) {
        sPopupState = 0;
        if (animate) {
            animate().alpha(0f).withEndAction(this::removeFromParent).start();
        } else {
            removeFromParent();
        }
    }

    private void removeFromParent() {
        if (getParent() instanceof DragLayer) {
            ((DragLayer) getParent()).removeView(this);
        }
    }
}
