/*
 * Mutable holder with no validation, changed field by field as the editor's controls move.
 */
package model;

import android.graphics.Color;
import android.graphics.Shader;

/** The text editor's style of the edited text: what the editor's controls have set so far. */
public final class PreviewStyle {
    public Shader shader;
    public int shaderPosition;
    public int paddingX;
    public int paddingY;
    /**
     * Alpha values follow Android's 0 to 255 scale, so the defaults give opaque white text on an
     * opaque black background.
     */
    public int bgAlpha = 255;
    public int bgColor = Color.BLACK;
    public int cornerRadius;
    public int textAlpha = 255;
    public int textColor = Color.WHITE;
    public int textSize = 30;
    public String text = "";
    public boolean bordered;
}
