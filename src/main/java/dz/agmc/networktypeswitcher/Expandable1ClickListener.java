package dz.agmc.networktypeswitcher;

import android.view.View;

/**
 * Toggles expandable1 on click. The flag isExpanded is read at click time, and the change itself is posted
 * to run later on the view's queue.
 */
public final class Expandable1ClickListener implements View.OnClickListener{

    final HelpFragment outer;

    public Expandable1ClickListener(HelpFragment outer) {

        this.outer = outer;

    }

    @Override
    public void onClick(View v) {

        // collapse when expanded, otherwise expand
        if (outer.binding.expandable1.isExpanded)
        {

            View expandable1 = outer.binding.expandable1;
            expandable1.post(new app.tasks.LayoutCollapser(expandable1));

        }
        else
        {

            View expandable1 = outer.binding.expandable1;
            expandable1.post(new app.animation.LayoutExpander(expandable1, 0));

        }

    }

}
