/*
 * Shared helpers for composition state. The object provides empty constants for reuse and a
 * slot-based shift. Its updateTarget keeps one composable lambda per composer slot and invalidates
 * the scopes that read it whenever its block is replaced. canReplace decides whether a holder's
 * scope may be taken over.
 */
package app.state

import androidx.compose.runtime.Composer
import app.core3.ComposerCompanion
import androidx.compose.runtime.ScopeUpdateScope
import functions.Block
import androidx.compose.runtime.internal.ComposableLambda

object StateUtils {
    /**
     * A zero-length array shared by every caller, so no caller allocates its own empty one.
     */
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
    val EMPTY_MAP = PackedMap(0, LongArray(0), arrayOf())

    fun shiftLeft(value: Int, amount: Int): Int {
        // The shift is 3 bits per step of amount mod 10, plus 1: amount 2 shifts by 7 (1 becomes
        // 128), and amount 13 shifts by 10. A negative amount such as -1 gives -2, which Int shl
        // masks to 30.
        return value shl (amount % 10 * 3 + 1)
    }

    fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    // Reuses the remembered lambda; when its block changes, the scopes that read it are invalidated.
    fun updateTarget(key: Int, value: Block, composer: Composer): ComposableLambda {
        val composerImpl = composer as Composer
        val slot = composerImpl.nextSlot()
        // On first composition the slot holds the empty marker, so a new lambda is created and
        // stored. On later passes the stored lambda is reused.
        val lambda = if (slot === ComposerCompanion.EMPTY) {
            ComposableLambda(key, value, true).also {
                composerImpl.updateValue(it)
            }
        } else {
            slot as ComposableLambda
        }
        if (lambda.block != value) {
            val previous = lambda.block
            lambda.block = value
            // A lambda that has only just been created has no previous block and no readers, so it
            // invalidates nothing. Untracked lambdas skip invalidation as well.
            if (previous != null && lambda.tracked) {
                lambda.scope?.let { scope ->
                    scope.owner?.invalidate(scope, null)
                    // The scope is cleared after invalidation so it is not invalidated again on
                    // the next block change.
                    lambda.scope = null
                }
                lambda.scopes?.let { scopes ->
                    for (i in scopes.indices) {
                        val scope = scopes[i] as ScopeUpdateScope
                        scope.owner?.invalidate(scope, null)
                    }
                    // The list is emptied so each reader is invalidated once per change.
                    scopes.clear()
                }
            }
        }
        return lambda
    }

    fun canReplace(holderScope: ScopeUpdateScope?, diagnosticHolder: ScopeUpdateScope?): Boolean {
        // Replacement is allowed when there is no holder scope, when the holder's scope is no
        // longer valid, or when it matches the diagnostic holder by identity or by slotKey.
        // diagnosticHolder must be non-null whenever holderScope is still valid and differs from
        // it.
        return holderScope == null || (holderScope is ScopeUpdateScope && (!holderScope.isValid() || holderScope == diagnosticHolder || holderScope.slotKey == diagnosticHolder!!.slotKey))
    }
}
