/*
 * Builds the design pager once the list of background storage references arrives. On the first
 * emission it fills the fragment's cardList with six models, view types 0 to 5. Each model carries
 * the same four texts, the held bitmap and the reference at fragment.position. It then wraps
 * cardList in a new ChooseDesignAdapter, attaches that adapter to the view pager and hides the
 * progress bar. Because cardList lives on the fragment, a later emission finds it non-empty and
 * reuses the existing models instead of adding six more.
 */
package app.drarino

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import com.talvinex.shyari.photoOnCards.cardAdapter.ChooseDesignAdapter
import com.google.firebase.storage.StorageReference
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import com.talvinex.shyari.photoOnCards.cardModels.ViewTypeModel
import kotlin.jvm.internal.Ref

/**
 * The bitmap arrives as a holder and is read through element only when onChanged runs. Whatever
 * was stored in the holder before the first emission is what the models receive.
 */
class CardListObserver(
    private val fragment: CreateCardFragment,
    private val topOfName: String,
    private val bottomOfName: String,
    private val additionalInformation: String,
    private val circularText: String,
    private val bitmapHolder: Ref.ObjectRef<Bitmap?>
) : Observer<List<StorageReference>> {

    override fun onChanged(list: List<StorageReference>) {

        // one model per design, only on the first load
        if (fragment.cardList.isEmpty()){
            // Requires fragment.position to be a valid index into list. With three references, for
            // example, position must be 0, 1 or 2, otherwise the lookup throws.
            fragment.cardList.add(
                ViewTypeModel(
                    viewType = 0,
                    topOfName,
                    bottomOfName,
                    additionalInformation,
                    circularText,
                    bitmapHolder.element,
                    list[fragment.position]
                )
            )

            fragment.cardList.add(
                ViewTypeModel(
                    viewType = 1,
                    topOfName,
                    bottomOfName,
                    additionalInformation,
                    circularText,
                    bitmapHolder.element,
                    list[fragment.position]
                )
            )
            fragment.cardList.add(
                ViewTypeModel(
                    viewType = 2,
                    topOfName,
                    bottomOfName,
                    additionalInformation,
                    circularText,
                    bitmapHolder.element,
                    list[fragment.position]
                )
            )
            fragment.cardList.add(
                ViewTypeModel(
                    viewType = 3,
                    topOfName,
                    bottomOfName,
                    additionalInformation,
                    circularText,
                    bitmapHolder.element,
                    list[fragment.position]
                )
            )
            fragment.cardList.add(
                ViewTypeModel(
                    viewType = 4,
                    topOfName,
                    bottomOfName,
                    additionalInformation,
                    circularText,
                    bitmapHolder.element,
                    list[fragment.position]
                )
            )
            fragment.cardList.add(
                ViewTypeModel(
                    viewType = 5,
                    topOfName,
                    bottomOfName,
                    additionalInformation,
                    circularText,
                    bitmapHolder.element,
                    list[fragment.position]
                )
            )
        }

        // A fresh adapter is built on every emission, even when cardList was already filled, so
        // the pager is rebound each time the list changes.
        val multiTypeAdapter = ChooseDesignAdapter(
            fragment.requireContext(),
            fragment.cardList
        )

        fragment.binding.viewPager.setAdapter(multiTypeAdapter)

        fragment.binding.progressBar.visibility = View.GONE

    }
}
