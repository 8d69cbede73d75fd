/*
 * Acts as a single adapter whose behaviour depends on the integer `kind` and on a `target` object
 * that each method casts to the type it needs. The `kind` value is set by the constructor or
 * passed in directly. Many interface callbacks simply forward to `target`: dialog insets, menu
 * presenters, toolbar and action-bar menus, latches, tasks, query binding, remote credential calls
 * and reactive consumers. The second half is a tag/length/value byte encoder that writes into a
 * `ByteArrayOutputStream` target, using short or long length forms and an indefinite form. There
 * is also a scanner that reads consecutive "ID3" tags from an input, and a lazily created
 * per-process instance built from stored sign-in preferences.
 */
package app.dispatch2

import app.bundle.h0_2
import aj.l_2
import aj.m_2
import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.k1_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.t_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.b1_2
import b9.q_2
import app.dispatch2.a_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.measurement.y_2
import d8.s_2
import e0.x0_2
import eq.d6_2
import gt.n_2
import gt.q0
import i.j0_2
import i1.a0_2
import i1.p_2
import i1.q1_2
import i1.r_2
import i1.t1_2
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Enumeration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import jg.k
import k0.o0_2
import k0.o1_2
import o.b0_2
import o.u_2
import org.json.JSONException
import ud.w_2

/**
 * `target` must have the runtime type that the called method casts it to, otherwise the cast
 * throws `ClassCastException`, so each instance is only usable through the methods that match its
 * `kind`.
 */
