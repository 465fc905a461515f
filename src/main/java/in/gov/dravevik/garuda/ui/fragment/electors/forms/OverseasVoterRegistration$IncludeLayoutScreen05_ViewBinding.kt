/*
 * Binds thirteen views under a root view into an IncludeLayoutScreen05 holder: four
 * AppCompatSpinner views and nine EditText fields. All lookups run once, in the constructor, in
 * the order written. The first failing lookup throws and leaves the holder partly filled. unbind()
 * drops only this object's reference to the holder and throws on a second call.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen05_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen05, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can mark the binding as cleared. It is assigned from the
     * constructor argument before init runs.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen05? = target

    @CallSuper
    override fun unbind() {
        // A second unbind() finds null here and throws IllegalStateException.
        val target: OverseasVoterRegistration.IncludeLayoutScreen05 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        // Clearing the reference is the only effect of a successful unbind() here.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.spinnerState = null
        target.areaTypeSpinner = null
        target.spinnerDistrict = null
        target.spinnerAssembly = null
        target.edtHouseNo = null
        target.edtHouseNoInRegional = null
        target.edtStreetAreaLocality = null
        target.edtStreetAreaLocalityInRegional = null
        target.edtTownVillage = null
        target.edtTownVillageInRegional = null
        target.edtPostOffice = null
        target.edtPostOfficeInRegional = null
        target.edtPincode = null
        */
    }

    /**
     * spinnerState uses the same id as in the binding for IncludeLayoutScreen02. The search starts
     * at view, so each binding gets the spinner inside its own root. The two holders therefore get
     * separate views when their roots are separate subtrees.
     */
    init {
        target.spinnerState = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java
        )


        // The four spinners are only found here. Nothing here fills them, attaches listeners or
        // links one spinner's choice to another.
        target.areaTypeSpinner = Utils.findRequiredViewAsType(
            view,
            R.id.areaTypeSpinner,
            "field 'areaTypeSpinner'",
            AppCompatSpinner::class.java
        )


        target.spinnerDistrict = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerDistrict,
            "field 'spinnerDistrict'",
            AppCompatSpinner::class.java
        )


        target.spinnerAssembly = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAssembly,
            "field 'spinnerAssembly'",
            AppCompatSpinner::class.java
        )


        target.edtHouseNo = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNo,
            "field 'edtHouseNo'",
            EditText::class.java
        )


        // Each address field is paired with an InRegional twin under its own id. A missing twin
        // fails construction just as a missing main field does.
        target.edtHouseNoInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNoInRegional,
            "field 'edtHouseNoInRegional'",
            EditText::class.java
        )


        target.edtStreetAreaLocality = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocality,
            "field 'edtStreetAreaLocality'",
            EditText::class.java
        )


        target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocalityInRegional,
            "field 'edtStreetAreaLocalityInRegional'",
            EditText::class.java
        )


        target.edtTownVillage = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillage,
            "field 'edtTownVillage'",
            EditText::class.java
        )


        target.edtTownVillageInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillageInRegional,
            "field 'edtTownVillageInRegional'",
            EditText::class.java
        )


        target.edtPostOffice = Utils.findRequiredViewAsType(
            view,
            R.id.edtPostOffice,
            "field 'edtPostOffice'",
            EditText::class.java
        )


        target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtPostOfficeInRegional,
            "field 'edtPostOfficeInRegional'",
            EditText::class.java
        )


        // Requested as EditText only. No input type or length rule is applied here.
        target.edtPincode = Utils.findRequiredViewAsType(
            view,
            R.id.edtPincode,
            "field 'edtPincode'",
            EditText::class.java
        )
    }
}
