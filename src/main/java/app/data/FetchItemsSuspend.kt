/*
 * Page 0 gives the task mode 0 and any other page mode 1, and the task starts with an empty list.
 */
package app.data

import androidx.compose.runtime.MutableState

suspend fun FetchItemsSuspend(page: Int, scope: ItemOwner, data: MutableState<Any?>)  {
    //持续收集 scope 的事件流，交给 OnlineProductTask 处理
   scope.events.collect(OnlineProductTask(ArrayList<Any?>(), data, if (page == 0) 0 else 1))
}
