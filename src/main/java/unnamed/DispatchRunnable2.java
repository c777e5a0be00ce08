/*
 * Packs a target, a LevelPlay ad error and an action number into a Runnable so that one of four
 * static calls on the target can run later, on whatever thread executes it.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;

public final class DispatchRunnable2 implements Runnable {
    public final int action;
    public final LevelPlayAdError error;
    public final com.ironsource.hm target;

    public DispatchRunnable2(com.ironsource.hm target, LevelPlayAdError error, int action) {
        this.action = action;
        this.target = target;
        this.error = error;
    }

    /**
     * The two-argument form fixes action to 1, so it dispatches to u.
     */
    public DispatchRunnable2(com.ironsource.hm target, LevelPlayAdError error) {
        this.action = 1;
        this.error = error;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        LevelPlayAdError error = this.error;
        com.ironsource.hm target = this.target;
        switch (action) {
            case 0:
                com.ironsource.hm.j(target, error);
                return;
            case 1:
                com.ironsource.hm.u(target, error);
                break;
            case 2:
                com.ironsource.hm.h(target, error);
                return;
            // Every action other than 0, 1 or 2 goes to v.
            default:
                com.ironsource.hm.v(target, error);
        }
    }
}
