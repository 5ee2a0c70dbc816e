/*
 * Starts MainActivity on a 360 by 640 dp xhdpi screen with native graphics, then draws its window
 * into a bitmap and saves it. Next, print walks the same decor view depth-first, one line per
 * view, each child indented two spaces deeper than its parent.
 */
package dz.agmc.networktypeswitcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The README's start: runs App and MainActivity under Robolectric as Android starts them, then
 * writes target/screen.png of the window and prints the view tree. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work that setup left posted on the main looper, so the views it changes are drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root, "");
        System.out.println("Wrote target/screen.png");
    }

    private static void print(View view, String indent) {
        // Views without an id have View.NO_ID, which is -1, so they print no name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Both INVISIBLE and GONE views are marked hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
