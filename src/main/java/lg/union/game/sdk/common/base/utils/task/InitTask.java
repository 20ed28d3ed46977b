/*
 * Forms a link in a chain of init steps: a subclass does its work in run and must call finish when
 * done, which starts whatever then set.
 */
package lg.union.game.sdk.common.base.utils.task;

/**
 * One step of the SDK's init chain: run() does the work, finish() hands on to the task chained
 * after it.
 */
public abstract class InitTask {

    private Runnable next;

    public abstract void run();

    /**
     * Chains what runs once this task has finished.
     */
    public InitTask then(Runnable next) {
        // Calling then again replaces the earlier next; finish with nothing set does nothing.
        this.next = next;
        return this;
    }

    public void finish() {
        if (next != null) {
            next.run();
        }
    }
}
