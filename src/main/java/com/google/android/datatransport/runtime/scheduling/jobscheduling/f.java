package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * What the notice dialog's OK button works on (NoticeDialog.setOnOkClickListener): b is the
 * activity that asks for the media permission, c the notice dialog to close. The shrinker placed
 * this project class in the transport library's package.
 */
public final class f {
    public final Object b;
    public final Object c;

    public f(Object activity, Object dialog) {
        this.b = activity;
        this.c = dialog;
    }
}
