/*
 * Handles one press: passes a PressStartAction with the press offset to pr.b0_2.w, suspends on
 * pressScope.f() for the release result, then passes an l0_2 carrying it.
 */
package app.checkout.ui

class RefreshSuspendLambda(
    @JvmField val scope: pr.y_2,
    @JvmField val repository: androidx.compose.runtime.MutableState,
    @JvmField val request: q1.k
) : suspend (o1.j2_2, p3.b_2) -> Unit {

    override suspend fun invoke(pressScope: o1.j2_2, offset: p3.b_2) {
        pr.b0_2.w(scope, null, null, PressStartAction(repository, offset.a, request, null, 0), 3)
        val released: Boolean = pressScope.f()
        pr.b0_2.w(scope, null, null, androidx.room.l0_2(1, repository, request, null, released), 3)
    }
}
