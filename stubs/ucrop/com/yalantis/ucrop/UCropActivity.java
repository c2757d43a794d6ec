// Stand-in for uCrop's crop screen (com.yalantis:ucrop 2.2.0 needs the old support library, which
// is not here). It shows the picked image under a bar in the requested toolbar colour; "Crop"
// writes the image (the whole of it, uCrop's original aspect) as a JPEG to the output address and
// returns it as uCrop does, or returns RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView crop = new TextView(this);
        crop.setText("Crop");
        crop.setTextColor(Color.WHITE);
        crop.setGravity(Gravity.CENTER);
        crop.setPadding(24, 24, 24, 24);
        crop.setBackgroundColor(intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", Color.BLACK));
        ImageView image = new ImageView(this);
        root.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            // Decoded at full size with no EXIF rotation, unlike uCrop, which samples large images
            // down and turns them upright from their EXIF orientation.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            fail(e);
            return;
        }
        if (bitmap == null) {
            fail(new IllegalArgumentException("Cannot decode " + input));
            return;
        }
        image.setImageBitmap(bitmap);
        crop.setOnClickListener(v -> crop());
    }

    private void crop() {
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // Written to the output file as uCrop does, so the address must be a file one.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            fail(e);
            return;
        }
        // Only the output address is returned, unlike uCrop, which also puts the crop aspect
        // ratio, image width, height and offsets in the result.
        setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", error));
        finish();
    }
}