open class DispatchAdapter(@JvmField val kind: Int, @JvmField var target: Any?) : OnApplyWindowInsetsListener, u_2, o.h_2, sd.f_2,
    bi.d_2, bi.c_2, bi.b_2, k, o1_2, n0.c_2, io.reactivex.rxjava3.functions.Consumer, db.e_2, ge.a_2, k1_2, t1_2 {

    override fun B(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The old callback is unregistered before a new one is built, so the behaviour's list `Y`
        // never keeps a callback built from stale insets; the contains check below also prevents
        // adding the same one twice. The insets are returned unchanged.
        val dialog = target as m_2
        val previous = dialog.q
        if (previous != null) {
            dialog.h.Y.remove(previous)
        }
        dialog.q = l_2(dialog.l, insets)
        dialog.q.e(dialog.window)
        val behavior = dialog.h
        val callback = dialog.q
        val list = behavior.Y
        if (!list.contains(callback)) {
            list.add(callback)
        }

        return insets
    }

    override fun D(
        p1: p_2,
        p2: p_2,
        p3: p_2
    ): p_2 {
        // `D`, `G`, `l` and `x` all forward unchanged to the `uv.a_2` that the float constructor
        // (kind 27) stores in `target`.
        return  (target as uv.a_2).D(p1, p2, p3)
    }

    override fun E(menu: o.j): Boolean {
        val presenter = target as androidx.appcompat.widget.m_2
        // The presenter's own root menu `d` is never handled here; any other menu must be a
        // `b0_2`, whose `A.a` is remembered in `m1` before the presenter's callback `g` decides
        // the result (false when `g` is null).
        if (menu === presenter.d) {
            return false
        }

        presenter.m1 = (menu as b0_2).A.a
        val callback: u_2? = presenter.g
        return callback != null && callback.E(menu)
    }

    override fun G(
        time: Long,
        p1: p_2,
        p2: p_2,
        p3: p_2
    ): p_2 {
        return  (target as uv.a_2).G(time, p1, p2, p3)
    }

    override fun I(e: Exception?) {
        (target as CountDownLatch).countDown()
    }

    override fun J(menu: o.j) {
        when (kind) {
            4 ->{
                val toolbar = target as Toolbar
                val presenter: androidx.appcompat.widget.m_2? = toolbar.a.H
                // Menu providers are notified only when there is no presenter or its `i()` is
                // false, and each registered entry must be a `b1_2`; the toolbar's own listener
                // `F1` is then told in every case.
                if (presenter == null || !presenter.i()) {
                    for (entry: t_2 in toolbar.x1.b as CopyOnWriteArrayList<t_2> ) {
                        (entry as b1_2).a.t(menu)
                    }
                }

                val listener: DispatchAdapter? = toolbar.F1
                listener?.J(menu)
            }
            else -> {
                val actionBar = target as j0_2
                val callback = actionBar.b
                // When `a.a.p()` is true the menu is reported closed for panel 108; otherwise it
                // is reported opened only if `onPreparePanel` accepts it.
                if (actionBar.a.a.p()) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
    }

    override fun h() {
        (target as CountDownLatch).countDown()
    }

    override fun j(menu: o.j, closing: Boolean) {
        // A submenu first calls `z.k().c(false)` on its parent chain before the close is forwarded
        // to the presenter's callback `g`, if one is set.
        if (menu is b0_2) {
            menu.z.k().c(false)
        }
        val callback: u_2? = (target as androidx.appcompat.widget.m_2).g
        if (callback != null) {
            callback.j(menu, closing)
        }
    }

    override fun l(p1: p_2, p2: p_2, p3: p_2): Long {
        return  (target as uv.a_2).l(p1, p2, p3)
    }

    override fun m(bs: ByteArray?, value: Any?, digest: MessageDigest) {
        // `bs` is fed first and then the 8 bytes of the long. The shared 8-byte buffer (kind 8)
        // has its position reset to 0 under a lock, because without the reset a second `putLong`
        // would overflow. For example, 1L adds 00 00 00 00 00 00 00 01, since `ByteBuffer` is
        // big-endian by default.
        val l = (value as Long)
        digest.update(bs)
        synchronized(target as ByteBuffer){
            ((target as ByteBuffer) as Buffer).position(0)
            digest.update((target as ByteBuffer).putLong(l).array())
        }
    }

    override fun n(): o0_2 {
        return target as o0_2
    }

    override fun onFailure(e: Throwable?) {
        // Only kind 14 reacts to failure, by closing its `x0_2`; every other kind ignores it.
        when (kind) {
            14 ->(target as x0_2).close()
            else -> {}
        }
    }

    override fun onSuccess(result: Any?) {
        // Kind 9 releases its latch, kind 14 does nothing, and any other kind runs its `s0.d_2`
        // target.
        when (kind) {
            9 -> (target as CountDownLatch).countDown()
            14 -> {}
            else -> (target as s0.d_2).run()
        }
    }

    override fun p(resource: w_2?, options: sd.h_2?): w_2? {
        val resources = target as Resources
        // A null resource passes through as null; otherwise it is wrapped together with the stored
        // `Resources`.
        return if (resource == null) null else be.c_2(resources, resource)
    }

    override fun a(): Boolean {
        return false
    }

    override fun toString(): String {
        when (kind) {
            // Kind 12 returns the text accumulated by `appendPair`.
            12 -> return (target as StringBuilder).toString()
            else -> return super.toString()
        }

    }

    override fun q(menu: o.j?, item: MenuItem): Boolean {
        // Every kind returns false here.
        return when (kind) {
            4 -> false
            else -> false
        }
    }

    override fun v(statement: db.d_2) {
        val query = target as fb.e_2
        val size: Int = query.e.size
        // Index 0 is never bound. The type code in `e[index]` picks which parallel array supplies
        // the value: `g` for 1, `h` for 2 (passed value-first), `i` for 3 and `j` for 4, with 3
        // and 4 required to be non-null. Code 5 passes only the index, and any other code is
        // skipped.
        for (index in 1 until size) {
            when (query.e[index]) {
                1 -> statement.c(index, query.g[index])
                2 -> statement.e(query.h[index], index)
                3 -> {
                    val value: String = query.i[index]!!
                    statement.q(index, value)
                }
                4 -> {
                    val bytes: ByteArray = query.j[index]!!
                    statement.d(index, bytes)
                }
                5 -> statement.f(index)
            }
        }
    }

    override fun x(time: Long, p1: p_2, p2: p_2, p3: p_2): p_2 {
        return  (target as uv.a_2).x(time, p1, p2, p3)
    }

    override fun y(): String? {
        return (target as fb.e_2).c
    }

    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            11 -> {
                val request = target as GetCredentialRequest
                val credentialClient = client as ch.d_2
                val taskSource = completion as bi.g_2
                val callback = ch.e_2(taskSource)
                val service = credentialClient.m() as ch.a_2
                val data = Parcel.obtain()
                // The parcel carries the interface token, the callback binder, then a 0/1 presence
                // flag with the request only when the flag is 1. `readException` rethrows any
                // exception written into the reply, and the finally block recycles both parcels
                // even when `transact` throws.
                data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                data.writeStrongBinder(callback)
                if (request == null) {
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    request.writeToParcel(data, 0)
                }
                val reply = Parcel.obtain()
                try {
                    service.c.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
            }
            else -> {
                // The callback holds both the request and the task source. The parcel from `S()`
                // gets the binder, the request's `l` string and the metadata, in that order,
                // before `T` sends it with code 2.
                val taskSource = completion as bi.g_2
                val request = target as eh.b_2
                val apiClient = client as eh.d_2
                val callback = eh.c_2(request, taskSource)
                val service: y_2 = apiClient.m() as eh.l_2
                val metadata = eh.e_2.a()
                val argument = request.l
                val data = service.S()
                data.writeStrongBinder(callback)
                data.writeString(argument)
                eh.g_2.b(data, metadata)
                service.T(data, 2)
            }
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 17 forwards the throwable to its `rp.s_2`; any other kind treats the value as a
            // disposable and hands it with its `d6_2` observer to `vp.b_2.d`.
            17 -> {
                val error = value as Throwable
                (target as rp.s_2).onError(error)
            }
            else -> {
                val disposable = value as sp.b_2
                val observer = target as d6_2
                vp.b_2.d(observer, disposable)
            }
        }
    }

    @Synchronized
    open fun clearPreferences() {
        // Clearing runs under both the adapter's monitor and the storage's own lock `a`, and
        // removes every entry of `b` in one editor call.
        val storage = target as a_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Each call appends one line, e.g. `appendPair(3, "x")` adds "x=3\n"; a null value or name is
     * written as "null".
     */
    open fun appendPair(value: Any?, name: String?) {
        (target as StringBuilder).append(name + "=" + value).append("\n")
    }

    open fun newDerEncoder(): q0 {
        // Both encoders share this adapter's output stream, so their bytes interleave with
        // anything written here; mode 0 matches "DER" and mode 1 matches "DL" in `createEncoder`.
        return q0(target as ByteArrayOutputStream, 0)
    }

    open fun newDlEncoder(): DispatchAdapter {
        return q0(target as ByteArrayOutputStream, 1)
    }

    private fun handleError(e: Throwable) {
    }

    // Scans the input for "ID3" tags, decoding the first one found and skipping the rest.
    open fun readTaggedRecords(input: q_2, config: p9.g_2?, limit: Int): h0_2? {
        // The kind 7 buffer `s_2(10)` holds a sliding 10-byte window.
        val buffer = target as s_2
        var result: h0_2? = null
        var tagBytes = 0
        while (true) {
            var offset = 0
            while (true) {
                // `offset` counts bytes scanned past the last tag. The first read fills
                // `a[0..10)`; each later read adds one byte at `a[index + 9]`, so for offset 3 the
                // window is `a[3..13)`. Every 10 steps, bytes 10..18 are copied back to 0..8 so
                // the window restarts at 0.
                val index = offset % 10
                val end: Int = index + 10
                if (index == 0 && offset != 0) {
                    val data = buffer.a
                    System.arraycopy(data, 10, data, 0, 9)
                }
                val readLength = if (offset == 0) 10 else 1
                try {
                    input.b(end - readLength, buffer.a, readLength)
                } catch (e : EOFException) {
                    input.r()
                    input.j(tagBytes)
                    return result
                }
                buffer.M(index)
                buffer.L(end)
                if (buffer.a() < 3) {
                    throw IndexOutOfBoundsException("position=" + buffer.b + ", limit=" + buffer.c)
                }
                val header: Int = buffer.C()
                // `C()` advances the position past the 3 header bytes, so it is moved back by 3
                // and `start` marks where the tag header begins.
                buffer.b -= 3
                val start: Int = buffer.b
                // 4801587 is 0x494433, the ASCII bytes "ID3"
                if (header == 4801587) {
                    // The 6 bytes after "ID3" are skipped before `y()` reads the body length. The
                    // total adds the 10-byte header, e.g. a body of 100 gives 110.
                    buffer.N(6)
                    val tagLength = buffer.y()
                    val totalLength: Int = tagLength + 10
                    // Only the first tag is copied (10 header bytes already in the window, the
                    // rest read from input) and decoded; later tags are skipped by their body
                    // length.
                    if (result == null) {
                        val bytes = ByteArray(totalLength)
                        System.arraycopy(buffer.a, start, bytes, 0, 10)
                        input.b(10, bytes, tagLength)
                        result = p9.h_2(config).c(totalLength, bytes)
                    } else {
                        input.j(tagLength)
                    }
                    tagBytes += totalLength
                    // Leaving the inner loop restarts the scan with offset 0 right after the tag,
                    // so consecutive tags are found; `tagBytes` sums every tag's full length.
                    break
                }
                // Non-matching bytes extend the search one byte at a time only while `b9.b_2.i`
                // returns -1 and `offset` stays within `limit`. Otherwise, and also on end of
                // input, `r()` then `j(tagBytes)` run before the first decoded tag (or null) is
                // returned.
                if (b9.b_2.i(buffer.i()) == -1) {
                    if (offset == 0) {
                        buffer.c(20)
                    }
                    if (++offset <= limit) {
                        continue
                    }
                }
                input.r()
                input.j(tagBytes)
                return result
            }
        }
    }

    open fun ensureCancellable() {
        val task = target as gc.i_2
        // `check` throws `IllegalStateException` when `k()` is false.
        check(task.k()) { "Cannot cancel a completed task." }
    }

    open fun onError(e: Exception?) {
        val task = target as gc.i_2
        // Only the first completion wins. Under the task's lock it sets `b`, stores the error,
        // wakes every waiter and calls `j()`; a second call throws.
        synchronized(task.a) {
            if (!task.b) {
                task.b = true
                task.e = e
                (task.a as Object).notifyAll()
                task.j()
                return
            }
        }
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    open fun setResult(result: Any?) {
        val task = target as gc.i_2
        // Throws when `l(result)` returns false.
        check(task.l(result)) { "Cannot set the result of a completed task." }
    }

    @Throws(IOException::class)
    open fun writeByte(value: Int) {
        (target as ByteArrayOutputStream).write(value)
    }

    @Throws(IOException::class)
    open fun writeBytes(bs: ByteArray?, offset: Int, length: Int) {
        (target as ByteArrayOutputStream).write(bs, offset, length)
    }

    @Throws(IOException::class)
    open fun writeElements(enumeration: Enumeration<*>) {
        while (enumeration.hasMoreElements()) {
            val element = enumeration.nextElement() as gt.c_2
            writeEncodable(element.c(), true)
        }
    }

    @Throws(IOException::class)
    open fun writeEncodable(encodable: n_2, withTag: Boolean) {
        encodable.l(this, withTag)
    }

    @Throws(IOException::class)
    open fun writeTagged(tag: Int, withTag: Boolean, bs: ByteArray) {
        // Layout is an optional tag byte, the length from `writeLength`, then the content bytes.
        if (withTag) {
            this.writeByte(tag)
        }
        this.writeLength(bs.size)
        this.writeBytes(bs, 0, bs.size)
    }

    // Indefinite-length encoding: 0x80 as the length, closed by two zero bytes.
    @Throws(IOException::class)
    open fun writeIndefinite(tag: Int, withTag: Boolean, elements: Array<gt.c_2?>) {
        if (withTag) {
            this.writeByte(tag)
        }
        this.writeByte(0x80)
        for (element in elements) {
            // Every element must be non-null and is written with its own tag.
            this.writeEncodable(element!!.c(), true)
        }
        this.writeByte(0)
        this.writeByte(0)
    }

    @Throws(IOException::class)
    open fun writeLength(length: Int) {
        // Lengths up to 127 take one byte. Longer ones write 0x80 plus the byte count, then the
        // length big-endian; for example 300 (0x012C) gives 82 01 2C.
        if (length > 127) {
            var count = 1
            var remaining = length
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                count += 1
            }
            this.writeByte(((count or 0x80).toByte() ).toInt())
            var shift = (count - 1) * 8
            while (shift >= 0) {
                this.writeByte(( length shr shift).toByte().toInt())
                shift -= 8
            }
            return
        }
        writeByte(length.toByte().toInt())
    }

    @Throws(IOException::class)
    open fun writeObject(obj: gt.i_2) {
        writeEncodable(obj.c(),true)
    }

    @Throws(IOException::class)
    open fun writeTag(flags: Int, tagNo: Int, withTag: Boolean) {
        // Nothing is written when `withTag` is false. Tag numbers below 31 fit in the low bits of
        // one byte; otherwise 0x1f marks that the number follows.
        if (!withTag) {
            return
        }
        if (tagNo < 31) {
            this.writeByte(flags or tagNo)
            return
        }
        this.writeByte(flags or 0x1f)
        if (tagNo < 128) {
            this.writeByte(tagNo)
            return
        }
        // High tag numbers are written base 128, most significant group first.
        val bytes = ByteArray(5)
        // Every group except the last has its high bit set. For example, 300 stores 0x2C at
        // `bytes[4]`, then 300 shr 7 = 2 gives 0x82 at `bytes[3]`, so 82 2C is written. Five bytes
        // cover any 32-bit value.
        var pos = 4
        var value = tagNo
        bytes[4] = (value and 0x7f).toByte()
        do {
            value = value shr 7
            pos--
            bytes[pos] = ((value and 0x7f) or 0x80).toByte()
        } while (value > 127)
        this.writeBytes(bytes, pos, 5 - pos)
    }

    /**
     * `flag` is ignored and `target` stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(context: Context) : this(0, null) {
        // A missing or malformed stored options string is tolerated: the `JSONException` is
        // swallowed, so construction does not fail.
        val storage = a_2.a(context)
        target = storage

        storage.b()
        val accountName = storage.e("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountName)) {
            val optionsJson = storage.e(a_2.f("googleSignInOptions", accountName))
            if (optionsJson != null) {
                try { GoogleSignInOptions.c(optionsJson) } catch (e2: JSONException) { }
            }
        }
    }


    constructor(kind: Int) : this(kind, null) {
        // Each kind gets the `target` its methods expect: 7 for the scanner window, 8 for the
        // digest buffer, 9 for the latch, 12 for the text builder and 20 for the task; any
        // unlisted kind gets an `AtomicInteger` of 0.
        when (kind) {
            6 -> this.target = a0.d_2.a.g(ExtraCroppingQuirk::class.java)
            7 ->this.target = s_2(10)
            8 -> this.target = ByteBuffer.allocate(Long.SIZE_BYTES)
            9 -> this.target = CountDownLatch(1)
            12 -> this.target = StringBuilder()
            20 -> this.target = gc.i_2()
            else -> this.target = AtomicInteger(0)
        }
    }

    constructor(first: Float, second: Float, vector: p_2?) : this(27, null) {
        // With a vector, one `a0_2` is built per element (count from `b()`), each sharing `first`
        // and `second`; without one, a single `a8.a_2` is used instead.
        val q: i1.q_2 =
            vector?.let { thresholds: p_2 ->
                q1_2().apply {
                    val size = thresholds.b()
                    a = Array(size) { index: Int ->
                        a0_2(first, second, thresholds.a(index))
                    }
                }
            } ?: a8.a_2(first, second)
        target = uv.a_2(q)
    }

    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : this(26,null){
        // One segment is built per pair of adjacent times. Mode 3 alternates between 1 and 2, so
        // modes [3, 3] give 2 then 1. Code 1 or 2 resets that alternation, and an unknown code
        // keeps the previous mode.
        val points = arrayOfNulls<Array<r_2?>>(times.size - 1)
        var arcMode = 1
        var mode = 1
        for (i in points.indices) {
            when(modes[i]){
                0->mode=3
                1-> {
                    arcMode = 1
                    mode = 1
                }
                2-> {
                    arcMode = 2
                    mode = 2
                }
                3-> {
                    arcMode = if (arcMode == 1) 2 else 1
                    mode = arcMode
                }
                4->mode=4
                5->mode=5
            }
            val xPoss=values[i]
            val yPoss=values[i + 1]
            val xEls=times[i]
            val yEls=times[i + 1]
            // Each point consumes two numbers from the start row and two from the end row.
            val segment = arrayOfNulls<r_2>((xPoss.size / 2) + (xPoss.size % 2))
            for (j in segment.indices) {
                val index = j * 2
                segment[j] = r_2(
                    mode,
                    xEls,
                    yEls,
                    xPoss[index],
                    xPoss[index + 1],
                    yPoss[index],
                    yPoss[index + 1]
                )
            }
            points[i] = segment
        }
        target=points
    }

    companion object{
        @JvmField
        var instance : DispatchAdapter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DispatchAdapter {
            // The instance is created once from the application context, under both the companion
            // monitor and the class lock; later calls return it whatever context they pass.
            val applicationContext = context.applicationContext
            synchronized(DispatchAdapter::class.java) {
                if (instance == null) {
                    instance = DispatchAdapter(applicationContext)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun createEncoder(stream: ByteArrayOutputStream?, encoding: String): DispatchAdapter {
            // The match is exact and case-sensitive. Any other name yields a kind 22 adapter that
            // writes straight to the stream.
            return if (encoding == "DER") q0(stream, 0)
            else if (encoding == "DL") q0(stream, 1)
            else  DispatchAdapter(22, stream)
        }
    }
}
