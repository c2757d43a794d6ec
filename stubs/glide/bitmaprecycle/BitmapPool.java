/* Stand-in for Glide's BitmapPool, with the members the app implements. */
package bitmaprecycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    void trimMemory(int level);

    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap getDirty(int width, int height, Bitmap.Config config);
}
