/*
 * Binds the views of an inflated layout onto the fields of a Form8NewActivity.IncludeLayoutScreen0
 * instance. The constructor looks up each view by resource id under source and writes it straight
 * into the matching field of the target, so the target must already exist and all its fields are
 * set by the time the constructor returns. unbind then drops the target reference and succeeds
 * only once.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.gov.dravevik.garuda.R

/** Butter Knife binding for [Form8NewActivity.IncludeLayoutScreen0]; the class name is looked up by Butter Knife. */
open class `Form8NewActivity$IncludeLayoutScreen0_ViewBinding` @UiThread constructor(
    @JvmField var target: Form8NewActivity.IncludeLayoutScreen0?,
    source: View,
) : Unbinder {
    /**
     * Runs during construction, so a missing or mistyped view makes construction itself fail.
     * Lookups run top to bottom, so fields assigned before the failing one stay set on the target
     * and later ones are left alone. A null target throws NullPointerException at target!! before
     * any lookup happens.
     */
    init {
        with(target!!) {
            // findRequiredViewAsType searches source for the id and casts the result to the given
            // class. If the view is absent or of another type, it throws IllegalStateException
            // whose message includes the quoted description, which names the field rather than the
            // id.
            lin_district = Utils.findRequiredViewAsType(source, R.id.lin_district, "field 'lin_district'", LinearLayout::class.java)
            // Field names and ids differ here: mStateName is filled from tv_state and mVoterName
            // from tv_name. Renaming a layout id therefore means changing the id on this line, not
            // the field.
            mStateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView::class.java)
            mDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView::class.java)
            mAssemblyConstituency = Utils.findRequiredViewAsType(source, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView::class.java)
            mParliamentaryConstituency = Utils.findRequiredViewAsType(source, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView::class.java)
            mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView::class.java)
            mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView::class.java)
            mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java)
            mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView::class.java)
            mSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView::class.java)
            mPartNo = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView::class.java)
            mPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView::class.java)
            mPollingStation = Utils.findRequiredViewAsType(source, R.id.tv_polling_station, "field 'mPollingStation'", TextView::class.java)
            mPollingDate = Utils.findRequiredViewAsType(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView::class.java)
            mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView::class.java)
            mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
            tvLocateOnMap = Utils.findRequiredViewAsType(source, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView::class.java)
            cardViewLocateOnMap = Utils.findRequiredViewAsType(source, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView::class.java)
            mineDocuments = Utils.findRequiredViewAsType(source, R.id.mineDocuments, "field 'mineDocuments'", ImageView::class.java)
            mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout::class.java)
            mCaptureLayout2 = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout::class.java)
            ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView::class.java)
        }
    }

    @CallSuper
    override fun unbind() {
        // After the first call target is null, so any further unbind call ends in this
        // IllegalStateException.
        val t = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
    }
}
