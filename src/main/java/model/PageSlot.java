/*
 * Immutable pairing of a kind with untyped content; readers must check kind before casting
 * content.
 */
package model;

/** One page of the text editor's texture carousel: kind 0 has no texture, any other kind a Bitmap. */
public final class PageSlot {
    public final int kind;
    public final Object content;

    public PageSlot(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }
}
