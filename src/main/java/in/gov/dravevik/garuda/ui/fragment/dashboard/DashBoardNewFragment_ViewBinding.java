/*
 * Connects DashBoardNewFragment to its dashboard layout, both by assigning view fields and by
 * routing clicks. The constructor assigns every looked-up view into a fragment field. For 21 of
 * those views it also keeps its own View reference and attaches a debouncing click listener that
 * calls the fragment's single onClick method. unbind first nulls all the fragment fields, then
 * uses the binding's own references to detach each listener. Those references are the only way to
 * reach the clickable views once the fragment fields are cleared. The binding must be created
 * before the fragment uses these fields, and unbinding more than once throws.
 */
package in.gov.dravevik.garuda.ui.fragment.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class DashBoardNewFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind. A null value here marks the
     * binding as already cleared.
     */
    public DashBoardNewFragment fragment;

    /**
     * The binding keeps its own references to each clickable view, apart from the fragment's
     * fields. unbind nulls the fragment fields first and still needs these references afterwards
     * to remove the listeners.
     */
    public View llTotalForms;
    public View llForm6;
    public View llForm6a;
    public View llForm7;
    public View llForm8;
    public View llForm8a;

    /**
     * Clickable rows in the verification-facility group. Each one is stored here after its
     * listener is attached.
     */
    public View llAllVerificationFacility;
    public View llNewVerificationFacility;
    public View llReverificationFacility;
    public View llOverdueVerificationFacility;
    public View llCompletedVerificationFacility;
    public View llRecentCompletedVerificationFacility;
    public View llApprovedFacility;

    /**
     * Clickable rows in the form-status group. They are handled the same way as the rows above.
     */
    public View llNewForm;
    public View llOverdueForm;
    public View llTotalCompleteForm;

    /**
     * Clickable rows in the elector-category group.
     */
    public View llMale;
    public View llFemale;
    public View llTransgender;
    public View llPwd;
    /**
     * This one is a TextView, not a row layout, but it is stored and given a listener in exactly
     * the same way.
     */
    public View tvTotalElectors;


    /**
     * Must run on the main thread. The fragment parameter is final because every anonymous
     * listener below captures it. Each lookup throws IllegalStateException naming the field (and,
     * for clickable views, the onClick method) if the id is missing from source or the view has
     * the wrong class.
     */
    @UiThread
    public DashBoardNewFragment_ViewBinding(final DashBoardNewFragment fragment, View source) {
        this.fragment = fragment;
        // These three containers and the count TextViews that follow are assigned with no
        // listener, so unbind only nulls them and keeps no separate reference to them.
        fragment.linear_dashboard = Utils.findRequiredViewAsType(source, R.id.linear_dashboard, "field 'linear_dashboard'", LinearLayout.class);
        fragment.lin_dashboard_1 = Utils.findRequiredViewAsType(source, R.id.lin_dashboard_1, "field 'lin_dashboard_1'", LinearLayout.class);
        fragment.lin_dashboard_2 = Utils.findRequiredViewAsType(source, R.id.lin_dashboard_2, "field 'lin_dashboard_2'", LinearLayout.class);
        fragment.tv_all_verification_request_count = Utils.findRequiredViewAsType(source, R.id.tv_all_verification_request_count, "field 'tv_all_verification_request_count'", TextView.class);
        fragment.tv_new_verification_request_count = Utils.findRequiredViewAsType(source, R.id.tv_new_verification_request_count, "field 'tv_new_verification_request_count'", TextView.class);
        fragment.tv_reverification_count = Utils.findRequiredViewAsType(source, R.id.tv_reverification_count, "field 'tv_reverification_count'", TextView.class);
        fragment.tv_overdue_verification_count = Utils.findRequiredViewAsType(source, R.id.tv_overdue_verification_count, "field 'tv_overdue_verification_count'", TextView.class);
        fragment.tv_total_complete_verification = Utils.findRequiredViewAsType(source, R.id.tv_total_complete_verification, "field 'tv_total_complete_verification'", TextView.class);
        fragment.tv_recent_completed_verification = Utils.findRequiredViewAsType(source, R.id.tv_recent_completed_verification, "field 'tv_recent_completed_verification'", TextView.class);
        fragment.tv_approved_facility = Utils.findRequiredViewAsType(source, R.id.tv_approved_facility, "field 'tv_approved_facility'", TextView.class);
        fragment.tv_total_form = Utils.findRequiredViewAsType(source, R.id.tv_total_form, "field 'tv_total_form'", TextView.class);
        fragment.tv_form6_count = Utils.findRequiredViewAsType(source, R.id.tv_form6_count, "field 'tv_form6_count'", TextView.class);
        fragment.tv_form6a_count = Utils.findRequiredViewAsType(source, R.id.tv_form6a_count, "field 'tv_form6a_count'", TextView.class);
        fragment.tv_form7_count = Utils.findRequiredViewAsType(source, R.id.tv_form7_count, "field 'tv_form7_count'", TextView.class);
        fragment.tv_form8_count = Utils.findRequiredViewAsType(source, R.id.tv_form8_count, "field 'tv_form8_count'", TextView.class);
        fragment.tv_form8a_count = Utils.findRequiredViewAsType(source, R.id.tv_form8a_count, "field 'tv_form8a_count'", TextView.class);
        // For clickable views, the view is first fetched untyped, then cast for the fragment
        // field. The untyped instance is kept for listener removal. If the cast fails, it throws
        // before any listener is attached.
        View view = Utils.findRequiredView(source, R.id.ll_total_forms, "field 'll_total_forms' and method 'onClick'");
        fragment.ll_total_forms = Utils.castView(view, R.id.ll_total_forms, "field 'll_total_forms'", LinearLayout.class);
        llTotalForms = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled on the main thread. One tap therefore cannot reach onClick twice in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All 21 listeners call this same method with the clicked view, so onClick must
                // tell the sources apart by the view's id. Adding a new clickable row also needs a
                // matching case in that method.
                fragment.onClick(clickedView);
            }
        });
        // The form-type rows repeat the pattern: look up the view, cast it into the fragment
        // field, keep it in the binding, then attach a listener. The local variable view is reused
        // for each of them.
        view = Utils.findRequiredView(source, R.id.ll_form6, "field 'll_form6' and method 'onClick'");
        fragment.ll_form6 = Utils.castView(view, R.id.ll_form6, "field 'll_form6'", LinearLayout.class);
        llForm6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_form6a, "field 'll_form6a' and method 'onClick'");
        fragment.ll_form6a = Utils.castView(view, R.id.ll_form6a, "field 'll_form6a'", LinearLayout.class);
        llForm6a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_form7, "field 'll_form7' and method 'onClick'");
        fragment.ll_form7 = Utils.castView(view, R.id.ll_form7, "field 'll_form7'", LinearLayout.class);
        llForm7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_form8, "field 'll_form8' and method 'onClick'");
        fragment.ll_form8 = Utils.castView(view, R.id.ll_form8, "field 'll_form8'", LinearLayout.class);
        llForm8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_form8a, "field 'll_form8a' and method 'onClick'");
        fragment.ll_form8a = Utils.castView(view, R.id.ll_form8a, "field 'll_form8a'", LinearLayout.class);
        llForm8a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // These labels for the form and elector sections are bound with no listener. Their clicks,
        // if any, are not routed to onClick.
        fragment.tv_new_form = Utils.findRequiredViewAsType(source, R.id.tv_new_form, "field 'tv_new_form'", TextView.class);
        fragment.tv_overdue_form = Utils.findRequiredViewAsType(source, R.id.tv_overdue_form, "field 'tv_overdue_form'", TextView.class);
        fragment.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
        fragment.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
        fragment.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
        fragment.tv_others = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tv_others'", TextView.class);
        fragment.tv_total_complete_form = Utils.findRequiredViewAsType(source, R.id.tv_total_complete_form, "field 'tv_total_complete_form'", TextView.class);
        // The verification-facility rows start here. They follow the same four-step pattern, and
        // each calls the same onClick.
        view = Utils.findRequiredView(source, R.id.ll_all_verification_facility, "field 'll_all_verification_facility' and method 'onClick'");
        fragment.ll_all_verification_facility = Utils.castView(view, R.id.ll_all_verification_facility, "field 'll_all_verification_facility'", LinearLayout.class);
        llAllVerificationFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_verification_facility, "field 'll_new_verification_facility' and method 'onClick'");
        fragment.ll_new_verification_facility = Utils.castView(view, R.id.ll_new_verification_facility, "field 'll_new_verification_facility'", LinearLayout.class);
        llNewVerificationFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reverification_facility, "field 'll_reverification_facility' and method 'onClick'");
        fragment.ll_reverification_facility = Utils.castView(view, R.id.ll_reverification_facility, "field 'll_reverification_facility'", LinearLayout.class);
        llReverificationFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_overdue_verification_facility, "field 'll_overdue_verification_facility' and method 'onClick'");
        fragment.ll_overdue_verification_facility = Utils.castView(view, R.id.ll_overdue_verification_facility, "field 'll_overdue_verification_facility'", LinearLayout.class);
        llOverdueVerificationFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_completed_verification_facility, "field 'll_completed_verification_facility' and method 'onClick'");
        fragment.ll_completed_verification_facility = Utils.castView(view, R.id.ll_completed_verification_facility, "field 'll_completed_verification_facility'", LinearLayout.class);
        llCompletedVerificationFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recent_completed_verification_facility, "field 'll_recent_completed_verification_facility' and method 'onClick'");
        fragment.ll_recent_completed_verification_facility = Utils.castView(view, R.id.ll_recent_completed_verification_facility, "field 'll_recent_completed_verification_facility'", LinearLayout.class);
        llRecentCompletedVerificationFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_approved_facility, "field 'll_approved_facility' and method 'onClick'");
        fragment.ll_approved_facility = Utils.castView(view, R.id.ll_approved_facility, "field 'll_approved_facility'", LinearLayout.class);
        llApprovedFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // The form-status rows: new, overdue and total complete.
        view = Utils.findRequiredView(source, R.id.ll_new_form, "field 'll_new_form' and method 'onClick'");
        fragment.ll_new_form = Utils.castView(view, R.id.ll_new_form, "field 'll_new_form'", LinearLayout.class);
        llNewForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_overdue_form, "field 'll_overdue_form' and method 'onClick'");
        fragment.ll_overdue_form = Utils.castView(view, R.id.ll_overdue_form, "field 'll_overdue_form'", LinearLayout.class);
        llOverdueForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_total_complete_form, "field 'll_total_complete_form' and method 'onClick'");
        fragment.ll_total_complete_form = Utils.castView(view, R.id.ll_total_complete_form, "field 'll_total_complete_form'", LinearLayout.class);
        llTotalCompleteForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // The elector-category rows. Each has its own listener, even though all of them end up in
        // the same handler.
        view = Utils.findRequiredView(source, R.id.ll_male, "field 'll_male' and method 'onClick'");
        fragment.ll_male = Utils.castView(view, R.id.ll_male, "field 'll_male'", LinearLayout.class);
        llMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_female, "field 'll_female' and method 'onClick'");
        fragment.ll_female = Utils.castView(view, R.id.ll_female, "field 'll_female'", LinearLayout.class);
        llFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_transgender, "field 'll_transgender' and method 'onClick'");
        fragment.ll_transgender = Utils.castView(view, R.id.ll_transgender, "field 'll_transgender'", LinearLayout.class);
        llTransgender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'll_pwd' and method 'onClick'");
        fragment.ll_pwd = Utils.castView(view, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
        llPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // Unlike the others, the clickable view here is a TextView. The cast targets TextView, so
        // the layout must declare it as one.
        view = Utils.findRequiredView(source, R.id.tv_total_electors, "field 'tv_total_electors' and method 'onClick'");
        fragment.tv_total_electors = Utils.castView(view, R.id.tv_total_electors, "field 'tv_total_electors'", TextView.class);
        tvTotalElectors = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    /**
     * Any subclass that overrides this must call super. A second call throws, because the fragment
     * reference is cleared at the start of the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        DashBoardNewFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that once this unbind completes, any later call fails the null check.
        this.fragment = null;
        // Every view field the constructor assigned on the fragment is nulled here, including the
        // clickable ones, which the binding still holds separately.
        target.linear_dashboard = null;
        target.lin_dashboard_1 = null;
        target.lin_dashboard_2 = null;
        target.tv_all_verification_request_count = null;
        target.tv_new_verification_request_count = null;
        target.tv_reverification_count = null;
        target.tv_overdue_verification_count = null;
        target.tv_total_complete_verification = null;
        target.tv_recent_completed_verification = null;
        target.tv_approved_facility = null;
        target.tv_total_form = null;
        target.tv_form6_count = null;
        target.tv_form6a_count = null;
        target.tv_form7_count = null;
        target.tv_form8_count = null;
        target.tv_form8a_count = null;
        target.ll_total_forms = null;
        target.ll_form6 = null;
        target.ll_form6a = null;
        target.ll_form7 = null;
        target.ll_form8 = null;
        target.ll_form8a = null;
        target.tv_new_form = null;
        target.tv_overdue_form = null;
        target.tv_male = null;
        target.tv_female = null;
        target.tv_pwd = null;
        target.tv_others = null;
        target.tv_total_complete_form = null;
        target.ll_all_verification_facility = null;
        target.ll_new_verification_facility = null;
        target.ll_reverification_facility = null;
        target.ll_overdue_verification_facility = null;
        target.ll_completed_verification_facility = null;
        target.ll_recent_completed_verification_facility = null;
        target.ll_approved_facility = null;
        target.ll_new_form = null;
        target.ll_overdue_form = null;
        target.ll_total_complete_form = null;
        target.ll_male = null;
        target.ll_female = null;
        target.ll_transgender = null;
        target.ll_pwd = null;
        target.tv_total_electors = null;

        // Each listener captured the fragment, so a view that kept its listener would keep the
        // fragment reachable through the view. Setting the listener to null breaks that link, and
        // nulling the binding field then releases the view itself. This must come after the
        // fragment fields are cleared only because those fields are no longer needed; the
        // binding's own references are still valid here.
        llTotalForms.setOnClickListener(null);
        llTotalForms = null;
        llForm6.setOnClickListener(null);
        llForm6 = null;
        llForm6a.setOnClickListener(null);
        llForm6a = null;
        llForm7.setOnClickListener(null);
        llForm7 = null;
        llForm8.setOnClickListener(null);
        llForm8 = null;
        llForm8a.setOnClickListener(null);
        llForm8a = null;
        // The same removal is applied to the verification-facility rows, in the order they were
        // bound.
        llAllVerificationFacility.setOnClickListener(null);
        llAllVerificationFacility = null;
        llNewVerificationFacility.setOnClickListener(null);
        llNewVerificationFacility = null;
        llReverificationFacility.setOnClickListener(null);
        llReverificationFacility = null;
        llOverdueVerificationFacility.setOnClickListener(null);
        llOverdueVerificationFacility = null;
        llCompletedVerificationFacility.setOnClickListener(null);
        llCompletedVerificationFacility = null;
        llRecentCompletedVerificationFacility.setOnClickListener(null);
        llRecentCompletedVerificationFacility = null;
        llApprovedFacility.setOnClickListener(null);
        llApprovedFacility = null;
        // The same removal is applied to the form-status rows.
        llNewForm.setOnClickListener(null);
        llNewForm = null;
        llOverdueForm.setOnClickListener(null);
        llOverdueForm = null;
        llTotalCompleteForm.setOnClickListener(null);
        llTotalCompleteForm = null;
        // The same removal is applied to the elector-category rows.
        llMale.setOnClickListener(null);
        llMale = null;
        llFemale.setOnClickListener(null);
        llFemale = null;
        llTransgender.setOnClickListener(null);
        llTransgender = null;
        llPwd.setOnClickListener(null);
        llPwd = null;
        // This is the last clickable view. After this line the binding holds no references to the
        // fragment or to any view.
        tvTotalElectors.setOnClickListener(null);
        tvTotalElectors = null;
    }
}
