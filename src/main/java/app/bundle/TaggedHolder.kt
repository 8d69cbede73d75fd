/*
 * Wraps a single value whose type is fixed by the constructor used and recorded in kind, then
 * serves many small callbacks that each cast value to the one type they need. Constructors either
 * store their argument or build a helper around it: a recycling pool, a depth-ordered node set, an
 * entered values store, a chain of cached providers, a read-only map copy, a long list, a spring
 * or a text view helper. accept and toString branch on kind, while the other methods rely on the
 * caller having built the matching kind, so a mismatch surfaces as ClassCastException. value stays
 * public and mutable, so callers can replace it after construction.
 */
package app.bundle

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.work.impl.WorkDatabase

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentDataRequest

import accessors.ReflectionAccessor
import animation.AnimationSpecs
import animation.FloatAnimation
import animation.FloatSpring
import appdelegate.DelegateImpl
import appdelegate.PanelState
import clientbase.BaseClient
import codec.ParcelCodec
import collection.LongList
import collectionchecks.CollectionChecks
import components.ContextModule
import constructors.InstanceConstructor
import factories.ClockFactory
import factories.PreferencesFactory
import functions.BiAction
import functions.BiMapper
import functions.Mapper
import functionutil.ConstantFunction
import com.bumptech.glide.gifdecoder.GifHeaderParser
import holders.KindHolder
import imageutil.ImageUtil
import layout.DepthComparators
import layout.LayoutNode
import layout.NodeTreeSet
import layoutchecks.LayoutChecks
import loadererrors.ErrorThrower
import loading.LoadTask
import menu.MenuCallback
import menu.MenuModel
import observable.Item
import observable.Source
import operators.TakeObservable
import pager.PageListener
import parcels.ParcelWriter
import providers.CachedProvider
import quirks.QuirkSet
import reflecthelp.ReflectionHelper
import remotecall.RemoteCall
import restore.RestoreCallback
import restore.RestoreCredentialClient
import restore.RestoreService
import restore.ServiceProxy
import runtimeerrors.RuntimeErrors
import settings.SettingsFactory
import store.ManagedValuesStore
import store.StoreHolder
import tasks.CancelListener
import com.google.android.gms.tasks.TaskCompletionSource
import tasks.TaskSource
import textstyle.TextViewHelper
import wallet.PaymentDataCallback
import wallet.WalletClient
import wallet.WalletServiceProxy

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap

