/*
 * Runs a subclass's execute step as a Runnable and then passes itself to the listener in callback.
 * An interrupt before execute skips everything, and an interrupt after it skips the listener. Any
 * throwable is logged and printed, not rethrown.
 */
package app.location;

public abstract class CallbackTask implements Runnable {
  public CallbackTask.TaskListener callback;

  public final void run() {
    try {
      if (Thread.interrupted()) {
        return;
      }

      this.execute();
      if (Thread.interrupted()) {
        return;
      }

      CallbackTask.TaskListener cb = this.callback;
      if (cb == null) {
        return;
      }

      cb.onComplete(this);
    } catch (Throwable throwable) {
      ErrorLog.logException(throwable, "ThreadTask", "run");
      throwable.printStackTrace();
    }

  }

  public abstract void execute();

  public interface TaskListener {
    void onComplete(CallbackTask task);
  }
}
