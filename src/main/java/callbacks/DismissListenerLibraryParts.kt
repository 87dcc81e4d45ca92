package callbacks

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import b0.l1

import java.util.ArrayDeque
import java.util.UUID

/**
 * Library internals that the shrinker merged into [DismissListener]: CameraX's use-case config
 * defaults (kind 22 of the kind-only constructor, over a use case of CameraX's obfuscated
 * internals), RecyclerView's ItemAnimator process callbacks (a, e: appear and disappear, over the
 * RecyclerView's and DefaultItemAnimator's package-private members), ViewPager2's accessibility
 * page-left action (b, over its private accessibility provider), a CameraX future callback (f, s,
 * over an unidentified internal runnable), Glide's GIF header-parser pool release (g, over the
 * parser's private fields) and datatransport's SchemaManager provider (get, over the
 * package-private SchemaManager). Only those libraries would create or call them (no code of the
 * project calls these members or builds kind 22), and they reach members no served package makes
 * public, so these lines are left out of the build. They stand here as they stood in
 * DismissListener.
 */
class DismissListenerLibraryParts(val kind: Int, var target: Any?) :
    v1.o_2, s6.b_2, e0.c_2 {
    /**
     * Only kinds 12, 21 and 22 get a dedicated target; 19 leaves target null, and every other kind
     * gets an 8-byte buffer, sized for exactly one Long as used by c.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            22 -> {
                // Registers the target class and, if missing, a unique target name
                val bundle: l1 = b0.f1_2.o()
                target = bundle
                val targetClassOption = f0.k_2.E
                var storedClass: Any? = null
                try {
                    // A missing option is reported by IllegalArgumentException, which is treated
                    // the same as no stored value.
                    storedClass = bundle.c(targetClassOption)
                } catch (e: IllegalArgumentException) {
                }
                val targetClass = storedClass as Class<*>?
                if (targetClass != null && targetClass != z.r_2::class.java) {
                    throw IllegalArgumentException(
                        "Invalid target class configuration for " + this + ": " + targetClass
                    )
                }
                val mutableOptionsBundle = target as b0.f1_2
                // Written after the check so the stored class is always z.r_2 from here on.
                mutableOptionsBundle.v(f0.k_2.E, z.r_2::class.java)
                val targetNameOption = f0.k_2.D
                var storedName: Any? = null
                try {
                    storedName = mutableOptionsBundle.c(targetNameOption)
                } catch (e: IllegalArgumentException) {
                }
                // A name already present is kept; only an absent one is generated.
                if (storedName == null) {
                    val targetName: String =
                        z.r_2::class.java.canonicalName + "-" + UUID.randomUUID()
                    mutableOptionsBundle.v(f0.k_2.D, targetName)
                }
            }
        }
    }

    // Starts the appear animation of a view holder
    fun a(
        holder: y2.h1_2,
        preInfo: ed.h?,
        postInfo: ed.h
    ) {
        // Requires target to be the RecyclerView; the animator is read from it on each call.
        val recyclerView = target as RecyclerView
        holder.p(false)
        val itemAnimator = recyclerView.D0 as y2.l_2
        val animated: Boolean =
            if ((preInfo == null || (preInfo.b == postInfo.b && preInfo.c == postInfo.c))
            ) {
                itemAnimator.l(holder)
                holder.a.alpha = 0.0f
                itemAnimator.i.add(holder)
                true
            } else {
                // Only reached with a non-null preInfo whose position differs from postInfo.
                itemAnimator.g(
                    holder,
                    preInfo.b,
                    preInfo.c,
                    postInfo.b,
                    postInfo.c
                )
            }
        // Only a scheduled animation needs the pending animations to be run.
        if (animated) {
            recyclerView.T()
        }
    }

    override fun b(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = target as f4.i
        // Moves one page back from the page this view currently shows.
        val item = pager.currentItem - 1
        val targetPager = provider.S as ViewPager2
        // The move happens only when the pager's i0 flag is set; the result is true either way.
        if (targetPager.i0) {
            targetPager.b(item)
        }
        return true
    }

    // Starts the disappear animation of a view holder
    fun e(
        holder: y2.h1_2,
        preInfo: ed.h,
        postInfo: ed.h?
    ) {
        val recyclerView = target as RecyclerView
        // The holder is removed from the recycler's tracking and passed to f before any layout
        // change.
        recyclerView.Q.k(holder)
        recyclerView.f(holder)
        holder.p(false)
        val itemAnimator = recyclerView.D0 as y2.l_2
        val i: Int = preInfo.b
        val i2: Int = preInfo.c
        val view = holder.a
        val i3 =
            if (postInfo == null) view.left else postInfo.b
        val i4 =
            if (postInfo == null) view.top else postInfo.c
        val animated: Boolean
        // A move is animated only when the holder fails j and the position actually changed;
        // otherwise the holder is queued to disappear in place.
        if (!holder.j() && (i != i3 || i2 != i4)) {
            // The view is laid out at its end position with its size kept, e.g. width 100 at i3 =
            // 20 spans 20 to 120.
            view.layout(i3, i4, view.width + i3, view.height + i4)
            animated = itemAnimator.g(
                holder,
                i,
                i2,
                i3,
                i4
            )
        } else {
            itemAnimator.l(holder)
            itemAnimator.h.add(holder)
            animated = true
        }
        if (animated) {
            recyclerView.T()
        }
    }

    override fun f(obj: Any?) {
        (target as j0.g_2).run()
    }

    // Clears the parser and returns it to the pool
    @Synchronized
    fun g(parser: g5.c_2) {
        // Both references are cleared before pooling so a reused parser holds nothing from its
        // last use.
        parser.b = null
        parser.c = null
        (target as ArrayDeque<g5.c_2>).offer(parser)
    }

    override fun get(): Any {
        // target must supply a Context through get; a different value fails the cast.
        val value = (target as sf.a_2).get()
        val context = value as Context
        val schemaVersion: Int = x6.j_2.S
        return x6.j_2(
            schemaVersion,
            context,
            "com.google.android.datatransport.events"
        )
    }

    override fun s(error: Throwable) {}
}
