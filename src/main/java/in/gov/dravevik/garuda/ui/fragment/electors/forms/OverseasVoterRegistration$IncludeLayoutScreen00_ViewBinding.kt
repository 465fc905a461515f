/*
 * Finds nine views under a given root view and stores them in the fields of an
 * IncludeLayoutScreen00 holder: three EditText fields, two TextView views, three LinearLayout
 * containers and one ImageView. All lookups run once, in the constructor. The holder can be used
 * as soon as the binding object exists. unbind() later drops this object's reference to the
 * holder. It can succeed only once, because a second call finds the reference null and throws.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen00_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen00, view: View
) : Unbinder {

    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen00? = target

    @CallSuper
    override fun unbind() {
        // Null here means unbind() already ran. A repeated call therefore fails fast with
        // IllegalStateException instead of doing nothing.
        val target: OverseasVoterRegistration.IncludeLayoutScreen00 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        // Dropping the reference means this binding object no longer keeps the holder reachable.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtPassportNo = null
        target.edtPassportDateOfIssue = null
        target.edtPassportDateOfExpiry = null
        target.tvAddressProofFilePath = null
        target.addressProofView = null
        target.imageAddressPhotograph = null
        target.addressImageVisibility = null
        target.ageViewDigiAddress = null
        target.tvPreviewPassport = null
        */
    }

    /**
     * The init block uses the constructor parameter, not the field. Each findRequiredViewAsType
     * call searches only the subtree of view. It throws IllegalStateException, naming the quoted
     * field, if the id is absent or the view is not of the given class. One missing view therefore
     * aborts construction, and the fields assigned before it stay set.
     */
    init {
        target.edtPassportNo = Utils.findRequiredViewAsType(
            view, R.id.edtPassportNo, "field 'edtPassportNo'", EditText::class.java
        )


        target.edtPassportDateOfIssue = Utils.findRequiredViewAsType(
            view,
            R.id.edtPassportDateOfIssue,
            "field 'edtPassportDateOfIssue'",
            EditText::class.java
        )


        target.edtPassportDateOfExpiry = Utils.findRequiredViewAsType(
            view,
            R.id.edtPassportDateOfExpiry,
            "field 'edtPassportDateOfExpiry'",
            EditText::class.java
        )


        target.tvAddressProofFilePath = Utils.findRequiredViewAsType(
            view,
            R.id.tvAddressProofFilePath,
            "field 'tvAddressProofFilePath'",
            TextView::class.java
        )


        target.addressProofView = Utils.findRequiredViewAsType(
            view,
            R.id.addressProofView,
            "field 'addressProofView'",
            LinearLayout::class.java
        )


        target.imageAddressPhotograph = Utils.findRequiredViewAsType(
            view,
            R.id.imageAddressPhotograph,
            "field 'imageAddressPhotograph'",
            ImageView::class.java
        )


        target.addressImageVisibility = Utils.findRequiredViewAsType(
            view,
            R.id.addressImageVisibility,
            "field 'addressImageVisibility'",
            LinearLayout::class.java
        )


        target.ageViewDigiAddress = Utils.findRequiredViewAsType(
            view,
            R.id.ageViewDigiAddress,
            "field 'ageViewDigiAddress'",
            LinearLayout::class.java
        )


        // The resource id is tv_preview_passport while the field is tvPreviewPassport. The quoted
        // text in an error names the field, so look for the underscore id in the layout when this
        // lookup fails.
        target.tvPreviewPassport = Utils.findRequiredViewAsType(
            view,
            R.id.tv_preview_passport,
            "field 'tvPreviewPassport'",
            TextView::class.java
        )
    }
}
