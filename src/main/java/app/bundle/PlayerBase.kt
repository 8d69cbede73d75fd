/*
 * Gives a player shared helpers whose behavior depends on which object the constructor put in
 * delegate: a list of path entries, a locked memo map, a bounded pool, a per-index cache of
 * measured results, a timeline window reused for lookups, or a runtime. Each helper casts delegate
 * to the one type it needs, so an instance only supports the helpers matching how it was built,
 * and any other helper throws ClassCastException. The playback helpers cast this to PlayerImpl and
 * read the current timeline, item index, repeat mode and shuffle flag from it. They send every
 * move through the abstract seekTo, and subclasses also supply createValue for the memo map.
 */
package app.bundle

import android.content.Context

import clientbase.Checks
import clock.Clock
import collection.IntObjectMap
import collection.IntObjectMaps
import imageutil.ImageUtil
import lazylayout.ItemMeasureScope
import measure.Measurable
import androidx.media3.common.util.Util
import monitoring.Monitor
import paths.PathEntry
import playerimpl.PlayerImpl
import pool.PooledItem
import scion.ScionContext
import scion.ScionLog
import scion.ScionRuntime
import scion.ScionWorker
import sourceinfo.SourceAnchor
import sourceinfo.SourceGroup
import sourceinfo.SourceMarkers

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap

abstract class PlayerBase : Player, ScionContext {
    /**
     * Set once by a constructor and never reassigned; its runtime type decides which helpers below
     * can be used on this instance.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Rejects a missing runtime through Checks before storing it; release later casts delegate
     * back to ScionRuntime.
     */
    constructor(runtime: ScionRuntime) {
        Checks.checkNotNull(runtime)
        this.delegate = runtime
    }

    /**
     * Picks the delegate by kind: 2 gives the list used by addEntry, 3 the map used by
     * getOrCreate, 4 the deque that enqueue caps at 20, 5 the index map used by
     * getPeriodPositions, and any other value a TimelineWindow reused by the timeline queries.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> this.delegate = ArrayList<Any?>()
            3 -> this.delegate = HashMap<Any?, Any?>()
            4 -> {
                val hexChars = ImageUtil.hexChars
                // The initial capacity matches the limit of 20 that enqueue enforces; the limit
                // itself lives in enqueue, not in the deque.
                this.delegate = ArrayDeque<PooledItem>(20)
            }
            5 -> {
                val empty = IntObjectMaps.EMPTY
                this.delegate = IntObjectMap()
            }
            else -> this.delegate = TimelineWindow()
        }
    }

    /**
     * Called by getOrCreate, while the map's lock is held, only for keys not yet in the map; its
     * result is cached even when it is null.
     */
    abstract fun createValue(key: Any?): Any?

