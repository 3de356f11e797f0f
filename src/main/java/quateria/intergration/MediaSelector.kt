/*
 * Holds a PictureSelector created from an Activity or a Fragment. The private primary constructor
 * lets only these two sources build it.
 */
package quateria.intergration

import android.app.Activity

import androidx.fragment.app.Fragment

import com.luck.picture.lib.PictureSelector

class MediaSelector private constructor(
    val selector:PictureSelector
) {

    constructor(activity: Activity):this(PictureSelector.create(activity))

    constructor(fragment: Fragment):this(PictureSelector.create(fragment))

}
