package unnamed;

/**
 * What the unlock pattern dialog does for its caller: onConfirm once the right pattern is drawn,
 * onCancel when the dialog is left without it.
 */
public interface UnlockCallback {
    void onConfirm();

    void onCancel();
}
