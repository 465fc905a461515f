/*
 * Looks up twenty-one views by resource id under the given root view and stores each one in a
 * field of a TransferShiftingActivity.IncludeLayoutScreen00 holder. All the work happens in the
 * constructor on the UI thread, so the holder's fields are filled as soon as the binding object
 * exists. After that, the binding keeps only a reference to the holder, and unbind releases that
 * reference. unbind may be called once; a second call throws.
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

class `TransferShiftingActivity$IncludeLayoutScreen00_ViewBinding` @UiThread constructor(
    target: TransferShiftingActivity.IncludeLayoutScreen00,
    view: View
) : Unbinder {
    /**
     * Nullable so that unbind can mark the binding as spent. It is non-null from construction
     * until the first unbind call; a later call finds null and throws.
     */
    var target: TransferShiftingActivity.IncludeLayoutScreen00? = null

    /**
     * Each lookup uses Butterknife's Utils.findRequiredViewAsType, which searches the subtree of
     * view for the id and casts the result to the given class. If the id is absent, or the view
     * has another class, it throws IllegalStateException, and the quoted field text appears in
     * that message.
     */
    init {
        // Stored before any lookup. If a later lookup throws, the constructor fails and the caller
        // never receives a binding.
        this.target = target
        // Lookups run top to bottom and stop at the first failure. For example, if tv_gender were
        // absent, mStateName through mVoterName would already hold views on the holder, while
        // mGender and every field after it would stay unset.
        target.mStateName = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'mStateName'", TextView::class.java)
        target.mDistrictName = Utils.findRequiredViewAsType(view, R.id.tv_district, "field 'mDistrictName'", TextView::class.java)
        target.mAssemblyConstituency = Utils.findRequiredViewAsType(view, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView::class.java)
        target.mParliamentaryConstituency = Utils.findRequiredViewAsType(view, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView::class.java)
        target.mVoterName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mVoterName'", TextView::class.java)
        target.mGender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'mGender'", TextView::class.java)
        target.mEpicNo = Utils.findRequiredViewAsType(view, R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java)
        target.mFatherHusbandname = Utils.findRequiredViewAsType(view, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView::class.java)
        target.mSerialNo = Utils.findRequiredViewAsType(view, R.id.tv_serial_no, "field 'mSerialNo'", TextView::class.java)
        target.mPartNo = Utils.findRequiredViewAsType(view, R.id.tv_part_no, "field 'mPartNo'", TextView::class.java)
        target.mPartName = Utils.findRequiredViewAsType(view, R.id.tv_part_name, "field 'mPartName'", TextView::class.java)
        target.mPollingStation = Utils.findRequiredViewAsType(view, R.id.tv_polling_station, "field 'mPollingStation'", TextView::class.java)
        target.mPollingDate = Utils.findRequiredViewAsType(view, R.id.tv_polling_date, "field 'mPollingDate'", TextView::class.java)
        target.mLastUpdatedOn = Utils.findRequiredViewAsType(view, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView::class.java)
        target.mDOB = Utils.findRequiredViewAsType(view, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
        // From here on the ids are camelCase, unlike the snake_case ids above. Only the id passed
        // here decides which view is found; the field name plays no part in the lookup.
        target.tvLocateOnMap = Utils.findRequiredViewAsType(view, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView::class.java)
        // Requested as a CardView, so the view at this id must be a CardView or a subclass, or the
        // type check throws.
        target.cardViewLocateOnMap = Utils.findRequiredViewAsType(view, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView::class.java)
        target.mineDocuments = Utils.findRequiredViewAsType(view, R.id.mineDocuments, "field 'mineDocuments'", ImageView::class.java)
        // Two separate LinearLayouts are bound here, llCaptureLayout and llCaptureLayout2. Each id
        // has to exist in the layout for construction to succeed.
        target.mCaptureLayout = Utils.findRequiredViewAsType(view, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout::class.java)
        target.mCaptureLayout2 = Utils.findRequiredViewAsType(view, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout::class.java)
        target.ivVerified = Utils.findRequiredViewAsType(view, R.id.ivVerified, "field 'ivVerified'", ImageView::class.java)
    }

    /**
     * Any subclass that overrides unbind must call this version, as CallSuper marks, so the holder
     * reference is still released.
     */
    @CallSuper
    override fun unbind() {
        // Works as a one-shot guard: the first call takes the holder, and any later call finds
        // null and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Dropping the binding's own reference is the only state change this method makes; the
        // holder's view fields keep their values.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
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
        */
    }
}
