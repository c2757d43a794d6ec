/*
 * Holds two untyped MutableLiveData fields that callers set and observe for as long as this
 * ViewModel lives.
 */
package com.sm.family.pelratec.command

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AlFrameTempleteViewModel: ViewModel() {
    var frameModelData = MutableLiveData<Any>()
    var templeteCatList = MutableLiveData<Any>()
}
