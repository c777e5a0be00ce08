package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State the icon sections share with their screen: set to true once the user changed a choice.
 */
public class IconPackViewModel extends ViewModel {
    private final MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<Boolean> getSelectionChanged() {
        return selectionChanged;
    }
}
