/*
 * Runs one of thirty unrelated actions chosen by kind, and each branch casts target to the type it
 * expects, so a kind paired with the wrong target fails with ClassCastException. The branches
 * share nothing but target. The secondary constructor fixes kind 29, which has no branch of its
 * own and falls through to else. Kinds 3 and 6 re-post this same instance to keep repeating, and
 * kind 16 resubmits it when a job fails. collectInvalidatedIds serves only kind 14 and reads the
 * same target as YS0.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.Worker

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace

import java.io.IOException
import java.net.Socket
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level
import androidx.fragment.app.Fragment

class DispatchRunnable2(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Kind 29 matches no explicit branch, so run goes to else and calls C on the P03's a; z is not
     * stored.
     */
    constructor(b: P03, z: Boolean) : this(b, 29)
    override fun run() {
        when (kind) {
            0 -> {
                val b = target as Kl2
                // Serves one connection at a time: each value from b.G is handled and closed
                // before the next call, and the loop ends when b.G yields null or the wait is
                // interrupted.
                LOOP@ while (true) {
                    try {
                        // Stored in b.I before use so the finally block below can close whichever
                        // socket is current.
                        b.I = b.G.call()
                        if (null == b.I) {
                            break@LOOP
                        }
                        try {
                            // A failure in n or o is only logged as an IOException, so the loop
                            // keeps accepting after a bad connection.
                            val protocol: l8 = b.n()
                            b.i("${b.F}connection established")
                            b.o(protocol)
                        } catch (e: IOException) {
                            b.i("${b.F}connection failed: $e")
                        } finally {
                            // Runs on success and failure alike, so every accepted socket is
                            // closed and b.I is reset to null; errors from close are swallowed.
                            val socket: Socket? = b.I
                            if (null != socket) {
                                try {
                                    socket.close()
                                } catch (ignored: IOException) {
                                }
                            }
                            b.I = null
                            b.i("${b.F}connection closed")
                        }
                    } catch (ie: InterruptedException) {
                        break@LOOP
                    }
                }
                b.i("shutting down")
                return
            }

            1 -> {
                val b = target as AndroidComposeView
                // Drops any other pending post of this runnable so the stored event is resent only
                // once.
                b.removeCallbacks(this)
                val motionEvent = b.v0
                if (motionEvent != null) {
                    // Resends only while the gesture is still live: a mouse stops after HOVER_EXIT
                    // or UP, and any other tool stops only after UP.
                    val wasMouseEvent =
                        motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = motionEvent.actionMasked
                    val resend = if (wasMouseEvent) {
                        action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                    } else {
                        action != MotionEvent.ACTION_UP
                    }
                    if (resend) {
                        // Hover enter and hover move are replayed as HOVER_MOVE and everything
                        // else as MOVE, so a stored touch DOWN comes back as a MOVE.
                        val newAction =
                            if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER) {
                                MotionEvent.ACTION_MOVE
                            } else {
                                MotionEvent.ACTION_HOVER_MOVE
                            }
                        b.G(
                            motionEvent,
                            newAction,
                            b.w0,
                            false
                        )
                    }
                }
            }

            2 -> {
                val b = target as AppStartTrace
                // C is set only if t has not been assigned yet when this runs.
                if (b.t == null) {
                    b.C = true
                }
            }

            3 -> {
                val b = target as c71

                // z acts as the running flag; once it is cleared, the runnable stops re-posting
                // itself.
                if (!b.z) {
                    return
                } else {
                    val needsToInitializeScroll = b.x
                    val scroller = b.a
                    // First tick after a start: stamps the start time e and the last-tick time f
                    // from the same clock, resets the stop time g to -1 and sets h to 0.5.
                    if (needsToInitializeScroll) {
                        b.x = false
                        scroller.e = AnimationUtils.currentAnimationTimeMillis()
                        scroller.g = -1
                        scroller.f = scroller.e
                        scroller.h = 0.5f
                    }
                    // Stops once a stop time has been set and i ms have passed since it, or when
                    // b.e() reports false.
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !b.e()) {
                        b.z = false
                        return
                    }
                    val listView = b.c
                    // y requests a single synthetic ACTION_CANCEL at 0,0, so the list abandons its
                    // own handling of the current touch before it is scrolled.
                    if (b.y) {
                        b.y = false
                        val time: Long = SystemClock.uptimeMillis()
                        val e = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        listView.onTouchEvent(e)
                        e.recycle()
                    }
                    // f is 0 only if the start block above never ran, so the throw marks use
                    // before start.
                    if (scroller.f != 0L) {
                        val t: Long = AnimationUtils.currentAnimationTimeMillis()
                        val p = scroller.a(t)
                        val delta: Long = t - scroller.f
                        scroller.f = t
                        // Step = elapsed ms × (4p − 4p²) × d; the factor peaks at 1 when p is 0.5
                        // and is 0 at p 0 or 1, so with 16 ms elapsed and d = 2 the list moves 32.
                        val distance: Int = (delta * (p * 4.0f + -4.0f * p * p) * scroller.d).toInt()
                        b.B.scrollListBy(distance)
                        // Re-posts this instance for the next animation frame; the cycle ends only
                        // through the stop checks above.
                        listView.postOnAnimation(this)
                        return
                    } else {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                }
            }

            4 -> {
                val b = target as yy
                b.a = false
                val sheet = b.d as BottomSheetBehavior<*>
                val dragHelper = sheet.K
                // When dragHelper.f() returns true, b.b is called with b.b again; otherwise a
                // sheet still in STATE_SETTLING is handed b.b through B, and any other state is
                // left alone.
                if (dragHelper != null && dragHelper.f()) {
                    b.b(b.b)
                } else if (sheet.J == BottomSheetBehavior.STATE_SETTLING) {
                    sheet.B(b.b)
                }
            }

            5 -> {
                val b = target as UO
                if (b.a()) {
                    val cachedConfig = b.o.b()
                    val lastUpdateTime = cachedConfig.b
                    b.n.javaClass
                    // While the current time is before the cached date b, only b.h() runs and
                    // nothing is fetched; otherwise fetch and activate start together.
                    if (Date(System.currentTimeMillis()).before(lastUpdateTime)) {
                        b.h()
                    } else {
                        val frc = b.i as Wr0
                        val fetch = frc.e()
                        val activate = frc.d()
                        val executor = b.f
                        // whenAllComplete succeeds even if fetch or activate fails, so the mH
                        // continuation sees both tasks finished; the yi2 continuation then runs
                        // after that chain, also on executor f.
                        val combinedTask =
                            Tasks
                                .whenAllComplete(fetch, activate)
                                .continueWithTask(executor, mH(b, fetch, 1, activate))
                        Tasks
                            .whenAllComplete(combinedTask)
                            .continueWith(executor, yi2(7, b, combinedTask))
                    }
                }
            }

            6 -> {
                val b = target as RP
                b.d.d()
                b.a.k(" ")
                // Each run schedules the next one b.b ms later on handler e, so d() and k(" ")
                // repeat on that interval.
                b.e.postDelayed(this, b.b.toLong())
            }

            // Marks the ThreadLocal only for the thread this runnable runs on.
            7 -> ((target as wu2).d as ThreadLocal<Any?>).set(true)
            8 -> {
                val b = target as Ld0
                b.j0.onDismiss(b.r0)
            }

            9 -> {
                val b = target as Je
                b.a(true)
                b.invalidateSelf()
            }

            10 -> {
                val b = target as dh0
                b.w = null
                b.drawableStateChanged()
            }

            11 -> {
                val b = target as Sp0
                val state = b.A
                val fadeOutAnimator = b.z
                // Only states 1 and 2 start the fade: 1 first cancels the animator that is already
                // running, 2 starts directly, and any other state returns unchanged.
                when (state) {
                    1 -> fadeOutAnimator.cancel()
                    2 -> {}
                    else -> return
                }
                b.A = 3
                // Fades from the animator's current value to 0 over 500 ms, so a cancelled
                // animation continues from where it stopped.
                fadeOutAnimator.setFloatValues(fadeOutAnimator.animatedValue as Float, 0.0f)
                fadeOutAnimator.setDuration(500)
                fadeOutAnimator.start()
            }

            12 -> {
                val b = target as Fragment
                if (b.S != null) {
                    b.o().javaClass
                }
            }

            13 -> (target as ex0).y(true)
            14 -> {
                val b = target as YS0
                var invalidatedInvalidationTables: Set<*>
                // Holding the read lock for the whole check keeps the database from being closed
                // under it; the early return below still unlocks through finally.
                val closeLock: Lock = b.a.h.readLock()
                closeLock.lock()
                try {
                    // compareAndSet clears the pending flag e, so overlapping runs do the check
                    // once per request; k() returning true on the database also skips it.
                    if (!b.a() || !b.e.compareAndSet(true, false) || b.a.h().M().k()) {
                        return
                    }
                    val db: Lx0 = b.a.h().M()
                    db.d()
                    // d, A and f bracket the query, with f in finally so it runs even when the
                    // query throws.
                    try {
                        invalidatedInvalidationTables = collectInvalidatedIds()
                        db.A()
                    } finally {
                        db.f()
                    }
                } catch (closedException: IllegalStateException) {
                    // A closed or failing database is logged and treated as having no invalidated
                    // tables, so no observer is notified.
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        closedException
                    )
                    invalidatedInvalidationTables = emptySet<Int>()
                } catch (ex: SQLiteException) {
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        ex
                    )
                    invalidatedInvalidationTables = emptySet<Int>()
                } finally {
                    closeLock.unlock()
                }
                if (invalidatedInvalidationTables.isEmpty()) {
                    return
                }
                // Iteration holds the monitor of b.i, and each observer receives the full set of
                // ids.
                synchronized(b.i) {
                    val it = b.i.iterator()
                    while (it.hasNext()) {
                        val entry = it.next() as Map.Entry<*, *>
                        (entry.value as XS0).a(invalidatedInvalidationTables)
                    }
                }
            }

            15 -> (target as StaggeredGridLayoutManager).y0()
            16 -> {
                val b = target as Pv2
                while (true) {
                    // The next job is taken under the runner's monitor; null means there is
                    // nothing left and this runner exits.
                    val jv: Jv2 = synchronized(b) {
                        b.c()
                    } ?: return
                    val c = jv.c!!
                    // Timing and start/end logging happen only when FINE is enabled; otherwise
                    // startNs stays -1 and is never read.
                    val logTaskEnd = Pv2.i.isLoggable(Level.FINE)
                    var startNs = -1L
                    if (logTaskEnd) {
                        startNs = System.nanoTime()
                        jq2.b(jv, c, "starting")
                    }
                    var completedNormally = false
                    try {
                        try {
                            Pv2.a(b, jv)
                        } catch (e: Throwable) {
                            // Reschedule this runner before the failure propagates.
                            (b.a.a as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                        // Reached only if the job returned, so the finally block logs any
                        // throwable as a failed run.
                        completedNormally = true
                    } finally {
                        if (logTaskEnd) {
                            if (completedNormally) {
                                jq2.b(jv, c, "finished run in ${jq2.h(System.nanoTime() - startNs)}")
                            } else {
                                jq2.b(jv, c, "failed a run in ${jq2.h(System.nanoTime() - startNs)}")
                            }
                        }
                    }
                }
            }

            17 -> (target as Toolbar).w()
            18 -> {
                val b = target as Rz2

                val callback: Ng = b.l
                val menu: Menu = b.K0()
                // When the menu is a yf1, w() and v() bracket the rebuild, with v() in finally.
                val contextMenu = if (menu is yf1) menu else null
                if (contextMenu != null) {
                    contextMenu.w()
                }
                try {
                    menu.clear()
                    // The panel callback fills the cleared menu for feature 0; if either step
                    // refuses, the menu is cleared again so no partial menu stays.
                    if (!callback.onCreatePanelMenu(0, menu) ||
                        !callback.onPreparePanel(0, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    if (contextMenu != null) {
                        contextMenu.v()
                    }
                }
            }

            19 -> (target as AP2).n(0)
            20 -> {
                val b = target as View
                val imm =
                    b.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(b, InputMethodManager.SHOW_IMPLICIT)
            }

            21 -> {
                val b = target as Worker
                try {
                    // The work runs on this thread; its result goes to b.a.j and any throwable to
                    // b.a.k, so nothing escapes run.
                    val result: g71 = b.b()
                    b.a.j(result)
                } catch (throwable: Throwable) {
                    b.a.k(throwable)
                }
            }

            22 -> {
                val b = target as aX2

                val context = b.c
                b.d.javaClass
                // getAndSet(true) returns false only for the first caller, so notification 10436
                // is cancelled at most once while HB0.a stays true; a SecurityException is
                // ignored.
                if (!HB0.a.getAndSet(true)) {
                    try {
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        notificationManager?.cancel(10436)
                    } catch (se: SecurityException) {
                    }
                }
            }

            23 -> (target as jX2).e()
            24 -> {
                val b = ((target as rW0).b as jX2).b
                b.disconnect("${b.javaClass.name} disconnecting because it was signed out.")
            }

            25 -> (target as zX2).k.b(SP(4))
            26 -> {
                val b = target as OW2
                val q = b.q
                // q and lock are the same object, so OW2.k runs with q held, and q is released
                // even if k throws.
                val lock = b.q
                lock.lock()
                try {
                    OW2.k(b)
                } finally {
                    q.unlock()
                }
            }

            27 -> {
                val b = target as UQ2
                synchronized(b.a) {
                    // Checked under b.a: if the lock is still held at timeout, it is logged and
                    // released with e(); if it is still held after that, c is forced to 1 and f()
                    // is called.
                    if (b.b()) {
                        Log.e(
                            "WakeLock",
                            "${b.j} ** IS FORCE-RELEASED ON TIMEOUT **",
                        )
                        b.e()
                        if (b.b()) {
                            b.c = 1
                            b.f()
                        }
                    }
                }
            }

            28 -> {
                // trySetException leaves the task untouched if it has already completed, so the
                // timeout takes effect only when nothing finished first.
                val e: Exception = IOException("TIMEOUT")
                (target as TaskCompletionSource<*>).trySetException(e)
            }

            else ->
                (target as P03).a.C()
        }
    }

    /**
     * Reads every row flagged invalidated = 1 and collects column 0 as table ids, closing the
     * cursor via use; a non-empty result also calls a() on b.g, which must be non-null.
     */
    fun collectInvalidatedIds(): Hf2 {
        val b = target as YS0
        val invalidatedTableIds = Hf2()
        b.a.m(
            qj0("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1),
            null,
        )
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val tableId = cursor.getInt(0)
                    invalidatedTableIds.add(tableId)
                }
            }
        val unmodifiableIds = Zf2.a(invalidatedTableIds)
        if (!unmodifiableIds.isEmpty()) {
            checkNotNull(b.g)
            val g = b.g ?: throw IllegalArgumentException("Required value was null.")
            g.a()
        }
        return unmodifiableIds
    }
}
