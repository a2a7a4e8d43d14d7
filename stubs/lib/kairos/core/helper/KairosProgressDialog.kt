// Stand-in for the maker's private kairos.core library: the modal progress dialog shown while a
// paywall loads, a spinner in the configured colour over the activity.
package kairos.core.helper

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class KairosProgressDialog {
    private var colorRes = 0
    private var dialog: Dialog? = null

    /** kairosProgressDialogColor: a colour resource for the spinner. */
    fun setConfig(kairosProgressDialogColor: Int) {
        colorRes = kairosProgressDialogColor
    }

    fun show(activity: WeakReference<Activity>) {
        val host = activity.get() ?: return
        host.runOnUiThread {
            if (host.isFinishing) return@runOnUiThread
            val spinner = ProgressBar(host).apply {
                isIndeterminate = true
                if (colorRes != 0) indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(host, colorRes))
            }
            dialog = Dialog(host).apply {
                setCancelable(false)
                setContentView(spinner)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
        }
    }

    fun dismiss() {
        val shown = dialog ?: return
        dialog = null
        shown.window?.decorView?.post { if (shown.isShowing) shown.dismiss() } ?: shown.dismiss()
    }
}
