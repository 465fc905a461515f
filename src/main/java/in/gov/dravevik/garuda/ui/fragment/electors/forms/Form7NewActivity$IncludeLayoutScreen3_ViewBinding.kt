/*
 * Binds twenty-four views of a Form7NewActivity.IncludeLayoutScreen3 holder to views under a
 * source root, then clears them on unbind. The views include three spinners, several text fields
 * and labels, and containers. They are found by id in the order listed, and each one must exist
 * with the declared class or construction stops with IllegalStateException. Between construction
 * and unbind the holder's fields point into the live layout. After unbind every one of them is
 * null again, and this binding cannot be used a second time.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

/**
 * Build this on the UI thread. The source must be a view whose subtree contains every id listed
 * below.
 */
class `Form7NewActivity$IncludeLayoutScreen3_ViewBinding` @UiThread constructor(
    target: Form7NewActivity.IncludeLayoutScreen3,
    source: View
) : Unbinder {
    @JvmField
    var target: Form7NewActivity.IncludeLayoutScreen3?=null

    init {
        this.target = target

        // Lookups search only source and its descendants. An id that also appears elsewhere, such
        // as edtName, which the screen 5 binding also looks up, resolves here to the view under
        // this root, provided the two layouts are separate subtrees.
        target.ll_epic = Utils.findRequiredViewAsType(
            source,
            R.id.ll_epic,
            "field 'll_epic'",
            LinearLayout::class.java
        )

        target.tv_fetch_details = Utils.findRequiredViewAsType(
            source,
            R.id.tv_fetch_details,
            "field 'tv_fetch_details'",
            TextView::class.java
        )
        // The spinners are requested as AppCompatSpinner, so any view at these ids that is not an
        // AppCompatSpinner fails the type check.
        target.spinnerState = Utils.findRequiredViewAsType(
            source,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java
        )

        target.spinnerDistrict = Utils.findRequiredViewAsType(
            source,
            R.id.spinnerDistrict,
            "field 'spinnerDistrict'",
            AppCompatSpinner::class.java
        )

        target.spinnerAssembly = Utils.findRequiredViewAsType(
            source,
            R.id.spinnerAssembly,
            "field 'spinnerAssembly'",
            AppCompatSpinner::class.java
        )

        target.edtNameSearch = Utils.findRequiredViewAsType(
            source,
            R.id.edtNameSearch,
            "field 'edtNameSearch'",
            EditText::class.java
        )
        target.edtSurnameSearch = Utils.findRequiredViewAsType(
            source,
            R.id.edtSurnameSearch,
            "field 'edtSurnameSearch'",
            EditText::class.java
        )
        target.edtName = Utils.findRequiredViewAsType(
            source, R.id.edtName, "field 'edtName'",
            EditText::class.java
        )
        target.edtSurname = Utils.findRequiredViewAsType(
            source, R.id.edtSurname, "field 'edtSurname'",
            EditText::class.java
        )

        target.edtPartNo = Utils.findRequiredViewAsType(
            source, R.id.edtPartNo, "field 'edtPartNo'",
            EditText::class.java
        )
        target.edtSerialNo = Utils.findRequiredViewAsType(
            source, R.id.edtSerialNo, "field 'edtSerialNo'",
            EditText::class.java
        )
        target.tvLabelPartNo = Utils.findRequiredViewAsType(
            source, R.id.tvLabelPartNo, "field 'tvLabelPartNo'",
            TextView::class.java
        )
        target.tvLabelSlNo = Utils.findRequiredViewAsType(
            source, R.id.tvLabelSlNo, "field 'tvLabelSlNo'",
            TextView::class.java
        )
        target.edtEpicNo = Utils.findRequiredViewAsType(
            source, R.id.edtEpicNo, "field 'edtEpicNo'",
            EditText::class.java
        )

        target.recordFound = Utils.findRequiredViewAsType(
            source,
            R.id.recordFound, "field 'recordFound'", TextView::class.java
        )

        target.tvEnterEpicForm7 = Utils.findRequiredViewAsType(
            source,
            R.id.tvEnterEpicForm7, "field 'tvEnterEpicForm7'", TextView::class.java
        )

        // This field takes a LinearLayout, not a TextView, so the view with id tvEnterRefForm7 has
        // to be a LinearLayout for construction to succeed.
        target.tvEnterRefForm7 = Utils.findRequiredViewAsType(
            source,
            R.id.tvEnterRefForm7, "field 'tvEnterRefForm7'", LinearLayout::class.java
        )

        target.tvOkForm7 = Utils.findRequiredViewAsType(
            source,
            R.id.tvOkForm7, "field 'tvOkForm7'", TextView::class.java
        )

        // The six address fields from here on are plain EditText lookups. If any one of them
        // fails, every field bound above stays set on the target.
        target.edtHouseNo = Utils.findRequiredViewAsType(
            source,
            R.id.edtHouseNo, "field 'edtHouseNo'", EditText::class.java
        )
        target.edtStreetAreaLocality = Utils.findRequiredViewAsType(
            source,
            R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", EditText::class.java
        )
        target.edtTownVillage = Utils.findRequiredViewAsType(
            source,
            R.id.edtTownVillage, "field 'edtTownVillage'", EditText::class.java
        )
        target.edtPostOffice = Utils.findRequiredViewAsType(
            source,
            R.id.edtPostOffice, "field 'edtPostOffice'", EditText::class.java
        )
        target.edtTehsil = Utils.findRequiredViewAsType(
            source,
            R.id.edtTehsil, "field 'edtTehsil'", EditText::class.java
        )
        target.edtPincode = Utils.findRequiredViewAsType(
            source,
            R.id.edtPincode, "field 'edtPincode'", EditText::class.java
        )

    }

    /**
     * Any overriding subclass must call this, and it may run only once per binding.
     */
    @CallSuper
    override fun unbind() {
        // This throws on a second call, since the last step below sets this.target to null.
        val target = this.target?:throw IllegalStateException("Bindings already cleared.")
        // Clears the same twenty-four fields set in init, in the same order, so no view reference
        // from this layout remains in the holder.
        target.ll_epic = null
        target.tv_fetch_details = null
        target.spinnerState = null
        target.spinnerDistrict = null
        target.spinnerAssembly = null
        target.edtNameSearch = null
        target.edtSurnameSearch = null
        target.edtName = null
        target.edtSurname = null
        target.edtPartNo = null
        target.edtSerialNo = null
        target.tvLabelPartNo = null
        target.tvLabelSlNo = null
        target.edtEpicNo = null
        target.recordFound = null
        target.tvEnterEpicForm7 = null
        target.tvEnterRefForm7 = null
        target.tvOkForm7 = null
        target.edtHouseNo = null
        target.edtStreetAreaLocality = null
        target.edtTownVillage = null
        target.edtPostOffice = null
        target.edtTehsil = null
        target.edtPincode = null

        this.target = null
    }
}
