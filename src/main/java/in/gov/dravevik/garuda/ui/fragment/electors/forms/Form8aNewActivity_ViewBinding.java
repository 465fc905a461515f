/*
 * Connects a Form8aNewActivity to the views in its layout. The constructor looks up each required
 * view under the source root and stores typed references in the activity's fields. It routes
 * clicks on the back arrow, the next button, four regional-language address fields, two proof
 * views and the preview to the activity's OnClick. Focus changes on four plain address fields go
 * to OnFocusChange. Every view that gets a listener is also kept in this binding so unbind can
 * detach it, and unbind may run only once.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class Form8aNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public Form8aNewActivity target;

  /**
   * Views that carry a listener are kept here as well as on the activity. Some of them (the
   * regional fields, proof views, preview and plain address fields) are never stored on the
   * activity, yet their listeners still have to be removed in unbind.
   */
  public View ivBackwardView;

  public View tvNextView;

  public View houseNoInRegionalView;

  public View streetAreaLocalityInRegionalView;

  public View townVillageInRegionalView;

  public View postOfficeInRegionalView;

  public View photographProofView;

  public View addressProofView;

  public View previewView;

  public View houseNoView;

  public View streetAreaLocalityView;

  public View townVillageView;

  public View postOfficeView;

  /**
   * Must run on the main thread because it touches views. Each lookup throws if the id is absent
   * from source, and the quoted description names the field or method in the message, so a layout
   * missing any of these ids fails here rather than later.
   */
  @UiThread
  public Form8aNewActivity_ViewBinding(Form8aNewActivity target, View source) {
    this.target = target;

    // The flipper only gets a typed field and no listener, so this binding keeps no reference to
    // it.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    // One view object serves both as the activity's ImageView field and as the click source, so it
    // is found once, cast, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // Debouncing listeners drop a click that arrives while the previous one is still being
    // handled, so a double tap reaches OnClick once. Every handler passes the tapped view, so
    // OnClick must tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The five screen containers are stored untyped and without listeners, so unbind only clears
    // these fields.
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    // Regional-language fields react to clicks rather than focus, unlike the plain address fields
    // further down. They are held only by this binding, never by the activity.
    view = Utils.findRequiredView(source, R.id.edtHouseNoInRegional, "method 'OnClick'");
    houseNoInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocalityInRegional, "method 'OnClick'");
    streetAreaLocalityInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillageInRegional, "method 'OnClick'");
    townVillageInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOfficeInRegional, "method 'OnClick'");
    postOfficeInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'OnClick'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // A focus listener fires both when the field gains focus and when it loses it, with hasFocus
    // telling which. These are plain View listeners, not debounced.
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaLocalityView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Form8aNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;

    // Each anonymous listener captured the target activity, so the listeners are removed before
    // the view references are dropped.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    houseNoInRegionalView.setOnClickListener(null);
    houseNoInRegionalView = null;
    streetAreaLocalityInRegionalView.setOnClickListener(null);
    streetAreaLocalityInRegionalView = null;
    townVillageInRegionalView.setOnClickListener(null);
    townVillageInRegionalView = null;
    postOfficeInRegionalView.setOnClickListener(null);
    postOfficeInRegionalView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    houseNoView.setOnFocusChangeListener(null);
    houseNoView = null;
    streetAreaLocalityView.setOnFocusChangeListener(null);
    streetAreaLocalityView = null;
    townVillageView.setOnFocusChangeListener(null);
    townVillageView = null;
    postOfficeView.setOnFocusChangeListener(null);
    postOfficeView = null;
  }
}
