/*
 * Runs a store cleanup step under the synchronization guard, then uploads the transport context's
 * events at once if a network is connected, or otherwise schedules a retry under the guard. If the
 * guard cannot be obtained, the context is rescheduled with the attempt raised by one. The
 * callback sits in the finally block, so it runs after success, after the retry path and after a
 * guard failure alike.
 */
package app.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.datatransport.runtime.TransportContext;

import wrappers.ConsumerWrapper;

public final class NetworkCheckTask implements Runnable {
   public final int attempt;
   public final Runnable callback;
   public final DecodeWork helper;
   public final TransportContext event;

   public NetworkCheckTask(DecodeWork helper, TransportContext event, int attempt, Runnable callback) {
      this.helper = helper;
      this.event = event;
      this.attempt = attempt;
      this.callback = callback;
   }

   @Override
   public void run() {
      TransportContext transportContext = this.event;
      int attempt = this.attempt;
      Runnable callback = this.callback;
      DecodeWork helper = this.helper;
      SynchronizationGuard guard = helper.guard;
      try {
         com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore = helper.eventStore;
         ConsumerWrapper cleanup = new ConsumerWrapper(2, eventStore);
         ((EventStore)guard).runExclusive((SynchronizationGuard.CriticalSection) cleanup);
         // Uses ConnectivityManager's active network info; a null result means no active network
         // and falls through to the retry path.
         NetworkInfo activeNetworkInfo = ((ConnectivityManager)helper.context.getSystemService("connectivity")).getActiveNetworkInfo();
         if(activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            helper.upload(transportContext, attempt);
            return;
         }

         RetryUploadTask retryTask = new RetryUploadTask(helper, transportContext, attempt);
         ((EventStore)guard).runExclusive(retryTask);
      } catch(SynchronizationException e) {
         // Example: attempt 3 failing to obtain the guard schedules attempt 4, with false as the
         // third argument.
         helper.scheduler.schedule(transportContext, attempt + 1, false);
      } finally {
         callback.run();
      }
   }
}