    abstract fun seekTo(windowIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    override fun sessionInfo(): ScionLog {
        throw NullPointerException()
    }

    override fun loader(): ScionWorker {
        throw NullPointerException()
    }

    override fun playerCache(): Clock {
        throw NullPointerException()
    }

    override fun context(): Context {
        throw NullPointerException()
    }

    override fun storage(): Monitor {
        throw NullPointerException()
    }

    /**
     * Searches group depth-first for target, descending into nested SourceGroup children. On a
     * match, one entry is appended per level on the way back up, innermost first, each carrying 0.
     * A group whose children list is null counts as a match and appends one entry carrying index.
     * A child that is neither SourceAnchor nor SourceGroup throws IllegalStateException, and false
     * means no entries were added at this level.
     */
    fun findMatchingChild(index: Int, group: SourceGroup, target: Any?): Boolean {
        val children = group.children
        if (children == null) {
            addEntry(index, group, null)
            return true
        }
        val size = children.size
        for (position in 0 until size) {
            val value = children.get(position)
            if (value is SourceAnchor) {
                // Uses equals, so an anchor that is equal to target but a different object also
                // matches.
                if (value == target) {
                    addEntry(0, group, value)
                    return true
                }
            } else {
                if (value !is SourceGroup) {
                    throw IllegalStateException("Unexpected child source info $value".toString())
                }
                // The nested call appends its entries before returning true, so this level's entry
                // always lands after theirs.
                if (findMatchingChild(index, value, target)) {
                    addEntry(0, group, value)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Appends a PathEntry built from index; this needs the list delegate made for kind 2.
     */
    fun addEntry(index: Int, parent: SourceGroup?, child: Any?) {
        val newValue = PathEntry(index, null, null)
        (delegate as ArrayList<Any?>).add(newValue)
    }

    /**
     * Creates each key's value at most once: the lookup, the createValue call and the insert all
     * run under the map's own lock, so concurrent callers for one key share one value. Because
     * presence is tested with containsKey and not by a null result, a null from createValue is
     * stored and returned later without a second call. createValue runs while the lock is held and
     * blocks other callers for that time.
     */
    fun getOrCreate(key: Any?): Any? {
        synchronized(delegate as HashMap<Any?, Any?>) {
            val map = delegate as HashMap<Any?, Any?>
            return if (!map.containsKey(key)) {
                val value = createValue(key)
                map[key] = value
                value
            } else {
                map[key]
            }
        }
    }

    /**
     * Converts the current window's duration from microseconds to milliseconds, or returns the
     * sentinel -9223372036854775807 when the timeline is empty. The window is written into the
     * shared TimelineWindow, so its fields are read right away before another lookup overwrites
     * them.
     */
    fun getDuration(): Long {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return if (timeline.isEmpty()) {
            -9223372036854775807L
        } else {
            Util.usToMs(
                timeline.getWindow(
                    player.getCurrentMediaItemIndex(),
                    delegate as TimelineWindow,
                    0L
                ).durationUs
            )
        }
    }

    /**
     * Memoizes per index: the first call subcomposes index, measures each result with
     * windowPositionUs and stores the list. Later calls for the same index return that stored list
     * even when windowPositionUs differs; for example, calls for index 2 with 100 and then 500
     * both return the results measured at 100.
     */
    fun getPeriodPositions(
        timeline: ItemMeasureScope,
        index: Int,
        windowPositionUs: Long
    ): List<*> {
        val sparseArray = delegate as IntObjectMap
        val list = sparseArray.get(index) as List<*>?
        if (list != null) {
            return list
        }
        val positions = timeline.subcompose(index)
        val size = positions.size
        val result = ArrayList<Any?>(size)
        for (position in 0 until size) {
            result.add((positions.get(position) as Measurable).measure(windowPositionUs))
        }
        sparseArray.set(index, result)
        return result
    }

    /**
     * Only checks that the caller is on the application thread; the navigation methods end with it
     * on paths that do not seek.
     */
    fun ensureReady() {
        (this as PlayerImpl).verifyApplicationThread()
    }

    /**
     * Checks the thread first, then returns the bit at position command from the player's
     * available command flags.
     */
    fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        return player.availableCommands.flagSet.flags.get(command)
    }

    /**
     * Like isLive and isSeekable, reports false for an empty timeline and otherwise reads the flag
     * from the current window, filled into the shared TimelineWindow.
     */
    fun isDynamic(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return if (timeline.isEmpty()) false else timeline.getWindow(
            player.getCurrentMediaItemIndex(),
            delegate as TimelineWindow,
            0L
        ).isDynamic
    }

    fun isLive(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return if (timeline.isEmpty()) false else timeline.getWindow(
            player.getCurrentMediaItemIndex(),
            delegate as TimelineWindow,
            0L
        ).isLive()
    }

    fun isSeekable(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return if (timeline.isEmpty()) false else timeline.getWindow(
            player.getCurrentMediaItemIndex(),
            delegate as TimelineWindow,
            0L
        ).isSeekable
    }

    /**
     * True only when all three hold together: playback state 3, play-when-ready set, and
     * suppression reason 0.
     */
    fun isPlaying(): Boolean {
        val player = this as PlayerImpl
        return player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0
    }

    /**
     * Keeps at most 20 pooled items; once full, further items are dropped and existing ones are
     * kept.
     */
    fun enqueue(incrementalDownloader: PooledItem) {
        val queue = delegate as ArrayDeque<PooledItem>
        if (queue.size < 20) {
            queue.offer(incrementalDownloader)
        }
    }

    /**
     * Adds an entry carrying index only when granularity equals SourceMarkers.ROOT; for any other
     * granularity nothing is recorded.
     */
    fun addIfRootMatch(index: Int, granularity: Any?, group: SourceGroup?, object2: Any?) {
        if (granularity != SourceMarkers.ROOT) {
            return
        }
        addEntry(index, group, null)
    }

    /**
     * With an empty timeline or an ad playing, only the thread check runs. Otherwise it asks the
     * timeline for the next window, given the shuffle flag and the repeat mode with 1 mapped to 0,
     * and seeks to that window's default position. With no next window, a live and dynamic current
     * window is re-entered at its default position, and any other case ends with the thread check.
     */
    fun seekToNext() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val adjacentIndex: Int
            if (timeline.isEmpty()) {
                adjacentIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeat mode 1 is passed to the timeline as 0; every other mode passes through
                // unchanged.
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                adjacentIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
            }
            if (adjacentIndex != -1) {
                // The next index is looked up again before seeking; if nothing changes in between,
                // it equals adjacentIndex.
                val currentTimeline = player.getCurrentTimeline()
                val targetIndex: Int
                if (currentTimeline.isEmpty()) {
                    targetIndex = -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    targetIndex = currentTimeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                }
                if (targetIndex == -1) {
                    ensureReady()
                    return
                }
                // When the next index is the current item itself, seekTo receives true so it can
                // treat the move as a repeat of that item.
                if (targetIndex == player.getCurrentMediaItemIndex()) {
                    seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekTo(targetIndex, -9223372036854775807L, false)
                return
            }
            // Reached only when there is no next window.
            if (isLive() && isDynamic()) {
                seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            ensureReady()
            return
        }
        ensureReady()
    }

    /**
     * Seeks within the current item to the current position plus offsetMs, clamped to the duration
     * when one is known and never below 0. For example, at 9000 ms with offset 5000 and duration
     * 12000 the target is 12000, and at 2000 with offset -5000 it is 0.
     */
    fun seekRelative(index: Int, offsetMs: Long) {
        val player = this as PlayerImpl
        val contentPosition = player.getCurrentPosition() + offsetMs
        val duration = player.getPlaybackDuration()
        seekTo(
            player.getCurrentMediaItemIndex(), maxOf(
                if (duration != -9223372036854775807L) minOf(contentPosition, duration) else contentPosition,
                0L
            ), false
        )
    }

    /**
     * With an empty timeline or an ad playing, only the thread check runs. A live window that is
     * not seekable can only move to the previous item, if there is one. Otherwise it moves to the
     * previous item when one exists and the position is at most maxSeekToPreviousPositionMs; every
     * other case restarts the current item at 0. As in seekToNext, a target equal to the current
     * index is flagged as a repeat.
     */
    fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val adjacentIndex: Int
            if (timeline.isEmpty()) {
                adjacentIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                adjacentIndex = timeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
            }
            val hasAdjacent = adjacentIndex != -1
            // Restarting at 0 is not attempted here, so without a previous item the call ends with
            // the thread check.
            if (isLive() && !isSeekable()) {
                if (hasAdjacent) {
                    val currentTimeline = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                    }
                    if (targetIndex == -1) {
                        ensureReady()
                        return
                    }
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(targetIndex, -9223372036854775807L, false)
                    return
                }
                ensureReady()
                return
            }
            if (hasAdjacent) {
                val position = player.getCurrentPosition()
                player.verifyApplicationThread()
                // Beyond the threshold the current item restarts instead; with a threshold of
                // 3000, a position of 5000 ms falls through to the seek to 0 below.
                if (position <= player.maxSeekToPreviousPositionMs) {
                    val currentTimeline = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled)
                    }
                    if (targetIndex == -1) {
                        ensureReady()
                        return
                    }
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(targetIndex, -9223372036854775807L, false)
                    return
                }
            }
            // Also reached when there is no previous item, whatever the position.
            seekTo(player.getCurrentMediaItemIndex(), 0L, false)
            return
        }
        ensureReady()
    }

    /**
     * Needs the delegate stored by the ScionRuntime constructor; it passes the runtime's worker to
     * ScionRuntime.checkInitialized and then calls the worker's checkOnWorkerThread.
     */
    fun release() {
        val player = this.delegate as ScionRuntime
        player.worker.let { holder ->
            ScionRuntime.checkInitialized(holder)
            holder.checkOnWorkerThread()
        }
    }
}
