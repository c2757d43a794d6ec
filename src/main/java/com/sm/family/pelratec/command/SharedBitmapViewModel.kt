/*
 * Shares one Bitmap between observers: only setData writes it, through the private
 * MutableLiveData, and readers see it through the read-only LiveData view.
 */
package com.sm.family.pelratec.command

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedBitmapViewModel : ViewModel() {
    private val _polishBitmap = MutableLiveData<Bitmap>()
    val polishBitmap: LiveData<Bitmap> get() = _polishBitmap

    /**
     * Assigns value rather than calling postValue, so it must run on the main thread; observers
     * then receive the latest bitmap.
     */
    fun setData(bitmap: Bitmap) {
        _polishBitmap.value = bitmap
    }
}
