/*
 * Stand-in for Coil's image-loader builder under the name the app uses (the real builder keeps
 * its context private): the context the loader's disk cache is made in.
 */
package s2

import android.content.Context

class b_2(@JvmField val a: Context)
