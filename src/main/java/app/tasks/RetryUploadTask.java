/*
 * A guarded critical section that asks the helper's scheduler to run the transport context again
 * with the attempt raised by one, so attempt 2 schedules attempt 3, and returns null.
 */
package app.tasks;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class RetryUploadTask implements SynchronizationGuard.CriticalSection {
   public final int attempt;
   public final DecodeWork helper;
   public final TransportContext event;

   public RetryUploadTask(DecodeWork helper, TransportContext event, int attempt) {
      this.helper = helper;
      this.event = event;
      this.attempt = attempt;
   }

   @Override
   public Object execute() {
      int nextAttempt = this.attempt + 1;
      this.helper.scheduler.schedule(this.event, nextAttempt, false);
      return null;
   }
}
