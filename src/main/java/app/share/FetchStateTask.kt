/*
 * Loads the state for key on the default dispatcher, then publishes it to the model's file store,
 * which is read before loading starts.
 */
package app.share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FetchStateTask(
 private val model: AppViewModel,
 private val key: String,
) : SuspendLambda(2) {
 private lateinit var label: ItemListState
 override suspend fun invokeSuspend() {
  label = model.fileStore
  val state = withContext(Dispatchers.Default) { loadState(model, key) }
  label.publish(state)
 }
}
