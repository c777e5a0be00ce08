/*
 * Carries an int value to one of three targets for a later run, chosen by kind: a clock update, a
 * side sheet's setState lambda called through LibraryLambda, or the progress bar of the activity
 * held by a WallpaperSetCallback.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.weather.widget.LiuDigtalClock;

public final class ViewUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final int value;

    public ViewUpdateRunnable(int value,int kind,Object target){
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run(){
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind){
            case 0:{
                LiuDigtalClock.applyValue((LiuDigtalClock) target,value);
                break;
            }
            case 1:{
                // The lambda takes the int state and runs on the given SideSheetBehavior instance.
                LibraryLambda.call(SideSheetBehavior.class, "lambda$setState$0", new Class<?>[]{int.class}, (SideSheetBehavior) target, value);
                break;
            }
            default:{
                WallpaperSetActivity activity = ((WallpaperSetCallback) target).activity;
                activity.progressBar.setProgress(value);
                // At exactly 100 the bar is set to View.GONE (8), so it disappears when progress
                // completes; lower values only move the bar.
                if (value == 100) {
                    activity.progressBar.setVisibility(8);
                }
                break;
            }
        }
    }
}
