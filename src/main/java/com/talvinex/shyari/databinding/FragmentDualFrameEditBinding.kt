package com.talvinex.shyari.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.talvinex.shyari.R

/**
 * View binding of the dual photo frame editor (fragment_dual_frame_edit): the frame card with the
 * two photos (left and right) under the frame, and the photos/save/share buttons.
 */
class FragmentDualFrameEditBinding private constructor(val root: View) {
    val frameCard: FrameLayout = root.findViewById(R.id.frameCard)
    val frameImage: ImageView = root.findViewById(R.id.frameImage)
    val firstImage: ImageView = root.findViewById(R.id.firstImage)
    val secondImage: ImageView = root.findViewById(R.id.secondImage)
    val firstActionButton: MaterialButton = root.findViewById(R.id.firstActionButton)
    val secondActionButton: MaterialButton = root.findViewById(R.id.secondActionButton)
    val thirdActionButton: MaterialButton = root.findViewById(R.id.thirdActionButton)

    val leftImage: ImageView get() = firstImage
    val rightImage: ImageView get() = secondImage

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDualFrameEditBinding(inflater.inflate(R.layout.fragment_dual_frame_edit, parent, attachToParent))
    }
}
