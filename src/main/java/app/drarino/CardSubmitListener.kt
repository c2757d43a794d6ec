/*
 * Handles two unrelated clicks chosen by action, with every constructor argument typed Any and
 * cast in each branch. Action 0 submits the card form. It requires a name and a profile bitmap,
 * resets the fragment's cardList, observes the background list so that CardItemsObserver fills it,
 * and installs a ChooseDesignAdapter on the view pager. It then stores the text fields in shared
 * preferences, saves the bitmap on an IO coroutine and dismisses the dialog. Any other action
 * applies a single-track override to the player and closes the track popup.
 */
package app.drarino

import android.app.AlertDialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.talvinex.shyari.photoOnCards.CreateCardFragment
import com.talvinex.shyari.photoOnCards.cardModels.ViewTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.util.AppUtils
import databinding.CreateCardBinding
import com.talvinex.shyari.photoOnCards.cardAdapter.ChooseDesignAdapter
import app.home.adapter.LiveDataObserverHandler
import media.TrackGroupInfo
import media.TrackOverride
import collect.ImmutableListFactory
import playback.PlayerBase
import playerimpl.PlayerEngine
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder
import trackui.TrackInfo
import trackui.TrackListAdapter

/**
 * The fields mean different things per action. For 0 they are the fragment, form binding,
 * preferences editor and dialog. Otherwise they are the track adapter, player, track group and
 * track info.
 */
class CardSubmitListener(val owner:Any, val binding:Any, val editor:Any, val dialog:Any, val action: Int):
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // profileBitmap is read right after observe returns. It is non-null only if the
                // observer set it during that call, and otherwise the form is rejected. The
                // observer is removed once it has given its value.
                val profileBitmap = Ref.ObjectRef<Bitmap?>()
                val profileObserver = LiveDataObserverHandler(profileBitmap,3)
                (owner as CreateCardFragment).liveData.observe(owner,profileObserver)
                owner.liveData.removeObserver(profileObserver)
                val binding = binding as CreateCardBinding
                if (binding.nameInput.text.isNotEmpty()
                    && profileBitmap.element!= null
                ) {
                    val context = owner.requireContext()
                    AppUtils.listProfileFiles(context)
                    val res: MutableList<ViewTypeModel> = owner.cardList
                    // Clearing first matters because CardItemsObserver appends six entries on each
                    // emission; without it, repeated submits would pile up earlier designs.
                    res.clear()
                    owner.backgroundList.observe(owner.viewLifecycleOwner,
                        CardItemsObserver(owner, binding, profileBitmap))
                    val adapter = ChooseDesignAdapter(owner.requireContext(), res)
                    owner.binding.viewPager.adapter = adapter
                    owner.binding.progressBar.visibility = View.GONE
                            val usrName: String =
                                binding.nameInput.text.toString()
                             val sendSP:SharedPreferences.Editor= editor as SharedPreferences.Editor
                    sendSP.putString("U_NAME", usrName)
                    sendSP.putString("U_CNAME", binding.companyInput.text.toString())
                    sendSP.putString("U_MOBILE", binding.mobileInput.text.toString())
                    sendSP.putString("U_WEBNAME", binding.websiteInput.text.toString())
                    // GlobalScope is not tied to the fragment's lifecycle, so the save keeps
                    // running after the dialog closes.
                    GlobalScope.launch(Dispatchers.IO) { SaveProfileBitmapCoroutine(
                            profileBitmap,
                            owner
                        ).run() }
                    // apply queues the edits to be written in the background, and commit then also
                    // writes them synchronously on this thread.
                    sendSP.apply()
                    sendSP.commit()
                    (dialog as AlertDialog).dismiss()
                } else {
                    Toast.makeText(owner.requireContext(),"Please Enter your name and profile pic...",Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val trackAdapter=owner as TrackListAdapter
                val player = binding as PlayerBase
                // 29 is the command that allows changing the track selection
                if (player.isCommandAvailable(29)){
                    val engine = player as PlayerEngine
                    // Starts from the engine's current parameters, so other settings are kept and
                    // only overrides of this group's type are replaced.
                    val builder = TrackParametersBuilder(engine.currentTrackParameters())
                    val track = dialog as TrackInfo
                    // The override selects exactly one track, the clicked one, by its index within
                    // the group.
                    val indices = ImmutableListFactory.singletonList(track.trackIndex)
                    val override = TrackOverride(editor as TrackGroupInfo, indices)
                    val group = override.group
                    builder.clearOverridesOfType(group.type)
                    builder.overrides.put(group, override)
                    builder.enableTrackType(track.groupInfo.mediaGroup.type)
                    engine.applyTrackParameters(TrackParameters(builder))
                    val label = track.label
                    // Only adapter mode 0 mirrors the chosen label into the second sub-text of the
                    // settings list; other modes leave it unchanged.
                    when (trackAdapter.mode) {
                        0 -> {
                            trackAdapter.settings.settingsAdapter.subTexts[1]=label
                        }
                        else->{}
                    }
                    // The popup closes only when command 29 is available; otherwise the click
                    // changes nothing.
                    trackAdapter.host.popupWindow.dismiss()
                }

            }
        }

    }

}
