/*
 * Holds an image's name, path and time, and treats two images as equal when their paths match
 * ignoring case.
 */
package com.sm.family.pelratec.model;

import android.util.Log;

import androidx.annotation.Keep;

@Keep
public class ImageItem {

    private final static String TAG = "ImageItem";
    public String name; // 图片的名字
    public String path; // 图片的路径
    public long time; // 图片的时间

    public ImageItem(String name, String path, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not an ImageItem throws ClassCastException here; it is logged, and
        // the fallback below compares identity, so the result is false.
        try {
            final ImageItem other = (ImageItem) obj;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            Log.e(TAG, "equals: " + Log.getStackTraceString(e));
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", time=" + time +
                '}';
    }
}
