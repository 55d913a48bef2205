/*
 * Performs one of two guarded queries against the event store, chosen by queryType. Type 0 checks,
 * inside its own transaction, whether any stored event belongs to the transport context and
 * returns a Boolean; any other type returns the Iterable produced by IndexedAction kind 2 for the
 * context, run through the store's transaction helper.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.TransportContext;

public final class EventQueryTask implements SynchronizationGuard.CriticalSection {
   public final int queryType;
   public final DecodeWork helper;
   public final TransportContext context;

   public EventQueryTask(DecodeWork helper, TransportContext context, int queryType) {
      this.queryType = queryType;
      this.helper = helper;
      this.context = context;
   }

   @Override
   public final Object execute() {
      switch(this.queryType) {
      case 0: {
         TransportContext transportContext = this.context;
         EventStore store = (EventStore)this.helper.eventStore;
         SQLiteDatabase database = store.getDatabase();
         database.beginTransaction();

         Boolean hasEvents;
         try {
            Long contextId = EventStore.getContextId(database, transportContext);
            // A context with no stored id cannot own events, so the answer is false without a
            // second query.
            if(contextId == null) {
               hasEvents = Boolean.FALSE;
            } else {
               // LIMIT 1 makes this an existence check: moveToNext is true only when at least one
               // row matches.
               Cursor cursor = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});

               try {
                  hasEvents = cursor.moveToNext();
               } finally {
                  cursor.close();
               }
            }

            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         return hasEvents;
      }
      default: {
         EventStore store = (EventStore)this.helper.eventStore;
         return (Iterable)store.inTransaction(new IndexedAction(store, 2, this.context));
      }
      }
   }
}
