/*
 * Bundles many unrelated single-argument callbacks into one class: kind picks the branch, and the
 * untyped fields first, second and third hold the captured values that each branch casts to its
 * own types. invoke dispatches on kind, sends kinds 2 to 4 through drawInto, and sends 11, 13 and
 * every unlisted kind through the Throwable overload. Kinds 1, 6, 7, 8 and 9 return their own
 * values, while the rest return Unit. A field or argument that does not fit the kind fails its
 * cast with ClassCastException.
 */
package app.ui.draw

import B.M_2
import B.N_2
import B.O_2

import L.s0_2

import O.o1
import O.r0_2

import android.graphics.Canvas
import android.view.View

import h0.T_2
import h0.c0_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import o6.a0_2

import u0.W_2
import u0.X_2

import w0.B0_2
import w0.C0_2

import x0.A0_2

class DispatchLambda(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from invoke only for kinds 2, 3 and 4. Kinds 2 and 3 choose W_2.f or W_2.d by a flag
     * on the node in first, and pass node.n and node.o converted through third.K.
     */
    fun drawInto(scope: W_2) {
        when (kind) {
            2 -> {
                val node = first as B.K_2
                if (node.p) { second as X_2; third as u0.L_2
                    W_2.f(scope, second, third.K(node.n), third.K(node.o))
                } else { second as X_2; third as u0.L_2
                    W_2.d(scope, second, third.K(node.n), third.K(node.o))
                }
            }
            3 -> {
                val node = first as B.L_2
                if (node.r) { second as X_2; third as u0.L_2
                    W_2.f(scope, second, third.K(node.n), third.K(node.o))
                } else { second as X_2; third as u0.L_2
                    W_2.d(scope, second, third.K(node.n), third.K(node.o))
                }
            }
            else -> {
                first as X_2; second as u0.L_2; third as O_2
                val padding: M_2 = third.n
                val layoutDirection = second.layoutDirection
                // The first value depends on layout direction through N_2.a and the second is
                // N_2.b, each converted through second.K before reaching W_2.d.
                W_2.d(scope, first, second.K((padding as N_2).a(layoutDirection)), second.K((padding as N_2).b))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {

        when (kind) {
            // Any of first, second and third may be null: a null alpha or scale falls back to 1f
            // and a null third to c0_2.b, and one scale value feeds both e and f.
            0 -> { p1 as T_2
                val alpha = (first as o1?)?.let { (it.value as Number).toFloat() } ?: 1f
                p1.a(alpha)
                val scale = second as o1?
                p1.e(scale?.let { (it.value as Number).toFloat() } ?: 1f)
                p1.f(scale?.let { (it.value as Number).toFloat() } ?: 1f)
                p1.g((third as o1?)?.let { (it.value as c0_2).a } ?: c0_2.b)
            }

            1 -> {
                // Ordinals 0 and 2 give no outline, ordinal 1 uses the nullable first, and any
                // other ordinal throws P1.T_2; a null outline still yields a c0_2 built from
                // c0_2.b.
                val outline = when ((p1 as t_2).ordinal) {
                    0, 2 -> null
                    1 -> first as c0_2?
                    else -> throw P1.T_2()
                }
                return c0_2(outline?.a ?: c0_2.b)
            }

            2, 3, 4 -> drawInto(p1 as W_2)

            5 -> {
                // The Number argument and the positions build an L.L_2 for a0_2.U, and the
                // result's q receives an L.K_2 wrapping the callback in third.
                val frac = (p1 as Number).toFloat()
                val scope = first as B9.A_2
                val positions = second as s0_2
                a0_2.U(scope, null, 0, L.L_2(positions, frac, null), 3)
                    .q(L.K_2(positions, third as Function0<Unit>, 1))
            }

            6 -> {
                val holder = first as X.k_2
                // A repeated key fails with IllegalArgumentException before any state changes;
                // otherwise the key leaves holder.a, maps to the entry in holder.b, and is
                // returned tied to entry and holder in an X.j_2.
                require(!holder.b.containsKey(second)) { "Key $second was used multiple times " }
                holder.a.remove(second)
                val entry = third as X.i_2
                holder.b[second] = entry
                return X.j_2(entry, holder, second)
            }

            7 -> {
                val node = p1 as d0.f_2
                // Nodes whose m flag is false are skipped together with their subtree, but the
                // traversal goes on.
                if (!node.m) return B0_2.SkipSubtreeAndContinueTraversal
                if (node.o != null) {
                    // A non-null o here sends the message to j_2.t and then throws
                    // NullPointerException.
                    kotlin.jvm.internal.j_2.t("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    throw NullPointerException()
                }
                // the node takes part in the session only when its factory yields a target
                val target = x0.q_2.k.invoke(first as d0.b_2) as d0.d_2?
                node.o = target
                val matched = target != null
                if (matched) ((w0.g_2.u(second as d0.f_2) as x0.C_2).dragAndDropManager as A0_2).b.add(node)
                // third is a shared flag across the traversal: for nodes that miss, match, then
                // miss, it goes false, true, true, so one match is kept.
                val st = third as kotlin.jvm.internal.u_2
                st.a = st.a || matched
                return B0_2.ContinueTraversal
            }

            8 -> {
                // Only nodes in the manager's b set, which kind 7 fills, are tested; the first
                // whose B9.B_2.e check accepts the event's x and y is stored in first and stops
                // the traversal.
                val visited = p1 as C0_2
                val node = visited as d0.f_2
                if (((w0.g_2.u(second as d0.f_2) as x0.C_2).dragAndDropManager as A0_2).b.contains(node)) {
                    val event = third as d0.b_2
                    if (B9.B_2.e(node, B9.B_2.c(event.a.x, event.a.y))) {
                        (first as kotlin.jvm.internal.y_2).a = visited
                        return B0_2.CancelTraversal
                    }
                }
                return B0_2.ContinueTraversal
            }

            9 -> {
                val node = p1 as f0.q_2
                // Reaching the node in first yields false, reaching the root raises
                // IllegalStateException, and any other node is judged by the function in third.
                if (F6.a_2.k(node, first as f0.q_2)) return false
                if (F6.a_2.k(node, (second as androidx.compose.ui.focus.a_2).d)) error("Focus search landed at the root.")
                return (third as Function1<Any?, *>).invoke(node) as Boolean
            }

            10 -> {
                val drawScope = p1 as j0.g_2
                val holder = first as Q0.h_2
                val layoutNode = second as w0.I_2
                val view: View = third as Q0.h_2
                val graphicsCanvas = drawScope.z().a()
                // draws the embedded view onto the scope's canvas while it is not GONE
                if (holder.view.visibility != View.GONE) {
                    // u is true only while the view draws and is reset afterwards; the view is
                    // drawn only when the owner is an x0.C_2.
                    holder.u = true
                    val owner = layoutNode.i
                    val androidOwner = owner as? x0.C_2
                    if (androidOwner != null) {
                        val canvas: Canvas = h0.d_2.a(graphicsCanvas)
                        androidOwner.`getAndroidViewsHandler$ui_release`()
                        view.draw(canvas)
                    }
                    holder.u = false
                }
            }

            // Kinds 11 and 13 require a Throwable argument and are handled by the overload below.
            11 -> { invoke(p1 as Throwable) }

            12 -> {
                val owner = first as m7.b_2
                val item = second as o7.b_2
                val continuation = third as N8.q_2
                // F6.a_2.s runs on the handler before e receives the item, and the continuation is
                // then resumed through c with null.
                val handler = owner.f
                F6.a_2.s(handler)
                handler.e(item)
                (continuation as w7.e_2).c(null)
            }

            13 -> { invoke(p1 as Throwable) }

            else -> invoke(p1 as Throwable)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(e: Throwable) {
        when (kind) {
            11 -> {
                (first as Function1<Throwable, *>).invoke(e)
                // first receives the throwable before source.d is given it through g and before
                // the loop drains it.
                val source = second as K6.v_2
                (source.d as D9.i_2).g(e)
                // hands every element still queued to the handler together with the cause
                do {
                    val polled = (source.d as D9.i_2).m()
                    // A null or D9.k_2 result ends the loop, so third never receives a D9.k_2
                    // value.
                    val next = if (polled is D9.k_2) null else polled
                    if (next != null) (third as r9.c_2).invoke(next, e)
                } while (next != null)
            }

            // When first is the same object as D9.g_2.l nothing happens; otherwise r0_2.y receives
            // third and a NullPointerException is thrown.
            13 -> if (first !== D9.g_2.l) {
                val onUndelivered = (second as D9.e_2).b
                r0_2.y(third)
                throw NullPointerException()
            }

            else -> {
                // B9.B_2.m takes the callback in first and the value in second and returns a
                // nullable exception; only a non-null one goes to B9.B_2.z with the context from
                // third.
                val onUndelivered = first as Function1<Any?, Unit>
                val context = third as j9.k_2
                val exception = B9.B_2.m(onUndelivered, second, null)
                if (exception != null) B9.B_2.z(context, exception)
            }
        }
    }
}
