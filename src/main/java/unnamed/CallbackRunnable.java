/*
 * Packs one of two deferred library callbacks into a Runnable so it can be run later. Each
 * constructor fixes kind and stores its arguments as plain Objects. run() uses kind to cast target
 * and data back to the types that constructor took, then calls the matching static method with the
 * flag.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdInfo;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;

    public CallbackRunnable(com.ironsource.sdk.controller.v.r target, boolean flag, String data){
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    public CallbackRunnable(boolean flag,LevelPlayAdInfo target, com.ironsource.ml data){
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run(){
        int kind = this.kind;
        Object data = this.data;
        boolean flag = this.flag;
        Object target = this.target;
        // Kind 0 is set only by the LevelPlayAdInfo constructor, and every other value, here only
        // 1, goes to the branch that casts target to r and data to String.
        switch (kind){
            case 0:{
                com.ironsource.ml.j(flag,(LevelPlayAdInfo) target,(com.ironsource.ml) data);
                break;
            }
            default:{
                com.ironsource.sdk.controller.v.r.b((com.ironsource.sdk.controller.v.r) target,flag,(String) data);
                break;
            }
        }
    }
}
