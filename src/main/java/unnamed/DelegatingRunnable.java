/*
 * Runnable that passes its hm target to one of two static hm routines, fixed at construction by
 * kind: 0 selects g, and every other value selects q.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int kind;
    public final com.ironsource.hm target;

    public DelegatingRunnable(com.ironsource.hm target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                com.ironsource.hm.g(this.target);
                return;
            }
            default: {
                com.ironsource.hm.q(this.target);
                return;
            }
        }
    }
}
