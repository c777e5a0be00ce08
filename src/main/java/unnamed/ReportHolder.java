package unnamed;

/** Holds the app-open ad book-keeping that its runnables report to. */
public final class ReportHolder {
    public final AppOpenManager analytics;

    public ReportHolder(AppOpenManager analytics) {
        this.analytics = analytics;
    }
}
