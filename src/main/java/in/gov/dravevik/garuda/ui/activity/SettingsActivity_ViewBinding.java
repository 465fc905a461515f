/*
 * Connects SettingsActivity's annotated fields and its onClick method to the views in its layout.
 * The constructor finds the switch and each of the twelve radio buttons in source by id and casts
 * each one into the activity's field. It gives every radio button a listener that forwards the
 * click to target.onClick. Each radio button view is also kept in a field of its own, so unbind
 * can later detach its listener and drop both sets of references.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Set to null by unbind, and that null is what marks the binding as
   * already cleared.
   */
  public SettingsActivity target;

  /**
   * The radio button views are kept only so unbind can remove their listeners. The switch has no
   * such field because no listener is attached to it here.
   */
  public View rbEnglishView;

  public View rbHindiView;

  public View rbTamilView;

  public View rbBanglaView;

  public View rbAssameeseView;

  public View rb_teluguView;

  public View rb_punjabiView;

  public View rb_oriyaView;

  public View rb_malayalamView;

  public View rb_kannadaView;

  public View rb_gujaratiView;

  public View rb_marathiView;

  /**
   * Runs on the UI thread. If an id is missing from the layout the lookup fails, and the
   * description string names the field and method in that error.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The switch is only looked up and cast. Its click handling is set by the activity itself in
    // onCreate.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rb_english, "field 'rbEnglish' and method 'onClick'");
    target.rbEnglish = Utils.castView(view, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
    rbEnglishView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap calls onClick
    // once rather than restarting HomeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onClick uses its id to choose the language case.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_hindi, "field 'rbHindi' and method 'onClick'");
    target.rbHindi = Utils.castView(view, R.id.rb_hindi, "field 'rbHindi'", RadioButton.class);
    rbHindiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tamil, "field 'rbTamil' and method 'onClick'");
    target.rbTamil = Utils.castView(view, R.id.rb_tamil, "field 'rbTamil'", RadioButton.class);
    rbTamilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bangla, "field 'rbBangla' and method 'onClick'");
    target.rbBangla = Utils.castView(view, R.id.rb_bangla, "field 'rbBangla'", RadioButton.class);
    rbBanglaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_assameese, "field 'rbAssameese' and method 'onClick'");
    target.rbAssameese = Utils.castView(view, R.id.rb_assameese, "field 'rbAssameese'", RadioButton.class);
    rbAssameeseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_telugu, "field 'rb_telugu' and method 'onClick'");
    target.rb_telugu = Utils.castView(view, R.id.rb_telugu, "field 'rb_telugu'", RadioButton.class);
    rb_teluguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_punjabi, "field 'rb_punjabi' and method 'onClick'");
    target.rb_punjabi = Utils.castView(view, R.id.rb_punjabi, "field 'rb_punjabi'", RadioButton.class);
    rb_punjabiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_oriya, "field 'rb_oriya' and method 'onClick'");
    target.rb_oriya = Utils.castView(view, R.id.rb_oriya, "field 'rb_oriya'", RadioButton.class);
    rb_oriyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_malayalam, "field 'rb_malayalam' and method 'onClick'");
    target.rb_malayalam = Utils.castView(view, R.id.rb_malayalam, "field 'rb_malayalam'", RadioButton.class);
    rb_malayalamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_kannada, "field 'rb_kannada' and method 'onClick'");
    target.rb_kannada = Utils.castView(view, R.id.rb_kannada, "field 'rb_kannada'", RadioButton.class);
    rb_kannadaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gujarati, "field 'rb_gujarati' and method 'onClick'");
    target.rb_gujarati = Utils.castView(view, R.id.rb_gujarati, "field 'rb_gujarati'", RadioButton.class);
    rb_gujaratiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last of the twelve radio buttons. Each one gets the same lookup, cast and forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.rb_marathi, "field 'rb_marathi' and method 'onClick'");
    target.rb_marathi = Utils.castView(view, R.id.rb_marathi, "field 'rb_marathi'", RadioButton.class);
    rb_marathiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * May run only once. A second call throws IllegalStateException because target has already been
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so even if a later step fails, a repeated call still
    // throws rather than running again.
    this.target = null;

    // The activity's view fields are nulled so it no longer holds onto the layout's views after
    // unbinding.
    target.switchCompat = null;
    target.rbEnglish = null;
    target.rbHindi = null;
    target.rbTamil = null;
    target.rbBangla = null;
    target.rbAssameese = null;
    target.rb_telugu = null;
    target.rb_punjabi = null;
    target.rb_oriya = null;
    target.rb_malayalam = null;
    target.rb_kannada = null;
    target.rb_gujarati = null;
    target.rb_marathi = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view reference itself is cleared.
    rbEnglishView.setOnClickListener(null);
    rbEnglishView = null;
    rbHindiView.setOnClickListener(null);
    rbHindiView = null;
    rbTamilView.setOnClickListener(null);
    rbTamilView = null;
    rbBanglaView.setOnClickListener(null);
    rbBanglaView = null;
    rbAssameeseView.setOnClickListener(null);
    rbAssameeseView = null;
    rb_teluguView.setOnClickListener(null);
    rb_teluguView = null;
    rb_punjabiView.setOnClickListener(null);
    rb_punjabiView = null;
    rb_oriyaView.setOnClickListener(null);
    rb_oriyaView = null;
    rb_malayalamView.setOnClickListener(null);
    rb_malayalamView = null;
    rb_kannadaView.setOnClickListener(null);
    rb_kannadaView = null;
    rb_gujaratiView.setOnClickListener(null);
    rb_gujaratiView = null;
    rb_marathiView.setOnClickListener(null);
    rb_marathiView = null;
  }
}
