/*
 * Maps an integer task id to one small action on its single argument, so a single function type
 * can stand in for many unrelated callbacks. The chosen branch casts arg to the type it expects,
 * and a mismatched pairing fails with a ClassCastException. Some branches release or run
 * something: a registry removal, dispose, close, a Runnable or a RemoteAction. Others build a
 * value, such as a SQLite open helper, a memory cache sized from the device's memory class, or
 * classpath roots paired with file systems. Action branches return Unit, and any id outside 0 to
 * 28 falls to the input-method lookup.
 */
package app.datastore

import android.app.ActivityManager
import android.app.RemoteAction
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import actions.ActionTarget
import actions.TaggedAction
import app.checkout.compose.PendingIntentSender
import app.checkout.ui.DeferredValue
import app.checkout.ui.FractionHolder
import app.common.BundleUtils
import app.core.TaskDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.coroutines.Disposable
import app.util.TaggedDelegate
import cache.StrongCache
import chiphost.ChipHost
import chiphost.Fallbacks
import chips.ChipItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.openHome
import com.seldetra.core.android.data_store.repository.InstallationIdProvider
import com.seldetra.core.android.profile.changePassword.ReferenceSwitchFunction
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import database.OpenHelper
import flags.FlagSupplier
import androidx.compose.ui.geometry.Size
import handlers.MultiHandler
import androidx.compose.runtime.ValueHolder
import holders.ValueHolderImpl
import androidx.work.impl.utils.IdGenerator
import imageload.LoaderBuilder
import items.Item
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import layout.SizedContent
import memory.MemoryCache
import androidx.compose.ui.Modifier.Node
import nodeutil.ModifierNode
import nodeutil.NodeUtils
import observation.ChangeNotifier
import observation.ObservedScope
import okio.internal.ResourceFileSystem
import resourcefs.ZipFiles
import saveable.SaveableEntry
import saveable.SaveableRegistryHolder
import status.StateSource
import text.AnnotatedText
import units.PackedUnit
import units.UnitSource
import wrappers.Wrappers

class DispatchFunction(val taskId: Int, val arg: Any?) : () -> Any? {

