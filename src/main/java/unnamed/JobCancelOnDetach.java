package unnamed;

import android.view.View;

import kotlinx.coroutines.Job;

/**
 * Cancels a row's icon loading when the row leaves the window, so a recycled row gets no late icon.
 */
public final class JobCancelOnDetach implements View.OnAttachStateChangeListener {
    public final Job job;
    public final IconPreviewViewHolder holder;

    public JobCancelOnDetach(Job job, IconPreviewViewHolder holder) {
        this.job = job;
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        job.cancel(null);
        v.removeOnAttachStateChangeListener(this);
    }
}
