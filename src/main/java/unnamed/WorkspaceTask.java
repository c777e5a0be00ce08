package unnamed;

import com.zenroro.launcher.Workspace;

/**
 * A step run on the workspace after the current frame. Kind 11 scrolls the workspace back by the
 * one pixel that the effects panel nudged it, so the page effect preview ends where it started.
 */
public final class WorkspaceTask implements Runnable {
    private final Workspace workspace;
    private final int kind;

    public WorkspaceTask(Workspace workspace, int kind) {
        this.workspace = workspace;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            workspace.scrollBy(-1, 0);
            workspace.invalidate();
        }
    }
}
