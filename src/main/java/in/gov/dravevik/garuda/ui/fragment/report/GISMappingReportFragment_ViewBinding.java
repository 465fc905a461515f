/*
 * Connects the eight report TextViews of GISMappingReportFragment to its public fields and later
 * clears them. The constructor looks up each view in the inflated layout by id and assigns it to
 * the matching field of the target. unbind drops the target and nulls those same fields, so the
 * fragment keeps no reference to views after its view is destroyed. A binding can be unbound only
 * once.
 */
package in.gov.dravevik.garuda.ui.fragment.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class GISMappingReportFragment_ViewBinding implements Unbinder {
    public GISMappingReportFragment target;

    @UiThread
    public GISMappingReportFragment_ViewBinding(GISMappingReportFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view is not a
        // TextView, so a mismatched layout fails at bind time.
        target.tv_total_record = Utils.findRequiredViewAsType(source, R.id.tv_total_record, "field 'tv_total_record'", TextView.class);
        target.tv_completed_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_count, "field 'tv_completed_count'", TextView.class);
        target.tv_pending_count = Utils.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tv_pending_count'", TextView.class);
        target.tv_generated_count = Utils.findRequiredViewAsType(source, R.id.tv_generated_count, "field 'tv_generated_count'", TextView.class);
        target.tv_total_electors = Utils.findRequiredViewAsType(source, R.id.tv_total_electors, "field 'tv_total_electors'", TextView.class);
        target.tv_linked_electors_count = Utils.findRequiredViewAsType(source, R.id.tv_linked_electors_count, "field 'tv_linked_electors_count'", TextView.class);
        target.tv_electors_from_part_count = Utils.findRequiredViewAsType(source, R.id.tv_electors_from_part_count, "field 'tv_electors_from_part_count'", TextView.class);
        target.tv_electors_from_other_part_count = Utils.findRequiredViewAsType(source, R.id.tv_electors_from_other_part_count, "field 'tv_electors_from_other_part_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GISMappingReportFragment target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total_record = null;
        target.tv_completed_count = null;
        target.tv_pending_count = null;
        target.tv_generated_count = null;
        target.tv_total_electors = null;
        target.tv_linked_electors_count = null;
        target.tv_electors_from_part_count = null;
        target.tv_electors_from_other_part_count = null;
    }
}
