/* Stand-in for Firebase Messaging's auto-init handler of data-collection changes, under a scrambled
 * name in the storage package; kind tells the merged handlers apart. */
package com.google.firebase.storage;

public class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
