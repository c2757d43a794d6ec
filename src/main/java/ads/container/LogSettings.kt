package ads.container

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.talvinex.shyari.R

/**
 * View binding of the exit dialog (dialog_exit): the ad frame and the two buttons. Also holds
 * the ad container's log level.
 */
class LogSettings private constructor(val root: View) {
    val frame: LinearLayout = root.findViewById(R.id.frame)
    val btnCancel: Button = root.findViewById(R.id.btn_cancel)
    val btnExit: Button = root.findViewById(R.id.btn_exit)

    companion object {
        @JvmField
        var level = 0

        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            LogSettings(inflater.inflate(R.layout.dialog_exit, null, false))
    }
}
