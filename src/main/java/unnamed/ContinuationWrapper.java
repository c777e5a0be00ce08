/*
 * Adapts a delegate into a ContinuationBase whose behaviour is picked by kind: 0 hands the
 * throwable to an Action, and any other kind resumes a ContinuationDelegate from the child job's
 * recorded state. Neither kind allows cancellation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public final int kind;
    public final Object delegate;

    public ContinuationWrapper(Object delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean canCancel() {
        switch(this.kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void resumeWithThrowable(Throwable throwable0) {
        switch(this.kind) {
            case 0: {
                ((Action)this.delegate).invoke(throwable0);
                return;
            }
            default: {
                ChildJob childJob = this.getChildJob();
                // The throwable argument is not used on this path: a CompletedState becomes a
                // failure carrying its cause, and any other state value is passed on as a success.
                Object v1 = ChildJob.states.get(childJob);
                if(v1 instanceof CompletedState) {
                    ContinuationDelegate childJob2 = (ContinuationDelegate)this.delegate;
                    childJob2.resumeWith(ResultFactory.failure(((CompletedState)v1).cause));
                }
                else {
                    ((ContinuationDelegate)this.delegate).resumeWith(ListUtil.success(v1));
                }
            }
        }
    }
}
