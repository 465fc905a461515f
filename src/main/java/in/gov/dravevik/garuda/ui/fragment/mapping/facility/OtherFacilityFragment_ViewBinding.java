/*
 * Binds the views of a facility detail layout into OtherFacilityFragment and sends clicks from ten
 * of them to the fragment's one onClick. The constructor looks up each view by id in the source.
 * Views that only need a field are fetched typed in one step. Clickable ones are fetched once,
 * cast into the field, kept in a view field of this class and given a debouncing listener. unbind
 * reverses this: it refuses a second call, nulls all twenty-two fragment fields, then removes the
 * ten listeners through the kept views.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class OtherFacilityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard against a second unbind.
   */
  public OtherFacilityFragment target;

  /**
   * Each of these fields holds the same view object as the matching fragment field, kept here
   * because unbind nulls the fragment fields before it detaches listeners.
   */
  public View viewGisLocation;

  public View viewPhoto;

  public View viewUpdate;

  public View viewName;

  public View viewAddress;

  public View viewContact;

  public View viewPhone;

  public View viewTime;

  public View viewType;

  /**
   * Holds the update button, the one clickable view that is a Button; the other nine are
   * TextViews.
   */
  public View viewUpdateButton;

  @UiThread
  public OtherFacilityFragment_ViewBinding(final OtherFacilityFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type makes these lookups throw, so the binding either fills
    // every field or fails during construction.
    target.llFacilityFragment = Utils.findRequiredViewAsType(source, R.id.llFacilityFragment, "field 'llFacilityFragment'", RelativeLayout.class);
    // Fetched untyped first so the same instance serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvGisLocation, "field 'tvGisLocation' and method 'onClick'");
    target.tvGisLocation = Utils.castView(view, R.id.tvGisLocation, "field 'tvGisLocation'", TextView.class);
    viewGisLocation = view;
    // All ten listeners forward to one onClick, which tells the views apart by the clicked view;
    // the debouncing wrapper collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onClick'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The contact header sits between clickable rows but gets no listener, so it uses the one-step
    // typed lookup.
    target.tv_header_contact = Utils.findRequiredViewAsType(source, R.id.tv_header_contact, "field 'tv_header_contact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cast fails at bind time if the layout declares this id as anything other than a Button.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClick'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    viewUpdateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views take no listeners: the photo image, six row layouts, the emergency
    // switch and two header texts.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_contact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rl_contact'", RelativeLayout.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_emergency = Utils.findRequiredViewAsType(source, R.id.rl_emergency, "field 'rl_emergency'", RelativeLayout.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    target.switch_emergency = Utils.findRequiredViewAsType(source, R.id.switch_emergency, "field 'switch_emergency'", Switch.class);
    target.tv_headerName = Utils.findRequiredViewAsType(source, R.id.tv_headerName, "field 'tv_headerName'", TextView.class);
    target.tv_header_address = Utils.findRequiredViewAsType(source, R.id.tv_header_address, "field 'tv_header_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFacilityFragment target = this.target;
    // Clearing target before the field writes makes a repeated call throw instead of nulling the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled in constructor order; after this the fragment must not touch any
    // bound view until it is bound again.
    target.llFacilityFragment = null;
    target.tvGisLocation = null;
    target.tv_photo = null;
    target.tv_update = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_header_contact = null;
    target.tv_contact = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_type = null;
    target.btn_update = null;
    target.iv_photo = null;
    target.rl_name = null;
    target.rl_contact = null;
    target.rl_phone = null;
    target.rl_emergency = null;
    target.rl_time = null;
    target.rl_type = null;
    target.switch_emergency = null;
    target.tv_headerName = null;
    target.tv_header_address = null;

    // Clearing the ten listeners through the kept views stops these views from calling into the
    // released fragment.
    viewGisLocation.setOnClickListener(null);
    viewGisLocation = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewUpdateButton.setOnClickListener(null);
    viewUpdateButton = null;
  }
}
