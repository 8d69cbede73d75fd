/*
 * Resume frame for i0_2.j that holds j's saved state; on resume it stores the result, sets label's
 * top bit and calls j again with itself.
 */
package app.datastore

class SyncContinuation : kotlin.coroutines.jvm.internal.ContinuationImpl {

  @JvmField
  var label = 0

  @JvmField
  var result: Any? = null

  @JvmField
  val outer: i0_2

  @JvmField
  var ref: kotlin.jvm.internal.a0_2? = null

  constructor(outer: i0_2, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?) : super(completion) {
    this.outer = outer
  }

  public override fun invokeSuspend(param: Any?): Any? {
    result = param
    label = label or Int.MIN_VALUE
    return outer.j(null, false, this)
  }
}