// Holds one value whose meaning depends on kind; each interface method works on the matching kind.
public class TaggedHolder : androidx.appcompat.widget.b1_2, CancelListener, RemoteCall, Mapper, BiMapper,
    InstanceConstructor, MenuCallback, AnimationSpecs, StoreHolder, ErrorThrower, PageListener {
    /**
     * Set once by every constructor; only accept and toString read it, and the other methods
     * depend on value having the matching type.
     */
    @JvmField
    public val kind: Int

    /**
     * Public and mutable; the constructor taking a kind and a Boolean leaves it null for the
     * caller to fill.
     */
    @JvmField
    public var value: Any? = null

    /**
     * Builds a default value for kinds 18, 26 and 27; every other kind gets a KindHolder(8).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                val locked = ImageUtil.hexChars
                // Empty pool of GifHeaderParser objects that recycle refills.
                value = ArrayDeque<GifHeaderParser>(0)
            }
            // Serves add, remove and toString, which keep nodes in the order given by the
            // DepthComparators instance.
            26 -> value = NodeTreeSet(DepthComparators.INSTANCE)
            // Enters the new store at once unless it is already disposed; if it is already marked
            // entered, an error is reported before enter runs again.
            27 -> {
                val store = ManagedValuesStore()
                value = store
                if (!store.disposed) {
                    if (store.entered) {
                        RuntimeErrors.report(
                            "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                        )
                    }
                    store.enter()
                    store.entered = true
                }
            }
            else -> value = KindHolder(8)
        }
    }

    /**
     * Stores value as given, with no check that its type suits kind.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Leaves value null; the Boolean only selects this overload.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    /**
     * Builds a chain of cached providers over the context: the settings factory uses the context
     * module, a cached clock factory and a preferences factory, and the result is wrapped in a
     * KindHolder inside one more cached provider.
     */
    constructor(context: Context) {
        this.kind = 1
        val allInternalComponents = ContextModule(context, 0.toByte())
        val firstPartyAnalytics = CachedProvider.of(ClockFactory.INSTANCE)
        val threadSafeSharedPreferences = PreferencesFactory(allInternalComponents)
        val deviceAndAppInfoStrategy = CachedProvider.of(
            SettingsFactory(allInternalComponents, firstPartyAnalytics, threadSafeSharedPreferences)
        )
        value = CachedProvider.of(KindHolder(1, deviceAndAppInfoStrategy))
    }

    /**
     * Copies resourceCallback.a into a new HashMap and exposes it read-only, so later changes to
     * the source map do not show up here.
     */
    constructor(resourceCallback: com.bumptech.glide.i_2) {
        this.kind = 10
        value = Collections.unmodifiableMap(HashMap<Any?, Any?>(resourceCallback.a))
    }

    /**
     * Builds the configuration object from options; getEndpoints and logInvalidNull read it.
     */
    constructor(options: String) {
        this.kind = 9
        value = com.bugsnag.android.u_2(options)
    }

    constructor(ref: WorkDatabase) {
        this.kind = 12
        value = ref
    }

    constructor(value: Function1<*, *>) {
        this.kind = 5
        this.value = value
    }

    /**
     * Holds the quirk taken from the set, or null when the set does not contain it.
     */
    constructor(quirks: QuirkSet) {
        this.kind = 4
        value = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    /**
     * From API 30 on, the view is wrapped in an f0_2 whose d is also set to the view; older
     * versions hold it in a KindHolder(3, tag).
     */
    constructor(tag: View) {
        this.kind = 3
        if (Build.VERSION.SDK_INT >= 30) {
            val wrapper = androidx.core.view.f0_2(3, tag)
            wrapper.d = tag
            value = wrapper
        } else {
            value = KindHolder(3, tag)
        }
    }

    constructor(textView: TextView) {
        this.kind = 25
        this.value = TextViewHelper(textView)
    }

    /**
     * Builds a LongList holding a copy of the array's elements, or an empty LongList of capacity
     * 16 when the array is null. Elements are inserted at the list's current count, so the range
     * checks compare that count with itself.
     */
    constructor(factory: LongArray?) {
        this.kind = 20
        val elements = factory?.copyOf()
        val callbackMap = if (elements != null) {
            val builder = LongList(elements.size)
            val start = builder.count
            if (start < 0) {
                CollectionChecks.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
            if (start > builder.count) {
                CollectionChecks.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
            if (elements.isNotEmpty()) {
                val end = start + elements.size
                val array = builder.content
                if (array.size < end) {
                    // Grows to the larger of the needed size and 1.5 times the old capacity; a
                    // capacity of 4 needing 10 grows to max(10, 6) = 10.
                    val newCapacity = maxOf(end, (array.size * 3) / 2)
                    builder.content = array.copyOf(newCapacity)
                }
                val buffer = builder.content
                if (start != builder.count) {
                    // Shifts existing elements right to make room; skipped when inserting at the
                    // end.
                    buffer.copyInto(buffer, start + elements.size, start, builder.count)
                }
                elements.copyInto(buffer, start, 0, elements.size)
                builder.count += elements.size
            }
            builder
        } else {
            LongList(16)
        }
        value = callbackMap
    }

    /**
     * Stores a FloatSpring built from the two arguments and a fixed 0.01f; get hands back this one
     * spring.
     */
    constructor(scale: Float, delta: Float) {
        this.kind = 24
        this.value = FloatSpring(scale, delta, 0.01f)
    }

    /**
     * Notifies the window callback only for a root menu, and only when the delegate has an action
     * bar and is not destroyed; it always returns true.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val delegate = value as DelegateImpl
        if (subMenu === subMenu.getRootMenu() && delegate.hasActionBar) {
            val callback: Window.Callback? = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, subMenu)
            }
        }
        return true
    }

    override fun onIndexChanged(i: Int) {}

    /**
     * Kind 8 sends the stored payment request to the wallet service; any other kind sends the
     * stored restore credential request to its service. Both bind a callback to the task source,
     * and the answer arrives through that callback, not as a return value.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            8 -> {
                val taskSource = source as TaskSource
                val walletClient = client as WalletClient
                val request = value as PaymentDataRequest
                val bundle = walletClient.buildExtras()
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = PaymentDataCallback(taskSource, 1)
                try {
                    val service = walletClient.getService() as WalletServiceProxy
                    // The parcel is recycled in finally, whether transact returns or throws.
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
                    ParcelWriter.writeParcelable(parcel, request)
                    ParcelWriter.writeParcelable(parcel, bundle)
                    parcel.writeStrongBinder(callback)
                    try {
                        service.remote.transact(19, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e)
                    val empty = Bundle.EMPTY
                    callback.deliverResult(Status.i, null)
                }
            }
            else -> {
                val request = value as CreateRestoreCredentialRequest
                val baseClient: BaseClient = client as RestoreCredentialClient
                val taskSource = source as TaskSource
                val callback = RestoreCallback(taskSource, 0)
                val service = baseClient.getService() as RestoreService as ServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                val marker = ParcelCodec.marker
                // A null request is written as 0 with no body; otherwise as 1 followed by the
                // request's own parcel form.
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                parcel.writeStrongBinder(callback)
                service.transactOneWay(parcel, 3)
            }
        }
    }

    /**
     * Lets the stored BiAction put the item into the collection, then returns that same collection
     * so the next call can keep adding.
     */
    override fun apply(collection: Any?, element: Any?): Any? {
        val item = element as Item
        (value as BiAction).accept(collection, item)
        return collection
    }

    /**
     * Rethrows any loader error first, then a recorded fatal IOException if there is one.
     */
    override fun maybeThrowError() {
        val writer = value as LoadTask
        writer.loader.maybeThrowError()
        val error: IOException? = writer.fatalError
        if (error != null) {
            throw error
        }
    }

    override fun onStateChanged(i: Int) {}

    override fun onScrolled(i: Int, v: Float) {}

    /**
     * Requires an attached node; LayoutChecks is called for an unattached one before the set is
     * touched.
     */
    public fun add(node: LayoutNode) {
        if (!node.isAttached()) {
            LayoutChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (value as NodeTreeSet).add(node)
    }

    /**
     * Completes the task held inside the KindHolder with null; trySetResult leaves an already
     * completed task as it is.
     */
    public fun resolve() {
        ((value as KindHolder).value as TaskCompletionSource).trySetResult(null)
    }

    /**
     * A value already in t is returned as is; only when it is null does the key prefix choose the
     * pair, and a new endpoints object is built on each such call.
     */
    public fun getEndpoints(): com.bugsnag.android.r0_2 {
        val manager = value as com.bugsnag.android.u_2
        // Keys starting with "00000" use the InsightHub endpoints.
        return manager.t ?: if (manager.a.startsWith("00000", false)) {
            com.bugsnag.android.r0_2("https://notify.insighthub.smartbear.com", "https://sessions.insighthub.smartbear.com")
        } else {
            com.bugsnag.android.r0_2("https://notify.bugsnag.com", "https://sessions.bugsnag.com")
        }
    }

    /**
     * Ignores index and returns the same spring for every index.
     */
    override fun get(index: Int): FloatAnimation {
        return value as FloatSpring
    }

    /**
     * Cancels the source's task; trySetCanceled leaves an already completed task as it is.
     */
    override fun onCanceled() {
        (value as TaskSource).task.trySetCanceled()
    }

    /**
     * Logs through r with the config field's name; nothing else is changed.
     */
    public fun logInvalidNull(name: String?) {
        (value as com.bugsnag.android.u_2).r.a("Invalid null value supplied to config.$name, ignoring")
    }

    /**
     * Finds the panel showing the root menu, which for a submenu is its root and otherwise the
     * menu itself. For a submenu it reports that panel closed with the root menu and closes it
     * with true; for a root menu it closes it passing allMenusAreClosing. With no matching panel,
     * nothing happens.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val delegate = value as DelegateImpl
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val closingMenu = if (isSubMenu) rootMenu else menu
        val panels = delegate.panels
        // A null panel array counts as empty, and the first matching panel wins.
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === closingMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
                return
            }
            delegate.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Clears the parser's data and header before pooling, so a pooled parser keeps no reference to
     * old input; synchronized on this holder.
     */
    @Synchronized
    public fun recycle(item: GifHeaderParser) {
        item.data = null
        item.header = null
        (value as ArrayDeque<GifHeaderParser>).offer(item)
    }

    /**
     * Same attachment requirement as add; returns whether the set held the node.
     */
    public fun remove(callback: LayoutNode): Boolean {
        if (!callback.isAttached()) {
            LayoutChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (value as NodeTreeSet).remove(callback)
    }

    /**
     * Calls the stored no-argument constructor. Instantiation failures are wrapped together with
     * the constructor's description. An exception thrown inside the constructor is wrapped by its
     * cause instead of the InvocationTargetException, and illegal access gets a fixed message.
     */
    override fun createInstance(): Any? {
        val constructor = this.value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '${ReflectionHelper.describe(constructor)}' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '${ReflectionHelper.describe(constructor)}' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            val accessor: ReflectionAccessor = ReflectionHelper.accessor
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Only kind 26 prints the node set's contents; every other kind uses the default object
     * string.
     */
    override fun toString(): String {
        return if (kind != 26) super.toString() else (value as NodeTreeSet).toString()
    }

    /**
     * Asks the stored mapper for a delay source per item, wraps it in a TakeObservable with count
     * 1, maps its emission to the item, and emits the item even if the source completes empty. A
     * null delay source throws NullPointerException with a message.
     */
    override fun apply(value: Any?): Any? {
        val delay = (this.value as Mapper).apply(value) ?: throw NullPointerException(
            "The itemDelay returned a null ObservableSource"
        )
        val source = delay as Source
        return TakeObservable(source, 1L, 2)
            .map(ConstantFunction(value))
            .defaultIfEmpty(value)
    }
}
