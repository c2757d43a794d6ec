/* Stand-in for a bitmap pool interface under a scrambled name (Glide's BitmapPool): a trim memory,
 * b get, c put, d get dirty. */
package I1;

import android.graphics.Bitmap;

public interface d_2 {
    void a(int level);

    Bitmap b(int width, int height, Bitmap.Config config);

    void c(Bitmap bitmap);

    Bitmap d(int width, int height, Bitmap.Config config);
}
