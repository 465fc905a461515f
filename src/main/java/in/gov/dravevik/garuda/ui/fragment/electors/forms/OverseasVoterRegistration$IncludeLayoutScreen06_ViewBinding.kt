/*
 * Binds ten views under a root view into an IncludeLayoutScreen06 holder: three RadioButton views
 * and seven EditText fields. All lookups run in the constructor, and a failing one throws with the
 * earlier fields already set. unbind() only drops this object's reference to the holder and throws
 * if called twice.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.RadioButton

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen06_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen06, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can mark the binding as cleared. It is set before init runs
     * because it is declared first.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen06? = target

    @CallSuper
    override fun unbind() {
        // Null means the binding was already cleared, so the call throws.
        val target: OverseasVoterRegistration.IncludeLayoutScreen06 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        // After this, the binding keeps no reference to the holder.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.radioButtonEmployment = null
        target.radioButtonEducation = null
        target.radioButtonOther = null
        target.edtOrdinaryResidenceDate = null
        target.edtHouseNoCurrentlyResiding = null
        target.edtStreetAreaLocalityCurrentlyResiding = null
        target.edtTownVillageCurrentlyResiding = null
        target.edtStateCurrentlyResiding = null
        target.edtCountryCurrentlyResiding = null
        target.edtZipCodeCurrentlyResiding = null
        */
    }

    init {
        // Each lookup is scoped to view and throws IllegalStateException, naming the quoted field,
        // when the id is missing or the view has the wrong class.
        target.radioButtonEmployment = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonEmployment,
            "field 'radioButtonEmployment'",
            RadioButton::class.java
        )


        target.radioButtonEducation = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonEducation,
            "field 'radioButtonEducation'",
            RadioButton::class.java
        )


        // R.id.radioButtonOther is also bound for IncludeLayoutScreen02. The lookup stays inside
        // view, so this field gets the button under this screen's root, as long as the two screens
        // have separate roots.
        target.radioButtonOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonOther,
            "field 'radioButtonOther'",
            RadioButton::class.java
        )


        // Bound as a plain EditText. Nothing here restricts the input to dates.
        target.edtOrdinaryResidenceDate = Utils.findRequiredViewAsType(
            view,
            R.id.edtOrdinaryResidenceDate,
            "field 'edtOrdinaryResidenceDate'",
            EditText::class.java
        )


        target.edtHouseNoCurrentlyResiding = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNoCurrentlyResiding,
            "field 'edtHouseNoCurrentlyResiding'",
            EditText::class.java
        )


        target.edtStreetAreaLocalityCurrentlyResiding = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocalityCurrentlyResiding,
            "field 'edtStreetAreaLocalityCurrentlyResiding'",
            EditText::class.java
        )


        target.edtTownVillageCurrentlyResiding = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillageCurrentlyResiding,
            "field 'edtTownVillageCurrentlyResiding'",
            EditText::class.java
        )


        // State and country are bound as free-text EditText fields, unlike the AppCompatSpinner
        // used for spinnerState on IncludeLayoutScreen05.
        target.edtStateCurrentlyResiding = Utils.findRequiredViewAsType(
            view,
            R.id.edtStateCurrentlyResiding,
            "field 'edtStateCurrentlyResiding'",
            EditText::class.java
        )


        target.edtCountryCurrentlyResiding = Utils.findRequiredViewAsType(
            view,
            R.id.edtCountryCurrentlyResiding,
            "field 'edtCountryCurrentlyResiding'",
            EditText::class.java
        )


        target.edtZipCodeCurrentlyResiding = Utils.findRequiredViewAsType(
            view,
            R.id.edtZipCodeCurrentlyResiding,
            "field 'edtZipCodeCurrentlyResiding'",
            EditText::class.java
        )
    }
}
