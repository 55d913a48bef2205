/*
 * A Runnable whose work is chosen by taskType: type 0 only reads a static field of the
 * data-transport alarm broadcast receiver, and every other type returns at once.
 */
package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverTask implements Runnable {
   public final int taskType;

   public AlarmReceiverTask(int taskType) {
      this.taskType = taskType;
   }

   private void noOp() {
   }

   @Override
   public void run() {
      switch(this.taskType) {
      case 0: {
         // The value is read but not used.
         int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
         return;
      }
      default:
         return;
      }
   }
}
