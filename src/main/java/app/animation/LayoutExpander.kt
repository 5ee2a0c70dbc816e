package app.animation

import android.animation.ValueAnimator
import android.view.View

import com.skydoves.expandablelayout.ExpandableLayout

/**
 * Expands a collapsed layout: animates from 0 to 1 through LayoutAnimationListener kind 1. A
 * positive expandSize replaces the measured height.
 */
class LayoutExpander(val layout: View, val expandSize: Int) : Runnable {

    override fun run() {
        val expandable = layout as ExpandableLayout
        // An expanded or expanding layout is left as it is.
        if (!expandable.isExpanded && !expandable.expanding) {
            ExpandableLayout.setExpanding(expandable, true)
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(LayoutAnimationListener(this, 1))
            animator.start()
        }
    }
}
