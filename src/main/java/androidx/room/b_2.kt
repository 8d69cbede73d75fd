/*
 * Acts as a one-argument function object that dispatches on caseId, with target holding the object
 * each branch acts on and value its input. The no-argument constructor builds case 2 with a null
 * target, which makes that branch do nothing until target is set. Any caseId other than 0 through
 * 6 runs the last branch.
 */
package androidx.room

class b_2(
    val caseId: Int,
    var target: Any?,
) : (Any?) -> Any? {

    constructor() : this(2, null)

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val error = value as Throwable
                // This branch always throws, naming the database in target and keeping the
                // incoming error as the cause.
                throw IllegalStateException(
                    a8.b_2.r(
                        StringBuilder("Unable to open database '"),
                        target as String,
                        "'. Was a proper path / name used in Room's database builder?",
                    ),
                    error,
                )
            }
            1 -> {
                val matrix = (value as q3.c0_2).a
                val node = target as h4.w_2
                // P receives the matrix only when node.h() is true.
                if (node.h()) {
                    h4.z_2.i(node).P(node, matrix)
                }
                return Unit
            }
            2 -> {
                val booleanValue = value as Boolean
                val holder = target as d4.c0_2?
                if (holder != null) {
                    holder.d = booleanValue
                }
                return Unit
            }
            3 -> {
                val scope = value as o5.c_2
                val start = scope.d
                val parent = scope.c
                // Copies start, f, e and g from the parent and target before the spread value is
                // applied to the scope.
                ia.e0_2.p(start, parent.c)
                ia.e0_2.p(scope.f, parent.e)
                io.q_2.v(scope.e, parent.d)
                io.q_2.v(scope.g, (target as o5.d_2).d)
                scope.a(o5.m_2("spread"))
                return Unit
            }
            4 -> {
                val holder = target as ri.e_2
                holder.a.setVisibility(8)
                holder.e.setVisibility(0)
                return Unit
            }
            5 -> {
                val continuation = target as pr.i_2
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }
            6 -> {
                (target as u2.g_2).cancel()
                return Unit
            }
            else -> {
                (target as a8.a_2).f()
                return Unit
            }
        }
    }
}
