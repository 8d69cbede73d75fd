/*
 * Wraps the exception thrown while running an op. Its message is built on each read by walking a
 * generated trace from OpTraceSequenceBlock and listing its last entries, one per line, under the
 * failing op number.
 */
package app.core3

import opstream.Op
import opstream.OpContext
import sequencetools.SequenceLists
import sequencing.GeneratorSequence

class OpExecutionException(
    @JvmField val fromOp: Op,
    @JvmField val toOp: Op,
    @JvmField val context: OpContext,
    @JvmField val opNumber: Int,
    cause: Exception
) : RuntimeException(cause) {
    override val message: String
        get() {
            val allOps = SequenceLists.toList(GeneratorSequence(OpTraceSequenceBlock(this, null)))
            // Keep only the most recent ops in the trace.
            val recentOps = allOps.takeLast(TRACE_OPS_COUNT)
            val asString =
                """
            |Failed to execute op number $opNumber:
            |${recentOps.joinToString("\n")}
            """.trimMargin()
            return asString
        }

    private companion object {
        /**
         * A trace of 120 entries, for example, prints only the final 50.
         */
        private const val TRACE_OPS_COUNT = 50
    }

}
