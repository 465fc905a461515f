/*
 * Binds the declaration widgets of another form screen, plus its state and district spinners, to a
 * holder through resource-id lookups inside a given root view, all done once in construction
 * order. Construction throws on the first id that is missing from the view or is of the wrong
 * class. unbind() only clears the binding's reference to the holder, and it throws if that
 * reference is already null.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.gov.dravevik.garuda.R

class `NewVoterRegistrationNewActivity$IncludeLayoutScreen06_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen06,
    view: View
) : Unbinder {
    var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen06? = target

    init {
        this.target!!.edtResidingAtTheAddress = Utils.findRequiredViewAsType(
            view,
            R.id.edtResidingAtTheAddress,
            "field 'edtResidingAtTheAddress'",
            EditText::class.java
        )
        // edtDate is looked up as a TextView, and because the class check accepts subclasses, the
        // layout may place any TextView there, an EditText included.
        this.target!!.edtDate =
            Utils.findRequiredViewAsType(view, R.id.edtDate, "field 'edtDate'", TextView::class.java)
        this.target!!.edtName =
            Utils.findRequiredViewAsType(view, R.id.edtName, "field 'edtName'", EditText::class.java)
        this.target!!.edtMyPlace =
            Utils.findRequiredViewAsType(view, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
        // The id here is R.id.declaration, while the field and the error text use declarationText.
        this.target!!.declarationText =
            Utils.findRequiredViewAsType(view, R.id.declaration, "field 'declarationText'", TextView::class.java)
        this.target!!.edtDeclarationVillage = Utils.findRequiredViewAsType(
            view,
            R.id.edtDeclarationVillage,
            "field 'edtDeclarationVillage'",
            EditText::class.java
        )
        this.target!!.checkOtherAgeProof = Utils.findRequiredViewAsType(
            view,
            R.id.checkOtherAgeProof,
            "field 'checkOtherAgeProof'",
            CheckBox::class.java
        )
        this.target!!.edtDeclarationAgeDoc = Utils.findRequiredViewAsType(
            view,
            R.id.edtDeclarationAgeDoc,
            "field 'edtDeclarationAgeDoc'",
            EditText::class.java
        )
        // These spinners share their ids with the ones on the address screen. Because the lookup
        // searches only the passed view, each holder gets the spinners inside its own view.
        this.target!!.spinnerState =
            Utils.findRequiredViewAsType(view, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner::class.java)
        this.target!!.spinnerDistrict = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerDistrict,
            "field 'spinnerDistrict'",
            AppCompatSpinner::class.java
        )
    }


    @CallSuper
    override fun unbind() {
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtResidingAtTheAddress = null
        target.edtDate = null
        target.edtName = null
        target.edtMyPlace = null
        target.declarationText = null
        target.edtDeclarationVillage = null
        target.checkOtherAgeProof = null
        target.edtDeclarationAgeDoc = null
        target.spinnerState = null
        target.spinnerDistrict = null
        */

    }
}
