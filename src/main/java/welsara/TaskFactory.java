/*
 * Creates timeout handles. A delay of zero yields the shared NONE handle with nothing scheduled,
 * and any other delay gets a new handle scheduled on the executor after the current delay.
 */
package welsara;

import java.util.concurrent.ScheduledExecutorService;

final class TaskFactory {
   private ScheduledExecutorService scheduler;
   private long delay;

   /**
    * Affects only tasks obtained after this call.
    */
   void setDelay(long delay) {
      this.delay = delay;
   }

   TaskFactory(long delay, ScheduledExecutorService executorService) {
      this.scheduler = executorService;
      this.delay = delay;
   }

   TimeoutHandle obtainTask(TimeoutAction timeoutTask) {
      return this.delay == 0L?TimeoutHandle.NONE:this.scheduleTask(timeoutTask);
   }

   private final TimeoutHandle scheduleTask(TimeoutAction task) {
      TimeoutHandle handle = new TimeoutHandle(task);
      handle.schedule(this.scheduler, this.delay);
      return handle;
   }
}
