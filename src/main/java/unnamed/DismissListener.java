package unnamed;

import android.content.DialogInterface;

import com.renmeria.RenmeRiaEdit;

/**
 * The kid zone guide's default-launcher dialog: closing it needs nothing more done. Kind 0
 * (target: the sticker editor): the closed preview's GL view is paused.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public int kind = -1;
    public Object target;

    public DismissListener() {
    }

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((RenmeRiaEdit) target).stickerGLView.onPause();
                return;
        }
    }
}
