package quateria.core.app

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose window spans the whole screen width; its height wraps the content.
 */
open class FullWidthDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The theme's window background insets the content; without padding it reaches both
            // edges.
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
