/*
 * Handles clicks on the quotes preview in a mode fixed at construction. Mode 0 renders the card of
 * the current page into a bitmap, caches it, copies it into a Quotes folder and then opens a
 * save-done dialog through navigation. Any other mode shares the card view instead. Both paths
 * find the card by treating the pager's first child as a RecyclerView and fetching the holder at
 * the pager's current item.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdsBridge
import app.util.AppUtils
import app.util.StorageUtils
import androidx.navigation.fragment.NavHostFragment
import com.talvinex.shyari.R
import com.talvinex.shyari.adapter.QuotesPreviewAdapter
import com.talvinex.shyari.ui.fragments.QuotesPreviewFragment
import java.io.File

class QuotesPreviewClickListener(
    private val fragment: QuotesPreviewFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val recyclerView = fragment.binding.quotesP.getChildAt(0) as RecyclerView
                val holder = recyclerView.findViewHolderForAdapterPosition(fragment.binding.quotesP.currentItem) as QuotesPreviewAdapter.MyViewHolder
                val view = holder.binding.card

                // The copied drawing cache only supplies the bitmap's size and format. The white
                // fill then covers it and the view is drawn on top, so transparent areas come out
                // white.
                view.isDrawingCacheEnabled = true
                val bitmap = Bitmap.createBitmap(view.drawingCache)
                val canvas = Canvas(bitmap)
                canvas.drawColor(android.graphics.Color.WHITE)
                view.draw(canvas)
                view.isDrawingCacheEnabled = false

                val context = fragment.requireContext()
                val savedFile = AdsBridge.getInstance().saveToCache(context, bitmap)

                // When saveToCache returns null, nothing is saved and the dialog stays closed.
                if (savedFile == null) return
                savedFile.let { file ->
                    val dir = File(StorageUtils.buildPath(context, null, StringBuilder(), "/Quotes"))
                    // mkdirs also creates any missing parent folders.
                    if (!dir.exists()) dir.mkdirs()
                    // The copy is named by the current epoch milliseconds; with overwrite false,
                    // copyTo throws if that name already exists.
                    file.copyTo(File(dir.absolutePath, "${System.currentTimeMillis()}.png"), false)
                }
                // The dialog opens only after the copy succeeds, because an exception there ends
                // the click first.
                val navController = NavHostFragment.findNavController(fragment)
                AppUtils.showDialog(navController, R.id.action_go_to_save_done, fragment.requireActivity())
            }
            else -> {
                // Any exception while locating or sharing the card, such as a null holder failing
                // the cast, shows a short toast instead.
                try {
                    val recyclerView = fragment.binding.quotesP.getChildAt(0) as RecyclerView
                    val holder = recyclerView.findViewHolderForAdapterPosition(fragment.binding.quotesP.currentItem) as QuotesPreviewAdapter.MyViewHolder
                    val view = holder.binding.card
                    AppUtils.shareView(view, fragment.requireContext())
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), "please wait...", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
