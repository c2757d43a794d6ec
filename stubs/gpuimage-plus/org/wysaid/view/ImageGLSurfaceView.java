// Stand-in for android-gpuimage-plus's ImageGLSurfaceView (org.wysaid; not served, and it needs
// OpenGL). It shows the image with the filter config applied on the CPU. Commands understood:
// "@adjust brightness b" (-1..1), "@adjust contrast c", "@adjust saturation s" (1 = unchanged),
// "@adjust exposure e" (stops), "@adjust hue h" (radians), "@adjust whitebalance temperature tint",
// "@adjust shadowhighlight shadow highlight", "@adjust sharpen s", "@vignette start range".
// An empty config shows the image unchanged. Only the members the app calls.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {
    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private Bitmap source;
    private Bitmap result;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        result = bitmap;
        super.setImageBitmap(bitmap);
    }

    /**
     * Filters on the calling thread before it returns, while the library passes the config to its
     * GL thread and filters there with OpenGL.
     */
    public void setFilterWithConfig(String config) {
        if (source == null) return;
        result = apply(source, config == null ? "" : config);
        super.setImageBitmap(result);
    }

    /**
     * Calls back at once on the calling thread, while the library reads the result on its GL
     * thread and calls back later.
     */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(result);
    }

    static Bitmap apply(Bitmap src, String config) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        float[] r = new float[px.length], g = new float[px.length], b = new float[px.length];
        for (int i = 0; i < px.length; i++) {
            r[i] = Color.red(px[i]) / 255f;
            g[i] = Color.green(px[i]) / 255f;
            b[i] = Color.blue(px[i]) / 255f;
        }
        for (String command : config.split("@")) {
            String[] t = command.trim().split("\\s+");
            if (t.length < 2) continue;
            String name = t[0].equals("adjust") ? t[1] : t[0];
            int at = t[0].equals("adjust") ? 2 : 1;
            float v1 = arg(t, at, 0f), v2 = arg(t, at + 1, 0f);
            switch (name) {
                case "brightness": for (int i = 0; i < px.length; i++) { r[i] += v1; g[i] += v1; b[i] += v1; } break;
                case "contrast": for (int i = 0; i < px.length; i++) { r[i] = (r[i] - .5f) * v1 + .5f; g[i] = (g[i] - .5f) * v1 + .5f; b[i] = (b[i] - .5f) * v1 + .5f; } break;
                case "saturation": for (int i = 0; i < px.length; i++) { float l = lum(r[i], g[i], b[i]); r[i] = l + (r[i] - l) * v1; g[i] = l + (g[i] - l) * v1; b[i] = l + (b[i] - l) * v1; } break;
                case "exposure": { float f = (float) Math.pow(2, v1); for (int i = 0; i < px.length; i++) { r[i] *= f; g[i] *= f; b[i] *= f; } break; }
                case "hue": hue(r, g, b, v1); break;
                case "whitebalance": for (int i = 0; i < px.length; i++) { r[i] += v1 * .1f; b[i] -= v1 * .1f; g[i] += (v2 - 1f) * .1f; } break;
                case "shadowhighlight": for (int i = 0; i < px.length; i++) { float l = lum(r[i], g[i], b[i]); float d = v1 * .25f * (1 - l) * (1 - l) + v2 * .025f * l * l; r[i] += d; g[i] += d; b[i] += d; } break;
                case "sharpen": sharpen(r, g, b, w, h, v1); break;
                case "vignette": vignette(r, g, b, w, h, v1, v2); break;
                default: break;
            }
        }
        for (int i = 0; i < px.length; i++) {
            px[i] = Color.argb(Color.alpha(px[i]), c(r[i]), c(g[i]), c(b[i]));
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static float arg(String[] t, int i, float fallback) {
        try {
            return i < t.length ? Float.parseFloat(t[i]) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static float lum(float r, float g, float b) {
        return .299f * r + .587f * g + .114f * b;
    }

    private static int c(float v) {
        return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
    }

    private static void hue(float[] r, float[] g, float[] b, float angle) {
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        for (int i = 0; i < r.length; i++) {
            float y = .299f * r[i] + .587f * g[i] + .114f * b[i];
            float u = .596f * r[i] - .274f * g[i] - .322f * b[i];
            float q = .211f * r[i] - .523f * g[i] + .312f * b[i];
            float u2 = u * cos - q * sin, q2 = u * sin + q * cos;
            r[i] = y + .956f * u2 + .621f * q2;
            g[i] = y - .272f * u2 - .647f * q2;
            b[i] = y - 1.106f * u2 + 1.703f * q2;
        }
    }

    private static void sharpen(float[] r, float[] g, float[] b, int w, int h, float amount) {
        if (amount == 0f) return;
        float[][] channels = {r, g, b};
        for (float[] ch : channels) {
            float[] copy = ch.clone();
            for (int y = 1; y < h - 1; y++) {
                for (int x = 1; x < w - 1; x++) {
                    int i = y * w + x;
                    float blur = (copy[i - 1] + copy[i + 1] + copy[i - w] + copy[i + w]) / 4f;
                    ch[i] = copy[i] + (copy[i] - blur) * amount;
                }
            }
        }
    }

    private static void vignette(float[] r, float[] g, float[] b, int w, int h, float start, float range) {
        if (range <= 0f) return;
        float cx = w / 2f, cy = h / 2f, max = (float) Math.hypot(cx, cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float d = (float) Math.hypot(x - cx, y - cy) / max;
                float f = 1f - Math.max(0f, Math.min(1f, (d - start) / range));
                int i = y * w + x;
                r[i] *= f; g[i] *= f; b[i] *= f;
            }
        }
    }
}
