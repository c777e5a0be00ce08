package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * One section of the customisation screen: makes its view and follows the screen's life.
 */
public interface SectionPresenter {
    SectionView createView(Context context);

    default void release() {
    }

    default void onSaveInstanceState(Bundle bundle) {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onShow() {
    }

    default void onHide() {
    }
}