    /**
     * This constructor ignores value and always selects task 10 with holder as arg, so holder has
     * to be a ValueHolderImpl at runtime for invoke to succeed.
     */
    constructor(holder: ValueHolder, value: Long) : this(10, holder)

    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                val file = arg as File
                val path = file.absolutePath
                // The key is the absolute path, so only an entry stored under that same absolute
                // form is removed, and the removal happens while the registry's lock is held.
                synchronized(ActiveFileRegistry.activeFilesLock) {
                    ActiveFileRegistry.activeFilePaths.remove(path)
                }
                return Unit
            }
            1 -> {
                (arg as Disposable).dispose()
                return Unit
            }
            2 -> {
                (arg as androidx.lifecycle.h_2).m = null
                return Unit
            }
            3 -> {
                return androidx.lifecycle.f1_2.i(arg as androidx.lifecycle.q1_2)
            }
            4 -> {
                (arg as Runnable).run()
                return Unit
            }
            5 -> {
                // Whatever call throws, including checked exceptions, propagates out of invoke
                // unchanged.
                return (arg as Callable<*>).call()
            }
            6 -> {
                // Only the cast is checked here; the argument itself is returned.
                return arg as AnnotatedText
            }
            7 -> {
                return (arg as DeferredValue).compute()
            }
            8 -> {
                val item = arg as Item
                return FractionHolder(item, 0.0f)
            }
            9 -> {
                val packed = (arg as UnitSource).packedValue()
                return PackedUnit(packed)
            }
            10 -> {
                return (arg as ValueHolderImpl).value
            }
            11 -> {
                return openHome(arg as BaseActivity)
            }
            12 -> {
                return InstallationIdProvider.computeInstallationId(arg as InstallationIdProvider)
            }
            13 -> {
                (arg as IdGenerator).javaClass
                val uuid = UUID.randomUUID()
                return uuid.toString()
            }
            14 -> {
                val sizedContent = arg as SizedContent
                val state = sizedContent.sizeState
                // 9205357640488583168L marks an unspecified size
                if (((state as MutableState).value as Size).packedValue != 9205357640488583168L &&
                    !Size.isEmpty(((state as MutableState).value as Size).packedValue)
                ) {
                    val holder = sizedContent.holder
                    val packedSize = ((state as MutableState).value as Size).packedValue
                    return holder.value
                }
                return null
            }
            15 -> {
                val config = arg as Configuration
                val name = config.name
                val helper: SQLiteOpenHelper
                // A null name, or a configuration that does not request the no-backup directory,
                // passes the name through as given; otherwise the helper gets an absolute path
                // such as the no-backup files dir joined with "app.db".
                if (name == null || !config.useNoBackupDirectory) {
                    val context = config.context
                    val databaseName = config.name
                    val delegate = TaggedDelegate(17)
                    val callback = config.callback
                    val allowDataLoss = config.allowDataLoss
                    helper = OpenHelper(context, databaseName, delegate, callback, allowDataLoss)
                } else {
                    val context = config.context
                    val noBackupFilesDir = context.getNoBackupFilesDir()
                    val file = File(noBackupFilesDir, name)
                    val helperContext = config.context
                    val path = file.absolutePath
                    val delegate = TaggedDelegate(17)
                    val callback = config.callback
                    val allowDataLoss = config.allowDataLoss
                    helper = OpenHelper(helperContext, path, delegate, callback, allowDataLoss)
                }
                // The write-ahead flag is applied before the helper is returned, so it is already
                // set when a caller first opens the database.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            16 -> {
                // Ordinals 0 to 3 map to the same int (ordinal 2 gives 2); any further constant
                // throws NoWhenBranchMatchedException.
                val i = when ((arg as StateSource).state().ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
                return i
            }
            17 -> {
                val resourceFileSystem = arg as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Looking up the empty resource name lists the classpath roots, and only roots
                // with the file protocol are kept, each paired with the system file system.
                val resources = classLoader.getResources("")
                val list = Collections.list(resources)
                val list1 = ArrayList<Pair<*, *>>()
                var value: Pair<*, *>?
                for (element in list) {
                    val url = element as URL
                    if (url.protocol != "file") {
                        value = null
                    } else {
                        val uri = url.toURI()
                        val path = FlagSupplier.fromFile(File(uri))
                        value = Pair(systemFileSystem, path)
                    }
                    if (value != null) {
                        list1.add(value)
                    }
                }
                // Jar roots are found through their manifest entries: each URL that starts with
                // jar:file: and contains "!" becomes a zip file system opened on that jar, paired
                // with the root path.
                val resources1 = classLoader.getResources("META-INF/MANIFEST.MF")
                val list2 = Collections.list(resources1)
                val list3 = ArrayList<Pair<*, *>>()
                for (element in list2) {
                    val url2 = element as URL
                    val s = url2.toString()
                    val separatorIndex = s.lastIndexOf("!")
                    val value2: Pair<*, *>?
                    if (!s.startsWith("jar:file:") || separatorIndex == -1) {
                        value2 = null
                    } else {
                        // strip the "jar:" prefix and the "!/..." entry suffix
                        val jarPath = s.substring(4, separatorIndex)
                        val uri = URI.create(jarPath)
                        val zipFileSystem = ZipFiles.open(
                            FlagSupplier.fromFile(File(uri)),
                            systemFileSystem,
                            ReferenceSwitchFunction(12)
                        )
                        val root = ResourceFileSystem.ROOT
                        value2 = Pair(zipFileSystem, root)
                    }
                    if (value2 != null) {
                        list3.add(value2)
                    }
                }
                // Directory roots come first and jar roots after them, each in the order the class
                // loader reported them.
                return list1 + list3
            }
            18 -> {
                return (arg as ChipItem).resolve()
            }
            19 -> {
                (arg as ChipHost).close()
                return Unit
            }
            20 -> {
                val actionIntent = (arg as RemoteAction).getActionIntent()
                // On API 34 and above the intent goes through PendingIntentSender; older releases
                // call send directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    PendingIntentSender.send(actionIntent)
                } else {
                    actionIntent.send()
                }
                return Unit
            }
            21 -> {
                val entry = arg as SaveableEntry
                val saver = entry.saver
                // A saveable entry with no value is rejected before the saver runs.
                val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(entry, value)
            }
            22 -> {
                val writer = (arg as SaveableRegistryHolder).writer
                if (writer != null) {
                    kotlin.collections.s0_2.c()
                    val bundle = BundleUtils.toBundle()
                    writer.writeTo(bundle)
                    // An empty bundle is reported as null, so callers see null both when there is
                    // no writer and when nothing was written.
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                return null
            }
            23 -> {
                val target = arg as ActionTarget
                return TaggedAction(0, target)
            }
            24 -> {
                val node: Node = arg as ModifierNode
                // A detached node gets Fallbacks.NONE without being resolved.
                return if (!node.isAttached) {
                    Fallbacks.NONE
                } else {
                    NodeUtils.resolve(node)
                }
            }
            25 -> {
                val notifier = arg as ChangeNotifier
                // The outer loop repeats for as long as drainChanges returns true, so changes
                // queued during delivery get their own pass.
                do {
                    synchronized(notifier.lock) {
                        // The lock is reentrant, so an observer that triggers this same task on
                        // the same thread sees isNotifying set and skips delivery instead of
                        // recursing.
                        if (!notifier.isNotifying) {
                            notifier.isNotifying = true
                            try {
                                val observers = notifier.observers
                                val content = observers.content
                                val size = observers.size
                                var index = 0
                                while (index < size) {
                                    val scope = content[index] as ObservedScope
                                    val pending = scope.pendingValues
                                    val onChanged = scope.onChanged
                                    val elements = pending.elements
                                    val metadata = pending.metadata
                                    val length = metadata.size
                                    val lastGroup = length - 2
                                    // walk the metadata groups and report every occupied slot
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // A group is skipped when the mask test shows no byte
                                            // in the word can mark an occupied slot; otherwise
                                            // each byte is checked on its own.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // Groups before the last scan 8 slots and the last
                                                // group scans 7: for group equal to lastGroup the
                                                // difference is 0, its inverse is -1, and the shift
                                                // gives 1.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                var slot = 0
                                                while (slot < slots) {
                                                    // A byte value below 128 marks an occupied slot; the
                                                    // word is shifted right by 8 after each slot so the
                                                    // next byte comes into the low position.
                                                    if ((word and 255L) < 128L) {
                                                        // With 8 slots per group, group 1 slot 2 reads
                                                        // element 10.
                                                        val elementIndex = (group shl 3) + slot
                                                        val element = elements[elementIndex]
                                                        onChanged.invoke(element)
                                                    }
                                                    word = word shr 8
                                                    slot++
                                                }
                                                // Only the last group scans fewer than 8 slots, so
                                                // this break ends the walk right after it.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each scope's pending set is cleared after its values are
                                    // delivered, so a value is reported once per pass.
                                    pending.clear()
                                    index++
                                }
                                notifier.isNotifying = false
                            } catch (e: Throwable) {
                                // The flag is reset before rethrowing so a failing observer does
                                // not block every later notification.
                                notifier.isNotifying = false
                                throw e
                            }
                        }
                    }
                } while (notifier.drainChanges())
                return Unit
            }
            26 -> {
                return kotlin.collections.b0_2.c(arg as Pair<*, *>)
            }
            27 -> {
                val context = (arg as LoaderBuilder).context as Context
                // The default share is 0.2 of the memory class, or 0.15 on a low-RAM device; if
                // the lookup throws, the 0.2 default stays.
                var percent = 0.2
                try {
                    val am = context.getSystemService(ActivityManager::class.java)!!
                    if (am.isLowRamDevice()) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = MultiHandler(0.toByte(), 9)
                var memoryClass = 256
                try {
                    val systemService = context.getSystemService(ActivityManager::class.java)!!
                    val am = systemService

                    var largeHeap = 0
                    val applicationInfo = context.getApplicationInfo()
                    val flags = applicationInfo.flags
                    // When this bit is set in the application flags, getLargeMemoryClass is used,
                    // otherwise getMemoryClass; if either lookup throws, 256 is kept.
                    if ((flags and 1048576) != 0) {
                        largeHeap = 1
                    }
                    if (largeHeap != 0) {
                        memoryClass = am.getLargeMemoryClass()
                    } else {
                        memoryClass = am.getMemoryClass()
                    }
                } catch (e: Exception) {
                }
                // With a memory class of 256 and the 0.2 share, this gives 268435456 bytes and a
                // strong-cache limit of 53687091 after truncation.
                val totalBytes = 1048576L * memoryClass.toLong()
                val value = percent * totalBytes.toDouble()
                // The strong cache and the returned memory cache share the same weak cache
                // instance.
                val strongCache = StrongCache(value.toLong(), weakCache)
                return MemoryCache(strongCache, weakCache)
            }
            28 -> {
                val scope = arg as CoroutineScope
                return Wrappers.wrap(scope.current())
            }
            else -> {
                // Any id not listed above reaches this branch, which requires the dispatcher's
                // first element to be a View and fetches the input method service through that
                // view's context.
                val obj = (arg as TaskDispatcher).first as View
                val context = obj.getContext()
                val systemService = context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
        }
    }
}
