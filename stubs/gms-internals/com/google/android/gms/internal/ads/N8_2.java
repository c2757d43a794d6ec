/* Stand-in for a GMA-bundled internal component (a type only). */
package com.google.android.gms.internal.ads;

public interface N8_2 {
}
