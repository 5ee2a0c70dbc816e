package dz.agmc.networktypeswitcher;

import android.view.View;

/**
 * Toggles expandable2 on click. The flag isExpanded is read at click time, and the change itself is posted
 * to run later on the view's queue.
 */
public final class Expandable2ClickListener implements View.OnClickListener{

    final HelpFragment outer;

    public Expandable2ClickListener(HelpFragment outer) {

        this.outer = outer;

    }

    @Override
    public void onClick(View v) {

        // collapse when expanded, otherwise expand
        if (outer.binding.expandable2.isExpanded)
        {

            View expandable2 = outer.binding.expandable2;
            expandable2.post(new app.tasks.LayoutCollapser(expandable2));

        }
        else
        {

            View expandable2 = outer.binding.expandable2;
            expandable2.post(new app.animation.LayoutExpander(expandable2, 0));

        }

    }

}
