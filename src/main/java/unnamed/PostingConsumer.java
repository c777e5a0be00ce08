/*
 * Forwards each SectionPresenter it receives to the host's handler, wrapped with the captured
 * anchor, target and container in an AttachSectionRunnable, so attaching happens later on the
 * handler's thread rather than inside accept.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

public final class PostingConsumer implements Consumer {
    public final SectionHost host;
    public final View anchor;
    public final View target;
    public final ViewGroup container;

    public PostingConsumer(SectionHost host, View view, View view2, ViewGroup viewGroup) {
        this.host = host;
        this.anchor = view;
        this.target = view2;
        this.container = viewGroup;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a SectionPresenter or the cast throws ClassCastException.
        SectionPresenter sectionPresenter = (SectionPresenter) obj;
        SectionHost host = this.host;
        host.handler.post(new AttachSectionRunnable(host, anchor, sectionPresenter, target, container));
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
