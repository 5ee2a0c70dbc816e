package app.tasks

import android.animation.ValueAnimator
import android.view.View

import app.animation.LayoutAnimationListener
import com.skydoves.expandablelayout.ExpandableLayout

/** Collapses an expanded layout: animates from 1 to 0 through LayoutAnimationListener kind 0. */
class LayoutCollapser(val layout: View) : Runnable {

    override fun run() {
        val expandable = layout as ExpandableLayout
        // A collapsed or collapsing layout is left as it is.
        if (expandable.isExpanded && !expandable.collapsing) {
            ExpandableLayout.setCollapsing(expandable, true)
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.addUpdateListener(LayoutAnimationListener(this, 0))
            animator.start()
        }
    }
}
