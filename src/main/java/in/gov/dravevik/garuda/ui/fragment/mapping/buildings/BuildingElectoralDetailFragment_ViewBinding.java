/*
 * Binds the building elector detail screen's views onto its fragment. The constructor finds three
 * text labels, a list, a no-data label and two buttons in the inflated layout, assigns them to the
 * fragment's fields, and sends clicks on both buttons to the fragment's one onClick. unbind
 * reverses this and may run only once per binding, since it throws once the target is cleared.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class BuildingElectoralDetailFragment_ViewBinding implements Unbinder {
  public BuildingElectoralDetailFragment target;

  /**
   * Holds the add-member button apart from the fragment field, so unbind can still detach its
   * listener after that field is nulled.
   */
  public View viewBtnAddMember;

  public View viewBtnBack;

  @UiThread
  public BuildingElectoralDetailFragment_ViewBinding(
      final BuildingElectoralDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in the error.
    target.tv_buildingId = Utils.findRequiredViewAsType(source, R.id.tv_buildingId, "field 'tv_buildingId'", TextView.class);
    target.tv_partNo = Utils.findRequiredViewAsType(source, R.id.tv_partNo, "field 'tv_partNo'", TextView.class);
    target.tv_State = Utils.findRequiredViewAsType(source, R.id.tv_State, "field 'tv_State'", TextView.class);
    target.rv_buildingElectorDetail = Utils.findRequiredViewAsType(source, R.id.rv_buildingElectorDetail, "field 'rv_buildingElectorDetail'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_member, "field 'btn_add_member' and method 'onClick'");
    target.btn_add_member = Utils.castView(view, R.id.btn_add_member, "field 'btn_add_member'", Button.class);
    viewBtnAddMember = view;
    // The debouncing listener drops rapid repeat taps. Both buttons call the same onClick, which
    // receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingElectoralDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buildingId = null;
    target.tv_partNo = null;
    target.tv_State = null;
    target.rv_buildingElectorDetail = null;
    target.tv_nodata = null;
    target.btn_add_member = null;
    target.btn_back = null;

    viewBtnAddMember.setOnClickListener(null);
    viewBtnAddMember = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
