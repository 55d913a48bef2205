/*
 * Runs under the synchronization guard to add one send attempt to each event in a batch, purge
 * events that have reached 16 attempts, and then record the next time for the transport context as
 * clock time plus delta. The increment, the per-transport drop tally and the delete run in one
 * transaction with the same threshold, so the tally covers exactly the rows deleted.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import persistence.EventStore;
import persistence.RecordUpdateTask;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class AttemptCounterTask implements SynchronizationGuard.CriticalSection {
   public final Iterable events;
   public final long delta;
   public final TransportContext context;
   public final DecodeWork helper;

   public AttemptCounterTask(DecodeWork helper, Iterable events, TransportContext context, long delta) {
      this.helper = helper;
      this.events = events;
      this.context = context;
      this.delta = delta;
   }

   @Override
   public Object execute() {
      DecodeWork helper = this.helper;
      EventStore store = (EventStore)helper.eventStore;
      Iterable events = this.events;
      // An empty batch skips all database work, but the next time below is still recorded.
      if(events.iterator().hasNext()) {
         String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
         SQLiteDatabase database = store.getDatabase();
         database.beginTransaction();

         try {
            database.compileStatement(update).execute();
            // Tallies every stored event at 16 or more attempts, not only this batch, and reports
            // each transport's count as dropped for reaching max retries before the delete removes
            // them.
            Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);

            try {
               while(cursor.moveToNext()) {
                  int count = cursor.getInt(0);
                  String transportName = cursor.getString(1);
                  store.recordDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName);
               }
            } finally {
               cursor.close();
            }

            database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      }

      // Example: a clock time of 1000 and a delta of 500 give 1500, written with the context
      // through RecordUpdateTask.
      long nextTime = helper.clock.getTime() + this.delta;
      TransportContext transportContext = this.context;
      store.inTransaction(new RecordUpdateTask(nextTime, transportContext));
      return null;
   }
}
