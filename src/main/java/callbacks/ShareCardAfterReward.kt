package callbacks

import app.drarino.TopImageSharer
import com.talvinex.shyari.photoOnCards.PhotoOnCardShareFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the share screen does once its rewarded ad is over (kind 13): shares the finished card.
 */
class ShareCardAfterReward(val fragment: PhotoOnCardShareFragment, val kind: Int) : () -> Unit {
    override fun invoke() = proceed()

    fun proceed() {
        CoroutineScope(Dispatchers.IO).launch { TopImageSharer(fragment).run() }
    }
}
