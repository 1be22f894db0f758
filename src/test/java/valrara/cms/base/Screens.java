/*
 * Test helpers that turn an activity's decor view into a PNG file and an indented text tree. png
 * draws the laid-out view into a bitmap of its current size and writes it under screenshots.dir,
 * which defaults to target/screenshots. dump walks the visible views depth-first and writes one
 * line for each view, with its class, resource name, text and size.
 */
package valrara.cms.base;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The launcher's helpers: a PNG of a view tree and a text dump of what it shows. */
public final class Screens {
    private Screens() {}

    public static File png(View root, String name) throws IOException {
        // createBitmap throws on a zero width or height, so the root must be laid out before this
        // call.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect here.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    public static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A view that is not visible is skipped with its whole subtree, so a GONE container hides
        // all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        // The top byte of a resource id holds its package, and zero there marks an id generated at
        // runtime, which has no entry name to look up.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        // Width by height in pixels, both zero for a view that has not been laid out.
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    public static View root(Activity a) { return a.getWindow().getDecorView(); }
}
