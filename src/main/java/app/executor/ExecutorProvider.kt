/*
 * Fetches one of four Executor entries from a container, keyed by a numeric kind, and passes it
 * through b0_2.l. The companion holds five ready instances with kinds 0 to 4.
 */
package app.executor

import app.coroutines.b0_2
import tk.d_2
import tk.o_2
import x.t0_2
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : d_2 {
    override fun j(container: t0_2): Any {
        // Kinds 1, 2 and 3 pick their own keys; every other value, 0 and 4 included, falls through
        // to the else branch. The cast throws if the container returns something that isn't an
        // Executor.
        return when (kind) {
            1 -> {
                b0_2.l(
                    container.e(
                        o_2(sk.a_2::class.java, Executor::class.java)
                    ) as Executor
                )
            }

            2 -> {
                b0_2.l(
                    container.e(
                        o_2(sk.c_2::class.java, Executor::class.java)
                    ) as Executor
                )
            }

            3 -> {
                b0_2.l(
                    container.e(
                        o_2(sk.b_2::class.java, Executor::class.java)
                    ) as Executor
                )
            }

            else -> {
                b0_2.l(
                    container.e(
                        o_2(sk.d_2::class.java, Executor::class.java)
                    ) as Executor
                )
            }
        }
    }
    companion object {
        /**
         * FIRST_EXECUTOR (kind 0) and FIFTH_EXECUTOR (kind 4) both reach the else branch, so both
         * look up the same key.
         */
        val FIRST_EXECUTOR = ExecutorProvider(0)
        val SECOND_EXECUTOR = ExecutorProvider(1)
        val THIRD_EXECUTOR = ExecutorProvider(2)
        val FOURTH_EXECUTOR = ExecutorProvider(3)
        val FIFTH_EXECUTOR = ExecutorProvider(4)
    }
}
