/*
 * ImageView that sizes itself to the drawable's aspect ratio. An exact height fixes the height and
 * derives the width; otherwise the width comes from the spec and the height is derived. Without a
 * drawable the normal measuring is used.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaledImageView extends AppCompatImageView {
    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width;
            int height;
            // Example with a 200x100 drawable: an exact height of 50 gives a width of
            // ceil(50*200/100) = 100.
            if (View.MeasureSpec.getMode(heightMeasureSpec) ==
                    View.MeasureSpec.EXACTLY) {
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                width = (int) Math.ceil((float) height *
                        (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight());
            } else {
                // Any non-exact height mode takes the width spec's size as given. With the same
                // drawable, a width of 301 gives a height of ceil(150.5) = 151.
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                height = (int) Math.ceil((float) width *
                        (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
