/*
 * Runs one of nineteen deferred actions picked by kind, each passing target, cast to the type that
 * action needs, to a static method. Kind 0 runs WidgetsFullSheet.runDeferred, kinds 1 to 17 call
 * into IronSource SDK classes, and any other value takes the default branch. Both fields are
 * final, so an instance performs the same action each time it is run.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.wv$b;
import com.zenroro.launcher.widget.WidgetsFullSheet;
import com.unity3d.ironsourceads.InitListener;

public final class IronSourceRunnable implements Runnable {
    /**
     * Argument for the chosen static call; it is not cast until run().
     */
    public final Object target;
    /**
     * Selects the action in run() and must agree with target's type, or the cast there throws
     * ClassCastException.
     */
    public final int kind;

    public IronSourceRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

  @Override
  public final void run() {
        // The default label sits mid-switch, but Java still matches every case label first, so
        // only kinds outside 0 to 17 reach it.
        switch (this.kind) {
            case 3: {
                com.ironsource.ck.c((InitListener)this.target);
                break;
            }
            case 4: {
                com.ironsource.ct.k((IronSourceError)this.target);
                break;
            }
            case 14: {
                com.ironsource.t3.f((com.ironsource.uk)this.target);
                break;
            }
            case 16:
                com.ironsource.ul.b((com.ironsource.ul)this.target);
                break;
            case 15:
                com.ironsource.tv_2.b((com.ironsource.tv_2)this.target);
                break;
            case 5: {
                com.ironsource.ct.f((com.ironsource.qt)this.target);
                break;
            }
            case 17: {
                com.ironsource.wv.f((com.ironsource.wv)this.target);
                break;
            }
            case 7: {
                com.ironsource.kw.d((com.ironsource.kw)this.target);
                break;
            }
            case 1: {
                com.ironsource.bt.i((com.ironsource.ps)this.target);
                break;
            }
            case 11: {
                com.ironsource.qd.i((com.ironsource.qd)this.target);
                break;
            }
            case 9: {
                com.ironsource.od.d((com.ironsource.od)this.target);
                break;
            }
            case 12: {
                com.ironsource.qm.j((com.ironsource.qm)this.target);
                break;
            }
            default: {
                wv$b.b((wv$b)this.target);
                break;
            }
            case 8: {
                com.ironsource.nd.b((com.ironsource.nd)this.target);
                break;
            }
            case 6: {
                com.ironsource.go.P((com.ironsource.go)this.target);
                break;
            }
            case 2: {
                com.ironsource.bw.k((com.ironsource.bw)this.target);
                break;
            }
            case 10: {
                com.ironsource.p6.d((com.ironsource.p6)this.target);
                break;
            }
            case 13: {
                com.ironsource.rl.b((com.ironsource.rl)this.target);
                break;
            }
            case 0: {
                WidgetsFullSheet.runDeferred((WidgetsFullSheet)this.target);
                break;
            }
        }
    }
}
