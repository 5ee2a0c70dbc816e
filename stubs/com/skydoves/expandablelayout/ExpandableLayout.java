// Stand-in for com.skydoves.expandablelayout.ExpandableLayout (the library is not served): a
// FrameLayout whose first child is the parent layout and whose second child is the layout that
// expands below it, with an arrow over the parent. Only the members the project's code uses.
package com.skydoves.expandablelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.tasks.MultiTaskRunnable;

public class ExpandableLayout extends FrameLayout {
    /** Holds the arrow. */
    public static final class Binding {
        public AppCompatImageView arrow;
    }

    public boolean isExpanded;
    public boolean collapsing;
    public boolean expanding;
    /** Measured height of the second layout. */
    public int secondLayoutHeight;
    public View parentLayout;
    public View secondLayout;
    public float spinnerSize;
    public boolean spinnerAnimate = true;
    public float spinnerRotation = -180f;
    public final Binding binding = new Binding();
    public Object onExpandListener;
    private boolean sized;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinnerSize = 24 * getResources().getDisplayMetrics().density;
        // Shown by MultiTaskRunnable kind 1 once sized.
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        parentLayout = getChildAt(0);
        secondLayout = getChildAt(1);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.GRAY);
        binding.arrow = new AppCompatImageView(getContext());
        binding.arrow.setImageDrawable(shape);
        addView(binding.arrow, new LayoutParams((int) spinnerSize, (int) spinnerSize, Gravity.END));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes the second layout and places the arrow once, after the first layout.
        if (!sized) {
            sized = true;
            post(new MultiTaskRunnable(secondLayout, 1, this));
            post(new MultiTaskRunnable(binding.arrow, 2, this));
        }
    }

    /** The view's height measured unbounded at the layout's width. */
    public static int getMeasuredHeight(ExpandableLayout layout, View view) {
        view.measure(MeasureSpec.makeMeasureSpec(layout.getMeasuredWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static void setCollapsing(ExpandableLayout layout, boolean collapsing) {
        layout.collapsing = collapsing;
    }

    public static void setExpanded(ExpandableLayout layout, boolean expanded) {
        layout.isExpanded = expanded;
    }

    public static void setExpanding(ExpandableLayout layout, boolean expanding) {
        layout.expanding = expanding;
    }
}
