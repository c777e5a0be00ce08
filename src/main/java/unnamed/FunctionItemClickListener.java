package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenroro.launcher.FunctionSelectActivity;

/**
 * A tap on a row of the function list asks to confirm adding that function.
 */
public final class FunctionItemClickListener implements AdapterView.OnItemClickListener {
    public final FunctionSelectActivity activity;

    public FunctionItemClickListener(FunctionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        FunctionSelectActivity.showConfirmDialog(activity, i);
    }
}
