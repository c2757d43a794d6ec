/*
 * Builds the design previews for a card. When the observed value arrives, it is treated as a list
 * of storage references. The current name, company, mobile and website inputs and the held profile
 * bitmap are combined with the reference at the fragment's position. Together they become six
 * ViewTypeModel entries, types 0 to 5, appended to the fragment's cardList.
 */
package app.drarino

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import com.talvinex.shyari.photoOnCards.cardModels.ViewTypeModel
import kotlin.jvm.internal.Ref
import databinding.CreateCardBinding

class CardItemsObserver(val fragment: CreateCardFragment, val binding: CreateCardBinding, val bitmapHolder: Ref.ObjectRef<Bitmap?>) :
    Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(frontListReversed: Any?) {
        // A value that is not a List throws ClassCastException here, and the element type is not
        // checked. A position past the list's end throws at the indexing below.
        frontListReversed as List<StorageReference>
        val name = binding.nameInput.text.toString()
        val company = binding.companyInput.text.toString()
        val mobile = binding.mobileInput.text.toString()
        val web = binding.websiteInput.text.toString()
        // Read once, so all six entries share the same bitmap.
        val bitmap = bitmapHolder.element
        fragment.cardList.add(ViewTypeModel(0, name, company, mobile, web, bitmap, frontListReversed[fragment.position]))
        fragment.cardList.add(ViewTypeModel(1, name, company, mobile, web, bitmap, frontListReversed[fragment.position]))
        fragment.cardList.add(ViewTypeModel(2, name, company, mobile, web, bitmap, frontListReversed[fragment.position]))
        fragment.cardList.add(ViewTypeModel(3, name, company, mobile, web, bitmap, frontListReversed[fragment.position]))
        fragment.cardList.add(ViewTypeModel(4, name, company, mobile, web, bitmap, frontListReversed[fragment.position]))
        fragment.cardList.add(ViewTypeModel(5, name, company, mobile, web, bitmap, frontListReversed[fragment.position]))
    }

}
