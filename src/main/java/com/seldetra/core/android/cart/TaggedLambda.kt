/*
 * Packs several one-argument callbacks into one Function1 class whose integer tag picks the branch
 * that invoke runs, with the fields reinterpreted per branch by casts. Tags 0 and 1 forward a
 * result to a view-model handler, tag 2 draws a path with a brush, optionally mirrored, and tag 3
 * forwards a sheet value. Any other tag handles a worker's end by recording a stop reason and
 * ending a trace section. The secondary constructors place their arguments in the field order that
 * the matching branches cast them from.
 */
package com.seldetra.core.android.cart

import android.os.Build
import android.os.Trace
import androidx.work.Worker
import androidx.work.impl.WorkerStoppedException
import com.seldetra.core.android.checkout.CheckoutViewModel
import com.seldetra.core.android.checkout.onPaymentMethodSelected
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import io.v_2
import j4.h0_2
import scheduling.c0_2
import jb.a_2
import app.common.me_2
import app.checkout.l1_2
import app.sheet.u5_2
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

// One-argument callback whose behaviour is selected by tag
public class TaggedLambda(
    @JvmField public val tag: Int,
    @JvmField public val callback: Any?,
    @JvmField public val target: Any?,
    @JvmField public val extra: Any?,
    @JvmField public val flag: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Always builds a tag 3 instance, putting the two Function0 values in target and extra, the
     * order in which the tag 3 branch reads them.
     */
    public constructor(
        flag: Boolean,
        target: Function0<*>,
        extra: Function0<*>,
        callback: Function1<*, *>,
    ) : this(3, callback, target, extra, flag)

    /**
     * The caller picks the tag. For tag 0 the model must be a CartViewModelNew and for tag 1 a
     * CheckoutViewModel, or invoke throws ClassCastException.
     */
    public constructor(
        flag: Boolean,
        callback: Function1<*, *>,
        model: CoroutinesViewModel,
        state: MutableState<*>,
        tag: Int,
    ) : this(tag, callback, model, state, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Every tag other than 0 to 3, including negatives, falls through to the worker branch.
        return when (tag) {
            0 -> onPromoCodeResult(
                flag,
                callback as Function1<Any?, Unit>,
                target as CartViewModelNew,
                extra as MutableState<*>,
                argument as l1_2,
            )
            1 -> onPaymentMethodSelected(
                flag,
                callback as Function1<Any?, Unit>,
                target as CheckoutViewModel,
                extra as MutableState<*>,
                argument as l1_2,
            )
            2 -> {
                val shouldDraw = callback as Function0<Boolean>
                val path = target as q3.f_2
                val brush = extra as q3.k
                val contentScope = (argument as s3.c_2) as h0_2
                // b() runs before a is read and before shouldDraw is checked, so it happens even
                // when nothing is drawn.
                contentScope.b()
                val drawScope = contentScope.a
                if (!shouldDraw()) {
                    Unit
                } else {
                    if (flag) {
                        // Scaled by (-1, 1) around the pivot while drawing
                        val pivot = drawScope.q0()
                        val drawContext: c0_2 = drawScope.c
                        val previousSize = drawContext.y()
                        drawContext.v().g()
                        // The finally passes previousSize back to w, so that call runs even when e
                        // throws.
                        try {
                            (drawContext.c as v_2).r(-1.0f, 1.0f, pivot)
                            drawScope.e(path, brush)
                        } finally {
                            `is`.c_2.w(drawContext, previousSize)
                        }
                    } else {
                        drawScope.e(path, brush)
                    }
                    Unit
                }
            }
            3 -> u5_2(
                flag,
                target as Function0<Unit>,
                extra as Function0<Unit>,
                argument as SheetValue,
                callback as Function1<Any?, Unit>,
            )
            else -> {
                val worker = callback as Worker
                val methodName = target as String?
                val workerWrapper = extra as vb.c0_2
                val throwable = argument as Throwable?
                if (throwable is WorkerStoppedException) {
                    // compareAndSet writes throwable.a only while c still holds -256; once c holds
                    // any other value, later stops leave it unchanged.
                    worker.c.compareAndSet(-256, throwable.a)
                }
                if (flag && methodName != null) {
                    val cookie = workerWrapper.a.hashCode()
                    // On API 29 and above a_2.b is called. Below it, Trace.asyncTraceEnd(long,
                    // String, int) is reached by reflection, and the Method is cached in me_2.d so
                    // the lookup runs only once.
                    if (Build.VERSION.SDK_INT >= 29) {
                        a_2.b(cookie, me_2.d(methodName))
                    } else {
                        val sectionName = me_2.d(methodName)
                        try {
                            if (me_2.d == null) {
                                me_2.d = Trace::class.java.getMethod(
                                    "asyncTraceEnd",
                                    Long::class.javaPrimitiveType,
                                    String::class.java,
                                    Int::class.javaPrimitiveType,
                                )
                            }
                            me_2.d.invoke(null, me_2.a, sectionName, cookie)
                        } catch (exception: Exception) {
                            // Reflection failures are passed to me_2.a instead of escaping invoke.
                            me_2.a(exception)
                        }
                    }
                }
                Unit
            }
        }
    }
}
