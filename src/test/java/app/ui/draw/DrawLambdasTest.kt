/*
 * Exercises small lambda classes, chiefly DispatchLambda, whose fourth constructor argument picks
 * the behaviour that invoke runs on its receiver. The kinds covered are 0 (graphics layer setup),
 * 1 (an outline value by ordinal), 2 to 4 (placement with an offset or padding), 5 (an animation
 * launch), 6 (saveable-key registration), 7 and 8 (drag-and-drop traversal), 9 (focus search), 10
 * (embedded view drawing), 11 and 14 (channel cancellation) and 12 (a handler resume). Each test
 * builds its own receiver and captured values, calls invoke directly and then checks the state
 * left on them. Robolectric supplies the Android Canvas, View, RectF and DragEvent used along the
 * way.
 */
package app.ui.draw

import android.graphics.Canvas
import android.graphics.RectF
import android.view.DragEvent
import android.view.View
import h0.T_2
import h0.c0_2
import j0.DrawContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import o6.a0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import u0.W_2
import u0.X_2
import w0.B0_2

@RunWith(RobolectricTestRunner::class)
class DrawLambdasTest {

    /**
     * The application from Robolectric, used to build the owner, views and holders in the
     * drag-and-drop and embedded-view tests.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun alwaysTrueAnswersTrue() {
        assertEquals(true, AlwaysTrue.instance.invoke())
    }

    @Test
    fun deferredActionPlacesAtOriginPlusDeltaOrDrawsTheBrush() {
        val scope = W_2()
        // Kind 0 of DeferredAction must place this placeable, store the same layer block instance
        // on it and record exactly one placement on the scope.
        val placeable = X_2(a0_2.a(1, 1))
        val layerBlock = { _: Any? -> }
        DeferredAction(0, a0_2.a(3, 4), a0_2.a(-2, -3), placeable, layerBlock).invoke(scope)
        assertEquals(a0_2.a(2, 2), placeable.position)
        assertSame(layerBlock, placeable.layerBlock)
        assertEquals(listOf(placeable), scope.placed)

        val drawScope = w0.K_2(DrawContext(h0.d_2(Canvas())))
        val brush = h0.o_2(0xFF0000)
        val style = j0.f_2(2f)
        // Kind 1 draws the scope's content first and then a rectangle from the brush, the two
        // longs, alpha 1f and the style, so the order of the recorded list matters.
        DeferredAction(1, 7L, 9L, brush, style).invoke(drawScope)
        assertEquals(listOf(w0.K_2.CONTENT, j0.g_2.Rectangle(brush, 7L, 9L, 1f, style)), drawScope.drawn)
    }

    @Test
    fun graphicsLayerTakesTheStatesOrFallsBackAndClipsWhenEnabled() {
        val layer = T_2()
        // The first state gives alpha, and the single second state sets both scaleX and scaleY,
        // here to 2f. When all three states are null, alpha and scale fall back to 1f and the
        // transform origin falls back to c0_2.b.
        DispatchLambda(O.o1(0.5f), O.o1(2f), O.o1(c0_2(42L)), 0).invoke(layer)
        assertEquals(listOf(0.5f, 2f, 2f), listOf(layer.alpha, layer.scaleX, layer.scaleY))
        assertEquals(42L, layer.transformOrigin)
        DispatchLambda(null, null, null, 0).invoke(layer)
        assertEquals(listOf(1f, 1f, 1f), listOf(layer.alpha, layer.scaleX, layer.scaleY))
        assertEquals(c0_2.b, layer.transformOrigin)

        // The condition lambda throws if it is called, so this proves it is never consulted when
        // the first argument is true, and clip stays false. When the argument is false, clip
        // follows whatever the condition returns.
        ToggleEnabled(true) { throw AssertionError("condition asked while disabled") }.invoke(layer)
        assertFalse(layer.clip)
        ToggleEnabled(false) { true }.invoke(layer)
        assertTrue(layer.clip)
        ToggleEnabled(false) { false }.invoke(layer)
        assertFalse(layer.clip)
    }

    @Test
    fun outlineValueByOrdinal() {
        // Kind 1 selects by the t_2 value. Only b yields the captured 42L; a and c yield c0_2.b,
        // and d throws P1.T_2.
        val lambda = DispatchLambda(c0_2(42L), null, null, 1)
        assertEquals(c0_2.b, (lambda.invoke(t_2.a) as c0_2).a)
        assertEquals(42L, (lambda.invoke(t_2.b) as c0_2).a)
        assertEquals(c0_2.b, (lambda.invoke(t_2.c) as c0_2).a)
        assertThrows(P1.T_2::class.java) { lambda.invoke(t_2.d) }
    }

    @Test
    fun paddingPlacementRelativeAbsoluteAndByLayoutDirection() {
        // Density 2 with right-to-left direction, passed as the third capture for kinds 2 and 3
        // and as the second for kind 4.
        val density = u0.L_2(2f, View.LAYOUT_DIRECTION_RTL)
        // where the placeable went (5dp and 3dp at density 2), and whether relative to the layout direction
        fun placedBy(first: Any, second: Any, third: Any, kind: Int): Pair<Long, Boolean> {
            // A fresh scope per call. Calling single() also fails the test unless exactly one
            // placement happened.
            val scope = W_2()
            DispatchLambda(first, second, third, kind).invoke(scope)
            return scope.placed.single().position to scope.placedRelatively.isNotEmpty()
        }
        // For both the offset (kind 2) and the padding (kind 3), 5 and 3 at density 2 give the
        // position (10, 6) whatever the flag is. The flag, p or r in the stubs, only decides
        // whether the placement is relative to the layout direction.
        assertEquals(a0_2.a(10, 6) to true, placedBy(B.K_2(5f, 3f, true), X_2(0L), density, 2))
        assertEquals(a0_2.a(10, 6) to false, placedBy(B.K_2(5f, 3f, false), X_2(0L), density, 2))
        assertEquals(a0_2.a(10, 6) to true, placedBy(B.L_2(5f, 3f, true), X_2(0L), density, 3))
        assertEquals(a0_2.a(10, 6) to false, placedBy(B.L_2(5f, 3f, false), X_2(0L), density, 3))
        // the start of a right-to-left layout is the end padding
        assertEquals(a0_2.a(14, 6) to false, placedBy(X_2(0L), density, B.O_2(B.N_2(1f, 3f, 7f)), 4))
    }

    @Test
    fun animationLaunchesToTheFractionThenRunsTheAction() {
        // The captured value is expected to reach 0.25f and the completion action to have run once
        // runBlocking returns.
        val positions = L.s0_2()
        var completed = false
        // The lambda captures runBlocking's coroutineContext, so the work that kind 5 starts runs
        // within that blocking scope.
        runBlocking {
            DispatchLambda(B9.A_2(coroutineContext), positions, { completed = true }, 5).invoke(0.25f)
        }
        assertEquals(0.25f, positions.value)
        assertTrue(completed)
    }

    @Test
    fun saveableKeyRegistersOnceAndRefusesARepeat() {
        // Kind 6 registers the entry under the key: it returns an X.j_2 holding that entry, stores
        // the entry in holder.b and removes the key from holder.a.
        val holder = X.k_2(mutableMapOf<Any, Any>("key" to "saved"))
        val entry = X.i_2()
        val registration = DispatchLambda(holder, "key", entry, 6).invoke(null) as X.j_2
        assertSame(entry, registration.entry)
        assertSame(entry, holder.b["key"])
        assertFalse(holder.a.containsKey("key"))

        // A second registration under a key already in holder.b throws an IllegalArgumentException
        // whose message ends in a space. It leaves both maps untouched: the first entry stays and
        // the re-added value in holder.a is not consumed.
        holder.a["key"] = "saved again"
        val failure = assertThrows(IllegalArgumentException::class.java) { DispatchLambda(holder, "key", X.i_2(), 6).invoke(null) }
        assertEquals("Key key was used multiple times ", failure.message)
        assertSame(entry, holder.b["key"])
        assertEquals("saved again", holder.a["key"])
    }

    @Test
    fun dragAndDropStartsOverTheNodesAndFindsTheHitNode() {
        val owner = x0.C_2(context)
        val start = d0.f_2(true, owner, RectF())
        // A drop at (5, 5), so only nodes whose rectangle contains that point count as hits below.
        val event = d0.b_2(DragEvent.obtain(DragEvent.ACTION_DROP, 5f, 5f, 0f, 0f, 0, null, null, null, null, null, false))
        val target = object : d0.d_2 {}
        val matched = kotlin.jvm.internal.u_2()
        // Kind 7 visits nodes to start a session. A node built with false is skipped together with
        // its subtree. Every other node continues the traversal, takes the value of x0.q_2.k as
        // its o, and joins the manager's set only when that value is not null. The matched flag is
        // set once some node is accepted.
        val startSession = DispatchLambda(event, start, matched, 7)

        val skipped = d0.f_2(false, owner, RectF())
        assertEquals(B0_2.SkipSubtreeAndContinueTraversal, startSession.invoke(skipped))
        x0.q_2.k = { target }
        val hit = d0.f_2(true, owner, RectF(0f, 0f, 10f, 10f))
        assertEquals(B0_2.ContinueTraversal, startSession.invoke(hit))
        x0.q_2.k = { null }
        val missed = d0.f_2(true, owner, RectF(0f, 0f, 10f, 10f))
        assertEquals(B0_2.ContinueTraversal, startSession.invoke(missed))
        assertSame(target, hit.o)
        assertNull(skipped.o)
        assertEquals(setOf(hit), owner.dragAndDropManager.b)
        assertTrue(matched.a)
        // Visiting a node that has already joined throws IllegalStateException, so each node can
        // start a session only once.
        assertThrows(IllegalStateException::class.java) { startSession.invoke(hit) }

        val found = kotlin.jvm.internal.y_2()
        // Kind 8 searches the manager's set, which now holds hit and outside. The outside
        // rectangle (20 to 30) misses (5, 5), and missed is not in the set, so both continue. Hit
        // contains the point, cancels the traversal and is stored in found.a.
        val findTarget = DispatchLambda(found, start, event, 8)
        val outside = d0.f_2(true, owner, RectF(20f, 20f, 30f, 30f))
        owner.dragAndDropManager.b.add(outside)
        assertEquals(B0_2.ContinueTraversal, findTarget.invoke(outside))
        assertEquals(B0_2.ContinueTraversal, findTarget.invoke(missed))
        assertNull(found.a)
        assertEquals(B0_2.CancelTraversal, findTarget.invoke(hit))
        assertSame(hit, found.a)
    }

    @Test
    fun focusSearchVisitStopsAtStartFailsAtRootElseVisits() {
        val start = f0.q_2()
        val root = f0.q_2()
        val other = f0.q_2()
        // Kind 9: visiting the start node gives false and visiting the root throws. Any other node
        // gives the predicate's answer, true for other and false for a fresh node.
        val visit = DispatchLambda(start, androidx.compose.ui.focus.a_2(root), { node: Any? -> node === other }, 9)
        assertEquals(false, visit.invoke(start))
        val failure = assertThrows(IllegalStateException::class.java) { visit.invoke(root) }
        assertEquals("Focus search landed at the root.", failure.message)
        assertEquals(true, visit.invoke(other))
        assertEquals(false, visit.invoke(f0.q_2()))
    }

    @Test
    fun embeddedViewDrawsOnTheScopeCanvasWhileNotGone() {
        val canvas = Canvas()
        var drawnOn: Canvas? = null
        var drawingWhileDrawn = false
        // The overridden draw records the canvas and the value of u during drawing, which lets the
        // test check that u is true only while the draw runs.
        val holder = object : Q0.h_2(context, View(context)) {
            override fun draw(target: Canvas) {
                drawnOn = target
                drawingWhileDrawn = u
            }
        }
        // Kind 10 draws the holder onto the canvas behind the draw scope and clears u afterwards.
        // Once the view is GONE, draw is not called at all.
        val draw = DispatchLambda(holder, w0.I_2(x0.C_2(context)), holder, 10)
        draw.invoke(j0.g_2(DrawContext(h0.d_2(canvas))))
        assertSame(canvas, drawnOn)
        assertTrue(drawingWhileDrawn)
        assertFalse(holder.u)

        drawnOn = null
        holder.view.visibility = View.GONE
        draw.invoke(j0.g_2(DrawContext(h0.d_2(canvas))))
        assertNull(drawnOn)
    }

    @Test
    fun channelCancelHandsQueuedElementsOnAndUndeliveredFailureGoesToContext() {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        channel.trySend("a")
        channel.trySend("b")
        val cause = IllegalStateException("cancelled")
        var handled: Throwable? = null
        val undelivered = mutableListOf<Pair<Any?, Throwable>>()
        // Kind 11: cancelling with a cause passes it to the handler and closes the channel for
        // sending. Each element still queued, "a" then "b", goes to the undelivered callback
        // together with that same cause, in queue order.
        val cancel = DispatchLambda({ e: Throwable -> handled = e }, K6.v_2(D9.i_2(channel)),
            r9.c_2 { element, reason -> undelivered += element to reason }, 11)
        (cancel as (Any?) -> Any?).invoke(cause)
        assertSame(cause, handled)
        assertTrue(channel.isClosedForSend)
        assertEquals(listOf("a" to cause, "b" to cause), undelivered)

        var reported: Throwable? = null
        val context = j9.k_2(CoroutineExceptionHandler { _, e -> reported = e })
        val failure = IllegalStateException("handler failed")
        // Kind 14: an exception thrown by the element handler is not rethrown. It reaches the
        // context's CoroutineExceptionHandler wrapped, as the cause of the reported throwable. A
        // handler that returns normally reports nothing.
        DispatchLambda({ _: Any? -> throw failure }, "element", context, 14).invoke(cause)
        assertSame(failure, reported!!.cause)
        reported = null
        DispatchLambda({ _: Any? -> }, "element", context, 14).invoke(cause)
        assertNull(reported)
    }

    @Test
    fun handlerResumeHandsTheItemOnAndResumes() {
        val items = mutableListOf<o7.b_2>()
        var resumed: Result<Any?>? = null
        val item = o7.b_2()
        val continuation = w7.e_2(Continuation<Any?>(EmptyCoroutineContext) { resumed = it })
        // Kind 12 hands the item to the m7.b_2 callback and then resumes the continuation with a
        // successful null.
        DispatchLambda(m7.b_2 { items += it }, item, continuation, 12).invoke(null)
        assertEquals(listOf(item), items)
        assertEquals(Result.success(null), resumed)
    }
}
