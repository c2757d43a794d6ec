// Stand-in for uCrop's request builder (com.yalantis:ucrop). The served 2.2.0 is built on the old
// support library, so its UCropActivity cannot load here; this builder and UCropActivity replace
// the library. Only the members the app calls.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int RESULT_ERROR = 96;

    private final Intent cropIntent = new Intent();
    private final Bundle optionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        optionsBundle.putParcelable("com.yalantis.ucrop.InputUri", source);
        optionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        optionsBundle.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) {
        cropIntent.setClass(context, UCropActivity.class);
        cropIntent.putExtras(optionsBundle);
        return cropIntent;
    }

    public static class Options {
        private final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        /**
         * Stored, but UCropActivity here never reads it and shows no crop frame, unlike uCrop,
         * which lets the user resize the frame freely.
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }
    }
}
