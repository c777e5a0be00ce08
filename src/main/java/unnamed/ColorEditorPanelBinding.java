/*
 * Abstract data binding for a color editor panel. It holds six seekbar containers, an action
 * button and a title text view as final fields, each set once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iconlib.edit.studio.views.SeekbarContainerView;

public abstract class ColorEditorPanelBinding extends ViewDataBinding {
    /**
     * Always 0 after class initialization; nothing else assigns it.
     */
    public static final int DEFAULT_VIEW_ID;

    static {
        DEFAULT_VIEW_ID = 0;
    }

    /**
     * The seekbar fields follow the constructor's order one to six, with the button and the title
     * passed between the first and the second.
     */
    public final SeekbarContainerView seekbarOne;
    public final Button actionButton;
    public final TextView titleText;
    public final SeekbarContainerView seekbarTwo;
    public final SeekbarContainerView seekbarThree;
    public final SeekbarContainerView seekbarFour;
    public final SeekbarContainerView seekbarFive;
    public final SeekbarContainerView seekbarSix;

    public ColorEditorPanelBinding(DataBindingComponent component, View view, SeekbarContainerView seekbarOne, Button actionButton, TextView titleText, SeekbarContainerView seekbarTwo, SeekbarContainerView seekbarThree, SeekbarContainerView seekbarFour, SeekbarContainerView seekbarFive, SeekbarContainerView seekbarSix) {
        // Passes 0 as the local field count, so this binding observes no data fields.
        super(component, view, 0);
        this.seekbarOne = seekbarOne;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.seekbarTwo = seekbarTwo;
        this.seekbarThree = seekbarThree;
        this.seekbarFour = seekbarFour;
        this.seekbarFive = seekbarFive;
        this.seekbarSix = seekbarSix;
    }
}
