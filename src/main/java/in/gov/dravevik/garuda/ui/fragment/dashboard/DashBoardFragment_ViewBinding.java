/*
 * Wires DashBoardFragment's view fields to an inflated layout and clears them again. The
 * constructor looks up sixteen views in source by resource id: fourteen TextViews, one
 * PointerSpeedometer and one LinearLayout. It assigns each one directly into the matching fragment
 * field. No click listeners are attached, so unbind only has to drop references: it nulls those
 * same fields and the binding's own link to the fragment. The constructor must run before the
 * fragment reads any of these fields, and unbind may be called only once per binding.
 */
package in.gov.dravevik.garuda.ui.fragment.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import in.gov.dravevik.garuda.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the fragment. It is null after unbind, and that is how a
     * repeated call is detected.
     */
    public DashBoardFragment fragment;

    /**
     * Must run on the main thread. Each lookup throws IllegalStateException naming the field if
     * source has no view with that id, or if the view found is not of the requested class. A
     * layout that lacks any of these ids therefore fails here, not at first use.
     */
    @UiThread
    public DashBoardFragment_ViewBinding(DashBoardFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tv_checklist = Utils.findRequiredViewAsType(source, R.id.tv_checklist, "field 'tv_checklist'", TextView.class);
        fragment.tv_checklist_request_count = Utils.findRequiredViewAsType(source, R.id.tv_checklist_request_count, "field 'tv_checklist_request_count'", TextView.class);
        fragment.tv_new_form_request_count = Utils.findRequiredViewAsType(source, R.id.tv_new_form_request_count, "field 'tv_new_form_request_count'", TextView.class);
        fragment.tv_completed_task_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_task_count, "field 'tv_completed_task_count'", TextView.class);
        fragment.tv_completed_task = Utils.findRequiredViewAsType(source, R.id.tv_completed_task, "field 'tv_completed_task'", TextView.class);
        fragment.tv_pending_task = Utils.findRequiredViewAsType(source, R.id.tv_pending_task, "field 'tv_pending_task'", TextView.class);
        fragment.tv_pending_task_count = Utils.findRequiredViewAsType(source, R.id.tv_pending_task_count, "field 'tv_pending_task_count'", TextView.class);
        fragment.tv_elector_count = Utils.findRequiredViewAsType(source, R.id.tv_elector_count, "field 'tv_elector_count'", TextView.class);
        fragment.tv_verified_elector_count = Utils.findRequiredViewAsType(source, R.id.tv_verified_elector_count, "field 'tv_verified_elector_count'", TextView.class);
        fragment.tv_verified_facility = Utils.findRequiredViewAsType(source, R.id.tv_verified_facility, "field 'tv_verified_facility'", TextView.class);
        fragment.tv_verified_facility_count = Utils.findRequiredViewAsType(source, R.id.tv_verified_facility_count, "field 'tv_verified_facility_count'", TextView.class);
        fragment.tv_pending_facility = Utils.findRequiredViewAsType(source, R.id.tv_pending_facility, "field 'tv_pending_facility'", TextView.class);
        fragment.tv_pending_facility_count = Utils.findRequiredViewAsType(source, R.id.tv_pending_facility_count, "field 'tv_pending_facility_count'", TextView.class);
        fragment.tv_reverified_facility_count = Utils.findRequiredViewAsType(source, R.id.tv_reverified_facility_count, "field 'tv_reverified_facility_count'", TextView.class);
        // The view is checked against PointerSpeedometer from the speedview library, so the layout
        // must declare that widget class or a subclass of it.
        fragment.pointerSpeedometer = Utils.findRequiredViewAsType(source, R.id.pointerSpeedometer, "field 'pointerSpeedometer'", PointerSpeedometer.class);
        fragment.ll_reverified_facility = Utils.findRequiredViewAsType(source, R.id.ll_reverified_facility, "field 'll_reverified_facility'", LinearLayout.class);
    }

    /**
     * Any subclass that overrides this must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        DashBoardFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the null check above and throws.
        this.fragment = null;
        // From here on the fragment holds no references into the old view tree, and each of these
        // fields reads as null until a new binding is created.
        target.tv_checklist = null;
        target.tv_checklist_request_count = null;
        target.tv_new_form_request_count = null;
        target.tv_completed_task_count = null;
        target.tv_completed_task = null;
        target.tv_pending_task = null;
        target.tv_pending_task_count = null;
        target.tv_elector_count = null;
        target.tv_verified_elector_count = null;
        target.tv_verified_facility = null;
        target.tv_verified_facility_count = null;
        target.tv_pending_facility = null;
        target.tv_pending_facility_count = null;
        target.tv_reverified_facility_count = null;
        target.pointerSpeedometer = null;
        target.ll_reverified_facility = null;
    }
}
