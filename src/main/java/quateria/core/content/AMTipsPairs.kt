package quateria.core.content

import android.content.DialogInterface

/**
 * A dialog button: its text and its click listener (null: the button only dismisses).
 */
typealias OK_PAIR = Pair<CharSequence, DialogInterface.OnClickListener?>

typealias CANCEL_PAIR = Pair<CharSequence, DialogInterface.OnClickListener?>
