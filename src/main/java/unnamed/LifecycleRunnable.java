/*
 * Defers one of three static calls on the owner to a later run, chosen by kind: 0 and 1 each pick
 * one method, and any other value picks the third, so an unexpected kind still runs that third
 * call rather than doing nothing.
 */
package unnamed;

import com.ironsource.lifecycle.b;

public final class LifecycleRunnable implements Runnable {

    public final int kind;
    public final b owner;

    public LifecycleRunnable(b owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run(){
        int kind = this.kind;
        b owner = this.owner;
        switch (kind){
            case 0:{
                b.a(owner);
                break;
            }
            case 1:{
                b.c(owner);
                break;
            }
            default:{
                b.d(owner);
                break;
            }
        }
    }
}
