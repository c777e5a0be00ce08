package unnamed;

/**
 * Answers a confirm dialog: the user confirmed or cancelled it.
 */
public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
