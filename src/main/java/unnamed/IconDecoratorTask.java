package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Reads the icon decorators chosen in the launcher's customisation provider (TaskRunnable2 kind
 * 11) through its repository.
 */
public final class IconDecoratorTask {
    public final IconDecoratorRepository repository;
    public final Context context;
    public final ContentResolver resolver;

    public IconDecoratorTask(IconDecoratorRepository repository) {
        this.repository = repository;
        this.context = repository.context;
        this.resolver = context.getContentResolver();
    }
}
