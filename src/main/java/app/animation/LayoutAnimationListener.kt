/*
 * Drives one of five animations from a ValueAnimator, chosen by kind and applied to target, which
 * must be of the type that kind casts it to or a ClassCastException is thrown. Kind 0 shrinks an
 * ExpandableLayout's second layout toward the parent's height as the value falls to 0, and kind 1
 * grows it as the value rises to 1; both rotate the arrow and finish the layout's state at the end
 * value. Kind 2 sets a MaterialShapeDrawable's interpolation, kind 3 pushes a host's current value
 * into its animated target, and every other kind sets a CollapsingTextHelper's expansion fraction.
 */
package app.animation

import android.animation.ValueAnimator
import app.tasks.LayoutCollapser
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.skydoves.expandablelayout.ExpandableLayout
import widgets.AnimatedHost

class LayoutAnimationListener(val target: Any?, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) = when (kind) {
        0 -> {
            val value = animator.animatedValue as Float
            val collapser = target as LayoutCollapser
            val secondLayout = (collapser.layout as ExpandableLayout).secondLayout
            val layoutParams = secondLayout.layoutParams!!
            val height = layoutParams.height
            val layout = collapser.layout as ExpandableLayout
            // The extra height is taken from the layout's current height on each frame: with
            // height 300, parent height 100 and value 0.5, n is 100 and the new height is 200.
            val n = ((height - layout.parentLayout.height) * value).toInt()
            layoutParams.height = layout.parentLayout.height + n
            secondLayout.layoutParams = layoutParams
            if (layout.spinnerAnimate) {
                val arrow = layout.binding.arrow
                // The arrow turns in step with the value: a spinnerRotation of 180 at value 0.5
                // gives 90.
                arrow.rotation = layout.spinnerRotation * value
            }
            // The collapse ends at value 0; the listener is called before setExpanded(false), so
            // it receives isExpanded as it stood before this update, and a listener that is not an
            // ExpandListenerAdapter throws ClassCastException.
            if (value <= 0.0f) {
                val onExpandListener = layout.onExpandListener
                if (onExpandListener != null) {
                    (onExpandListener as ExpandListenerAdapter).callback.invoke(layout.isExpanded)
                }
                ExpandableLayout.setCollapsing(layout, false)
                ExpandableLayout.setExpanded(layout, false)
            }
            Unit
        }
        1 -> {
            val value = animator.animatedValue as Float
            val expander = target as LayoutExpander
            val secondLayout = (expander.layout as ExpandableLayout).secondLayout
            val layoutParams = secondLayout.layoutParams!!
            val layout = expander.layout as ExpandableLayout
            val expandSize = expander.expandSize
            // A positive expandSize overrides secondLayoutHeight: 200 at value 0.25 adds 50 to the
            // parent's height.
            if (expandSize > 0) {
                val n = (expandSize * value).toInt()
                layoutParams.height = layout.parentLayout.height + n
            } else {
                val n =
                    (layout.secondLayoutHeight * value).toInt()
                layoutParams.height = layout.parentLayout.height + n
            }
            secondLayout.layoutParams = layoutParams
            if (layout.spinnerAnimate) {
                val arrow = layout.binding.arrow
                arrow.rotation = layout.spinnerRotation * value
            }
            // Expansion ends once the value reaches 1, with the listener again called before the
            // flags change.
            if (value >= 1.0f) {
                val onExpandListener = layout.onExpandListener
                if (onExpandListener != null) {
                    (onExpandListener as ExpandListenerAdapter).callback.invoke(layout.isExpanded)
                }
                ExpandableLayout.setExpanding(layout, false)
                ExpandableLayout.setExpanded(layout, true)
            }
            Unit
        }
        2 -> {
            val v = animator.animatedValue as Float
            (target as MaterialShapeDrawable).setInterpolation(v)
            Unit
        }
        3 -> {
            val host = target as AnimatedHost
            val animatedTarget = host.animatedTarget
            if (animatedTarget != null) {
                // This kind ignores the animator's own value and reads the host's value source
                // instead.
                animatedTarget.applyValue(host.valueSource.currentValue())
            }
            Unit
        }
        else -> {
            val animatedFraction = animator.animatedValue as Float
            (target as CollapsingTextHelper).setExpansionFraction(animatedFraction)
            Unit
        }
    }
}
