/*
 * Connects a Form7NewActivity.IncludeLayoutScreen1 holder to views inside an inflated layout, and
 * later lets go of them. The constructor finds twenty-two views by resource id under the given
 * source view and stores each one in a field of the holder. Those fields are set only between
 * construction and unbind. unbind sets every one of those fields back to null and drops this
 * object's own reference, so it may run only once, after construction has finished.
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

/**
 * Create this on the UI thread after the layout holding all of these ids has been inflated. The
 * source view is the root that is searched, and the target is the holder whose fields receive the
 * views.
 */
class `Form7NewActivity$IncludeLayoutScreen1_ViewBinding` @UiThread constructor(
    target: Form7NewActivity.IncludeLayoutScreen1,
    source: View
) : Unbinder {
    /**
     * This is non-null from construction until unbind. The null that unbind leaves here makes a
     * second unbind fail instead of silently doing nothing.
     */
    @JvmField
    var target: Form7NewActivity.IncludeLayoutScreen1?=null
    init {
        this.target = target
        // Each lookup throws IllegalStateException, quoting the field string, when the id is not
        // found under source or the view found is not of the requested class. Lookups run in
        // order, so a failure at, say, the fifth one leaves the first four fields already set on
        // the target.
        target.lin_district= Utils.findRequiredViewAsType(
            source,
            R.id.lin_district, "field 'lin_district'", LinearLayout::class.java
        )
        target.mStateName =
            Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView::class.java)
        target.mDistrictName =
            Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView::class.java)
        target.mAssemblyConstituency = Utils.findRequiredViewAsType(
            source,
            R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView::class.java
        )
        target.mParliamentaryConstituency = Utils.findRequiredViewAsType(
            source,
            R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView::class.java
        )
        target.mVoterName =
            Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView::class.java)
        target.mGender =
            Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView::class.java)
        target.mEpicNo =
            Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java)
        target.mFatherHusbandname =
            Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView::class.java)
        target.mSerialNo =
            Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView::class.java)
        target.mPartNo =
            Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView::class.java)
        target.mPartName =
            Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView::class.java)
        target.mPollingStation = Utils.findRequiredViewAsType(
            source,
            R.id.tv_polling_station, "field 'mPollingStation'", TextView::class.java
        )
        target.mPollingDate =
            Utils.findRequiredViewAsType(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView::class.java)
        target.mLastUpdatedOn = Utils.findRequiredViewAsType(
            source,
            R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView::class.java
        )
        target.mDOB =
            Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
        target.tvLocateOnMap = Utils.findRequiredViewAsType(
            source,
            R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView::class.java
        )
        // This lookup expects a CardView, so the view with id cardViewLocateOnMap must be that
        // class or a subclass of it for the check to pass.
        target.cardViewLocateOnMap = Utils.findRequiredViewAsType(
            source,
            R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView::class.java
        )
        target.mineDocuments = Utils.findRequiredViewAsType(
            source,
            R.id.mineDocuments, "field 'mineDocuments'", ImageView::class.java
        )
        target.mCaptureLayout = Utils.findRequiredViewAsType(
            source,
            R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout::class.java
        )
        target.mCaptureLayout2 = Utils.findRequiredViewAsType(
            source,
            R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout::class.java
        )
        target.ivVerified = Utils.findRequiredViewAsType(
            source,
            R.id.ivVerified, "field 'ivVerified'", ImageView::class.java
        )
    }

    /**
     * Subclasses that override this must call it, because only this method clears the holder's
     * fields and the target reference.
     */
    @CallSuper
    override fun unbind() {
        // A first call passes here and ends by nulling this.target, so a second call reaches the
        // throw. For example, bind, unbind, unbind gives the exception on the third step.
        val target = this.target?:throw IllegalStateException("Bindings already cleared.")
        target.lin_district= null
        target.mStateName = null
        target.mDistrictName = null
        target.mAssemblyConstituency = null
        target.mParliamentaryConstituency = null
        target.mVoterName = null
        target.mGender = null
        target.mEpicNo = null
        target.mFatherHusbandname = null
        target.mSerialNo = null
        target.mPartNo = null
        target.mPartName = null
        target.mPollingStation = null
        target.mPollingDate = null
        target.mLastUpdatedOn = null
        target.mDOB = null
        target.tvLocateOnMap = null
        target.cardViewLocateOnMap = null
        target.mineDocuments = null
        target.mCaptureLayout = null
        target.mCaptureLayout2 = null
        target.ivVerified = null
        // Clearing this last drops this binding's hold on the holder and arms the check above
        // against repeat calls.
        this.target = null
    }
}
