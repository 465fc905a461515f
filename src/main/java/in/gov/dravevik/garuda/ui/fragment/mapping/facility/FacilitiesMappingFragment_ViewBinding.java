/*
 * Connects a FacilitiesMappingFragment to the views of an inflated layout. The constructor finds
 * each view by resource id under the given root, casts it to the fragment field's widget type and
 * stores it in that field. It also attaches debounced click listeners, and all of them call the
 * fragment's single onClick(View). The fourteen clickable views are also kept in this object's own
 * fields, so that unbind can detach their listeners after it has cleared every fragment field.
 * unbind may run only once after construction has completed; a second call throws.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class FacilitiesMappingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. The constructor sets it; unbind reads it, nulls it, and
     * treats null as the sign that the bindings were already cleared.
     */
    public FacilitiesMappingFragment target;

    /**
     * The fourteen views that get a click listener are kept here because unbind needs each one to
     * detach its listener. The fragment has no field for tv_edit_address, and the fragment's own
     * button fields are nulled before the listeners are removed. Each is non-null once the
     * constructor returns.
     */
    public View viewBtnPsModify;
    public View viewBtnBusStandModify;
    public View viewBtnFireStationModify;
    public View viewBtnFuelPumpModify;
    public View viewBtnHelipadModify;
    public View viewBtnHospitalModify;
    public View viewBtnParkingModify;
    public View viewBtnPublicMeetingModify;
    public View viewIvEditLocation;
    public View viewIvEditAddress;
    public View viewIvAddPhoto;
    public View viewIvVerifyPhoto;
    public View viewTvUpdateFacility;
    public View viewTvEditAddress;

    /**
     * Runs on the main thread because it touches views and sets listeners. source must be the root
     * of a hierarchy holding every required id. A missing required view, or one of another type,
     * makes the lookup throw with the quoted description in the message. Fields assigned before
     * that point stay set. For example, if R.id.tv_pwd were absent, every field above it would
     * stay bound, and nothing after it, including the tv_update_facility listener, would be
     * attached.
     */
    @UiThread
    public FacilitiesMappingFragment_ViewBinding(final FacilitiesMappingFragment target, View source) {
        // Each anonymous listener below captures the final parameter, not this field. A listener
        // left in place would still reach the fragment after this field is cleared, which is why
        // unbind removes each one explicitly.
        this.target = target;

        // Scratch reference reused for each clickable view. It first holds the uncast view so the
        // listener can be set on it, then it is copied into the matching view field for unbind.
        View view;
        // Optional lookup: it yields null instead of throwing when the id is absent.
        // tv_total_electors, tick1, tick2 and tv_task are the only fields bound this way, so the
        // fragment must expect them to be null.
        target.tv_total_electors = Utils.findOptionalViewAsType(source, R.id.tv_total_electors, "field 'tv_total_electors'", TextView.class);
        target.tick1 = Utils.findOptionalViewAsType(source, R.id.tick1, "field 'tick1'", ImageView.class);
        target.tick2 = Utils.findOptionalViewAsType(source, R.id.tick2, "field 'tick2'", ImageView.class);
        // Required lookup: it finds the view under source and casts it to ImageView, and it throws
        // if either step fails. The quoted string is used only in that error message.
        target.iv_policeStation = Utils.findRequiredViewAsType(source, R.id.iv_policeStation, "field 'iv_policeStation'", ImageView.class);
        target.tv_policeStation = Utils.findRequiredViewAsType(source, R.id.tv_policeStation, "field 'tv_policeStation'", TextView.class);
        target.tv_policeStation_distance = Utils.findRequiredViewAsType(source, R.id.tv_policeStation_distance, "field 'tv_policeStation_distance'", TextView.class);
        // The description names both the field and onClick because this view backs a field and the
        // click binding. It is fetched uncast, so the listener is set on the same object that is
        // later saved for unbind.
        view = Utils.findRequiredView(source, R.id.btn_ps_modify, "field 'btn_ps_modify' and method 'onClick'");
        // castView checks the already-found view against Button, and a mismatch throws with this
        // id in the message. Changing the layout element to a different widget class requires
        // changing the field type too.
        target.btn_ps_modify = Utils.castView(view, R.id.btn_ps_modify, "field 'btn_ps_modify'", Button.class);
        // Saved so unbind can call setOnClickListener(null) on this exact view, even after the
        // fragment's btn_ps_modify field has been nulled.
        viewBtnPsModify = view;
        // DebouncingOnClickListener passes a click to doClick. It then ignores further clicks on
        // views using this listener type until a reset posted to the main thread has run, so a
        // fast double tap on this button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view routes here, so the fragment must tell sources apart by the
                // view passed in, here the btn_ps_modify view.
                target.onClick(v);
            }
        });
        // Each facility row repeats the police station pattern: an icon, a name text, a distance
        // text and a modify button wired to onClick. Adding a row means adding its lookups here,
        // its null assignments in unbind, and a view field plus listener removal for its button.
        target.iv_bus_stand = Utils.findRequiredViewAsType(source, R.id.iv_bus_stand, "field 'iv_bus_stand'", ImageView.class);
        target.tv_bus_stand = Utils.findRequiredViewAsType(source, R.id.tv_bus_stand, "field 'tv_bus_stand'", TextView.class);
        target.tv_bus_stand_distance = Utils.findRequiredViewAsType(source, R.id.tv_bus_stand_distance, "field 'tv_bus_stand_distance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bus_stand_modify, "field 'btn_bus_stand_modify' and method 'onClick'");
        target.btn_bus_stand_modify = Utils.castView(view, R.id.btn_bus_stand_modify, "field 'btn_bus_stand_modify'", Button.class);
        viewBtnBusStandModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // In every row only the modify button gets a listener. The icon and the two texts are
        // plain lookups, so taps on them never reach onClick through this class.
        target.iv_fireStation = Utils.findRequiredViewAsType(source, R.id.iv_fireStation, "field 'iv_fireStation'", ImageView.class);
        target.tv_fireStation = Utils.findRequiredViewAsType(source, R.id.tv_fireStation, "field 'tv_fireStation'", TextView.class);
        target.tv_fireStation_distance = Utils.findRequiredViewAsType(source, R.id.tv_fireStation_distance, "field 'tv_fireStation_distance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_fireStation_modify, "field 'btn_fireStation_modify' and method 'onClick'");
        target.btn_fireStation_modify = Utils.castView(view, R.id.btn_fireStation_modify, "field 'btn_fireStation_modify'", Button.class);
        viewBtnFireStationModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Ids mix styles across rows (iv_fireStation beside iv_fuel_pump), and each lookup must
        // use the exact id spelling declared in the layout resources, or the required lookup
        // throws.
        target.iv_fuel_pump = Utils.findRequiredViewAsType(source, R.id.iv_fuel_pump, "field 'iv_fuel_pump'", ImageView.class);
        target.tv_fuel_pump = Utils.findRequiredViewAsType(source, R.id.tv_fuel_pump, "field 'tv_fuel_pump'", TextView.class);
        target.tv_fuel_pump_distance = Utils.findRequiredViewAsType(source, R.id.tv_fuel_pump_distance, "field 'tv_fuel_pump_distance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_fuel_pump_modify, "field 'btn_fuel_pump_modify' and method 'onClick'");
        target.btn_fuel_pump_modify = Utils.castView(view, R.id.btn_fuel_pump_modify, "field 'btn_fuel_pump_modify'", Button.class);
        viewBtnFuelPumpModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_helipad = Utils.findRequiredViewAsType(source, R.id.iv_helipad, "field 'iv_helipad'", ImageView.class);
        target.tv_helipad = Utils.findRequiredViewAsType(source, R.id.tv_helipad, "field 'tv_helipad'", TextView.class);
        target.tv_helipad_distance = Utils.findRequiredViewAsType(source, R.id.tv_helipad_distance, "field 'tv_helipad_distance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_helipad_modify, "field 'btn_helipad_modify' and method 'onClick'");
        target.btn_helipad_modify = Utils.castView(view, R.id.btn_helipad_modify, "field 'btn_helipad_modify'", Button.class);
        viewBtnHelipadModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_hospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'iv_hospital'", ImageView.class);
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
        target.tv_hospital_distance = Utils.findRequiredViewAsType(source, R.id.tv_hospital_distance, "field 'tv_hospital_distance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_hospital_modify, "field 'btn_hospital_modify' and method 'onClick'");
        target.btn_hospital_modify = Utils.castView(view, R.id.btn_hospital_modify, "field 'btn_hospital_modify'", Button.class);
        viewBtnHospitalModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_parking = Utils.findRequiredViewAsType(source, R.id.iv_parking, "field 'iv_parking'", ImageView.class);
        target.tv_parking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'tv_parking'", TextView.class);
        target.tv_parking_distance = Utils.findRequiredViewAsType(source, R.id.tv_parking_distance, "field 'tv_parking_distance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_parking_modify, "field 'btn_parking_modify' and method 'onClick'");
        target.btn_parking_modify = Utils.castView(view, R.id.btn_parking_modify, "field 'btn_parking_modify'", Button.class);
        viewBtnParkingModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_public_meeting = Utils.findRequiredViewAsType(source, R.id.iv_public_meeting, "field 'iv_public_meeting'", ImageView.class);
        target.tv_public_meeting = Utils.findRequiredViewAsType(source, R.id.tv_public_meeting, "field 'tv_public_meeting'", TextView.class);
        target.tv_public_meeting_distance = Utils.findRequiredViewAsType(source, R.id.tv_public_meeting_distance, "field 'tv_public_meeting_distance'", TextView.class);
        // The public meeting button is the eighth and last modify button. Its view fills the last
        // of the btn fields declared at the top.
        view = Utils.findRequiredView(source, R.id.btn_public_meeting_modify, "field 'btn_public_meeting_modify' and method 'onClick'");
        target.btn_public_meeting_modify = Utils.castView(view, R.id.btn_public_meeting_modify, "field 'btn_public_meeting_modify'", Button.class);
        viewBtnPublicMeetingModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Optional like tv_total_electors: a layout without tv_task still binds, while every
        // following lookup still demands its view.
        target.tv_task = Utils.findOptionalViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
        target.tv_address_english = Utils.findRequiredViewAsType(source, R.id.tv_address_english, "field 'tv_address_english'", TextView.class);
        target.tv_address_hindi = Utils.findRequiredViewAsType(source, R.id.tv_address_hindi, "field 'tv_address_hindi'", TextView.class);
        target.pb_facilities = Utils.findRequiredViewAsType(source, R.id.pb_facilities, "field 'pb_facilities'", ProgressBar.class);
        target.tv_no_amf_emf = Utils.findRequiredViewAsType(source, R.id.tv_no_amf_emf, "field 'tv_no_amf_emf'", TextView.class);
        // Bound as the androidx NestedScrollView, so the layout element must be that class or a
        // subclass, or the cast inside the lookup throws.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // ll_task is bound as a RelativeLayout despite its prefix. The cast follows the field
        // type, so turning the layout element into a LinearLayout would throw here.
        target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", RelativeLayout.class);
        target.ll_other_facility = Utils.findRequiredViewAsType(source, R.id.ll_other_facility, "field 'll_other_facility'", LinearLayout.class);
        // The edit-location icon is an ImageView that also carries a debounced listener, so it
        // acts as a button whose click lands in the shared onClick.
        view = Utils.findRequiredView(source, R.id.ivEditLocation, "field 'ivEditLocation' and method 'onClick'");
        target.ivEditLocation = Utils.castView(view, R.id.ivEditLocation, "field 'ivEditLocation'", ImageView.class);
        viewIvEditLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivEditAddress and tv_edit_address below are two separate views, each with its own
        // listener into onClick. The fragment has to handle either id if both are meant to start
        // the same action.
        view = Utils.findRequiredView(source, R.id.ivEditAddress, "field 'ivEditAddress' and method 'onClick'");
        target.ivEditAddress = Utils.castView(view, R.id.ivEditAddress, "field 'ivEditAddress'", ImageView.class);
        viewIvEditAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The progress bar, frame and ViewPager of the photo area are bound as plain fields. This
        // class attaches no adapter or listener to them.
        target.pb_viewpager = Utils.findRequiredViewAsType(source, R.id.pb_viewpager, "field 'pb_viewpager'", ProgressBar.class);
        target.fl_viewpager = Utils.findRequiredViewAsType(source, R.id.fl_viewpager, "field 'fl_viewpager'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // iv_add_photo and iv_verify_photo share the debounce of every other bound view. A tap on
        // one immediately followed by a tap on another, before the posted reset runs, can drop the
        // second.
        view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'iv_add_photo' and method 'onClick'");
        target.iv_add_photo = Utils.castView(view, R.id.iv_add_photo, "field 'iv_add_photo'", ImageView.class);
        viewIvAddPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name sliderDotspanel differs from the resource id SliderDots. Renaming either
        // side must keep this pairing, since only this line links them.
        target.sliderDotspanel = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'sliderDotspanel'", LinearLayout.class);
        // Verify-photo icon: it is bound as an ImageView field and as a click source like the
        // add-photo icon.
        view = Utils.findRequiredView(source, R.id.iv_verify_photo, "field 'iv_verify_photo' and method 'onClick'");
        target.iv_verify_photo = Utils.castView(view, R.id.iv_verify_photo, "field 'iv_verify_photo'", ImageView.class);
        viewIvVerifyPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Four text views bound with no listeners; this class only makes them available to the
        // fragment.
        target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
        target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
        target.tv_others = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tv_others'", TextView.class);
        target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
        target.tv_latLng = Utils.findRequiredViewAsType(source, R.id.tv_latLng, "field 'tv_latLng'", TextView.class);
        // Each checklist item binds one RadioGroup and two RadioButtons, one named after the group
        // and one with the suffix 1. This class sets no checked state and adds no change listener;
        // the fragment reads or sets them through these fields.
        target.rg_ramp = Utils.findRequiredViewAsType(source, R.id.rg_ramp, "field 'rg_ramp'", RadioGroup.class);
        target.rb_ramp = Utils.findRequiredViewAsType(source, R.id.rb_ramp, "field 'rb_ramp'", RadioButton.class);
        target.rb_ramp1 = Utils.findRequiredViewAsType(source, R.id.rb_ramp1, "field 'rb_ramp1'", RadioButton.class);
        target.rg_drinking_water = Utils.findRequiredViewAsType(source, R.id.rg_drinking_water, "field 'rg_drinking_water'", RadioGroup.class);
        target.rb_drinking_water = Utils.findRequiredViewAsType(source, R.id.rb_drinking_water, "field 'rb_drinking_water'", RadioButton.class);
        target.rb_drinking_water1 = Utils.findRequiredViewAsType(source, R.id.rb_drinking_water1, "field 'rb_drinking_water1'", RadioButton.class);
        target.rg_furniture = Utils.findRequiredViewAsType(source, R.id.rg_furniture, "field 'rg_furniture'", RadioGroup.class);
        target.rb_furniture = Utils.findRequiredViewAsType(source, R.id.rb_furniture, "field 'rb_furniture'", RadioButton.class);
        target.rb_furniture1 = Utils.findRequiredViewAsType(source, R.id.rb_furniture1, "field 'rb_furniture1'", RadioButton.class);
        target.rg_light = Utils.findRequiredViewAsType(source, R.id.rg_light, "field 'rg_light'", RadioGroup.class);
        target.rb_light = Utils.findRequiredViewAsType(source, R.id.rb_light, "field 'rb_light'", RadioButton.class);
        target.rb_light1 = Utils.findRequiredViewAsType(source, R.id.rb_light1, "field 'rb_light1'", RadioButton.class);
        target.rg_help_desk = Utils.findRequiredViewAsType(source, R.id.rg_help_desk, "field 'rg_help_desk'", RadioGroup.class);
        target.rb_help_desk = Utils.findRequiredViewAsType(source, R.id.rb_help_desk, "field 'rb_help_desk'", RadioButton.class);
        target.rb_help_desk1 = Utils.findRequiredViewAsType(source, R.id.rb_help_desk1, "field 'rb_help_desk1'", RadioButton.class);
        target.rg_signage = Utils.findRequiredViewAsType(source, R.id.rg_signage, "field 'rg_signage'", RadioGroup.class);
        target.rb_signage = Utils.findRequiredViewAsType(source, R.id.rb_signage, "field 'rb_signage'", RadioButton.class);
        target.rb_signage1 = Utils.findRequiredViewAsType(source, R.id.rb_signage1, "field 'rb_signage1'", RadioButton.class);
        target.rg_toilet = Utils.findRequiredViewAsType(source, R.id.rg_toilet, "field 'rg_toilet'", RadioGroup.class);
        target.rb_toilet = Utils.findRequiredViewAsType(source, R.id.rb_toilet, "field 'rb_toilet'", RadioButton.class);
        target.rb_toilet1 = Utils.findRequiredViewAsType(source, R.id.rb_toilet1, "field 'rb_toilet1'", RadioButton.class);
        target.rg_building_quality = Utils.findRequiredViewAsType(source, R.id.rg_building_quality, "field 'rg_building_quality'", RadioGroup.class);
        target.rb_building_quality = Utils.findRequiredViewAsType(source, R.id.rb_building_quality, "field 'rb_building_quality'", RadioButton.class);
        target.rb_building_quality1 = Utils.findRequiredViewAsType(source, R.id.rb_building_quality1, "field 'rb_building_quality1'", RadioButton.class);
        target.rg_200m = Utils.findRequiredViewAsType(source, R.id.rg_200m, "field 'rg_200m'", RadioGroup.class);
        target.rb_200m = Utils.findRequiredViewAsType(source, R.id.rb_200m, "field 'rb_200m'", RadioButton.class);
        target.rb_200m1 = Utils.findRequiredViewAsType(source, R.id.rb_200m1, "field 'rb_200m1'", RadioButton.class);
        target.rg_dangerous = Utils.findRequiredViewAsType(source, R.id.rg_dangerous, "field 'rg_dangerous'", RadioGroup.class);
        target.rb_dangerous = Utils.findRequiredViewAsType(source, R.id.rb_dangerous, "field 'rb_dangerous'", RadioButton.class);
        target.rb_dangerous1 = Utils.findRequiredViewAsType(source, R.id.rb_dangerous1, "field 'rb_dangerous1'", RadioButton.class);
        target.rg_gov_building = Utils.findRequiredViewAsType(source, R.id.rg_gov_building, "field 'rg_gov_building'", RadioGroup.class);
        target.rb_gov_building = Utils.findRequiredViewAsType(source, R.id.rb_gov_building, "field 'rb_gov_building'", RadioButton.class);
        target.rb_gov_building1 = Utils.findRequiredViewAsType(source, R.id.rb_gov_building1, "field 'rb_gov_building1'", RadioButton.class);
        target.rg_religious = Utils.findRequiredViewAsType(source, R.id.rg_religious, "field 'rg_religious'", RadioGroup.class);
        target.rb_religious = Utils.findRequiredViewAsType(source, R.id.rb_religious, "field 'rb_religious'", RadioButton.class);
        target.rb_religious1 = Utils.findRequiredViewAsType(source, R.id.rb_religious1, "field 'rb_religious1'", RadioButton.class);
        target.rg_school = Utils.findRequiredViewAsType(source, R.id.rg_school, "field 'rg_school'", RadioGroup.class);
        target.rb_school = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rb_school'", RadioButton.class);
        target.rb_school1 = Utils.findRequiredViewAsType(source, R.id.rb_school1, "field 'rb_school1'", RadioButton.class);
        target.rg_ground_floor = Utils.findRequiredViewAsType(source, R.id.rg_ground_floor, "field 'rg_ground_floor'", RadioGroup.class);
        target.rb_ground_floor = Utils.findRequiredViewAsType(source, R.id.rb_ground_floor, "field 'rb_ground_floor'", RadioButton.class);
        target.rb_ground_floor1 = Utils.findRequiredViewAsType(source, R.id.rb_ground_floor1, "field 'rb_ground_floor1'", RadioButton.class);
        // The ids use the spelling seperate, and field and id must match it exactly for the
        // required lookup to succeed.
        target.rg_seperate_exit = Utils.findRequiredViewAsType(source, R.id.rg_seperate_exit, "field 'rg_seperate_exit'", RadioGroup.class);
        target.rb_seperate_exit = Utils.findRequiredViewAsType(source, R.id.rb_seperate_exit, "field 'rb_seperate_exit'", RadioButton.class);
        target.rb_seperate_exit1 = Utils.findRequiredViewAsType(source, R.id.rb_seperate_exit1, "field 'rb_seperate_exit1'", RadioButton.class);
        target.rg_20sqm = Utils.findRequiredViewAsType(source, R.id.rg_20sqm, "field 'rg_20sqm'", RadioGroup.class);
        target.rb_20sqm = Utils.findRequiredViewAsType(source, R.id.rb_20sqm, "field 'rb_20sqm'", RadioButton.class);
        target.rb_20sqm1 = Utils.findRequiredViewAsType(source, R.id.rb_20sqm1, "field 'rb_20sqm1'", RadioButton.class);
        target.rg_electricity = Utils.findRequiredViewAsType(source, R.id.rg_electricity, "field 'rg_electricity'", RadioGroup.class);
        target.rb_electricity = Utils.findRequiredViewAsType(source, R.id.rb_electricity, "field 'rb_electricity'", RadioButton.class);
        target.rb_electricity1 = Utils.findRequiredViewAsType(source, R.id.rb_electricity1, "field 'rb_electricity1'", RadioButton.class);
        target.rg_shelter = Utils.findRequiredViewAsType(source, R.id.rg_shelter, "field 'rg_shelter'", RadioGroup.class);
        target.rb_shelter = Utils.findRequiredViewAsType(source, R.id.rb_shelter, "field 'rb_shelter'", RadioButton.class);
        target.rb_shelter1 = Utils.findRequiredViewAsType(source, R.id.rb_shelter1, "field 'rb_shelter1'", RadioButton.class);
        target.rg_road = Utils.findRequiredViewAsType(source, R.id.rg_road, "field 'rg_road'", RadioGroup.class);
        target.rb_road = Utils.findRequiredViewAsType(source, R.id.rb_road, "field 'rb_road'", RadioButton.class);
        target.rb_road1 = Utils.findRequiredViewAsType(source, R.id.rb_road1, "field 'rb_road1'", RadioButton.class);
        target.rg_river = Utils.findRequiredViewAsType(source, R.id.rg_river, "field 'rg_river'", RadioGroup.class);
        target.rb_river = Utils.findRequiredViewAsType(source, R.id.rb_river, "field 'rb_river'", RadioButton.class);
        target.rb_river1 = Utils.findRequiredViewAsType(source, R.id.rb_river1, "field 'rb_river1'", RadioButton.class);
        target.rg_landline = Utils.findRequiredViewAsType(source, R.id.rg_landline, "field 'rg_landline'", RadioGroup.class);
        target.rb_landline = Utils.findRequiredViewAsType(source, R.id.rb_landline, "field 'rb_landline'", RadioButton.class);
        target.rb_landline1 = Utils.findRequiredViewAsType(source, R.id.rb_landline1, "field 'rb_landline1'", RadioButton.class);
        target.rg_mobile = Utils.findRequiredViewAsType(source, R.id.rg_mobile, "field 'rg_mobile'", RadioGroup.class);
        target.rb_mobile = Utils.findRequiredViewAsType(source, R.id.rb_mobile, "field 'rb_mobile'", RadioButton.class);
        target.rb_mobile1 = Utils.findRequiredViewAsType(source, R.id.rb_mobile1, "field 'rb_mobile1'", RadioButton.class);
        target.rg_internet = Utils.findRequiredViewAsType(source, R.id.rg_internet, "field 'rg_internet'", RadioGroup.class);
        target.rb_internet = Utils.findRequiredViewAsType(source, R.id.rb_internet, "field 'rb_internet'", RadioButton.class);
        target.rb_internet1 = Utils.findRequiredViewAsType(source, R.id.rb_internet1, "field 'rb_internet1'", RadioButton.class);
        target.rg_insurgency = Utils.findRequiredViewAsType(source, R.id.rg_insurgency, "field 'rg_insurgency'", RadioGroup.class);
        target.rb_insurgency = Utils.findRequiredViewAsType(source, R.id.rb_insurgency, "field 'rb_insurgency'", RadioButton.class);
        target.rb_insurgency1 = Utils.findRequiredViewAsType(source, R.id.rb_insurgency1, "field 'rb_insurgency1'", RadioButton.class);
        target.rg_forest = Utils.findRequiredViewAsType(source, R.id.rg_forest, "field 'rg_forest'", RadioGroup.class);
        target.rb_forest = Utils.findRequiredViewAsType(source, R.id.rb_forest, "field 'rb_forest'", RadioButton.class);
        target.rb_forest1 = Utils.findRequiredViewAsType(source, R.id.rb_forest1, "field 'rb_forest1'", RadioButton.class);
        target.rg_critical = Utils.findRequiredViewAsType(source, R.id.rg_critical, "field 'rg_critical'", RadioGroup.class);
        target.rb_critical = Utils.findRequiredViewAsType(source, R.id.rb_critical, "field 'rb_critical'", RadioButton.class);
        target.rb_critical1 = Utils.findRequiredViewAsType(source, R.id.rb_critical1, "field 'rb_critical1'", RadioButton.class);
        target.rg_sensitive = Utils.findRequiredViewAsType(source, R.id.rg_sensitive, "field 'rg_sensitive'", RadioGroup.class);
        target.rb_sensitive = Utils.findRequiredViewAsType(source, R.id.rb_sensitive, "field 'rb_sensitive'", RadioButton.class);
        target.rb_sensitive1 = Utils.findRequiredViewAsType(source, R.id.rb_sensitive1, "field 'rb_sensitive1'", RadioButton.class);
        // tv_update_facility is a TextView that carries a click listener, so it works as a
        // tappable control whose debounced click reaches onClick like the buttons.
        view = Utils.findRequiredView(source, R.id.tv_update_facility, "field 'tv_update_facility' and method 'onClick'");
        // Cast to TextView rather than Button, so the layout element may be any TextView subclass.
        target.tv_update_facility = Utils.castView(view, R.id.tv_update_facility, "field 'tv_update_facility'", TextView.class);
        viewTvUpdateFacility = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last two plain field bindings, with no listener.
        target.tv_updated_dt = Utils.findRequiredViewAsType(source, R.id.tv_updated_dt, "field 'tv_updated_dt'", TextView.class);
        target.tv_ps_view = Utils.findRequiredViewAsType(source, R.id.tv_ps_view, "field 'tv_ps_view'", TextView.class);
        // The description names only the method: the fragment has no field for tv_edit_address, so
        // the view stays uncast and is reachable only through viewTvEditAddress.
        view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onClick'");
        viewTvEditAddress = view;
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
        // Copied to a local so the field can be cleared first while the fragment is still
        // reachable for the null assignments.
        FacilitiesMappingFragment target = this.target;
        // target is null only after an earlier unbind, so a repeat call fails here with a clear
        // message rather than later with a NullPointerException on viewBtnPsModify.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so this object drops its hold on the fragment even if
        // a later step throws.
        this.target = null;

        // Every field the constructor assigned is nulled, including the four optional ones that
        // may already be null. The fragment then keeps no view references after its layout is
        // dropped.
        target.tv_total_electors = null;
        target.tick1 = null;
        target.tick2 = null;
        target.iv_policeStation = null;
        target.tv_policeStation = null;
        target.tv_policeStation_distance = null;
        target.btn_ps_modify = null;
        target.iv_bus_stand = null;
        target.tv_bus_stand = null;
        target.tv_bus_stand_distance = null;
        target.btn_bus_stand_modify = null;
        target.iv_fireStation = null;
        target.tv_fireStation = null;
        target.tv_fireStation_distance = null;
        target.btn_fireStation_modify = null;
        target.iv_fuel_pump = null;
        target.tv_fuel_pump = null;
        target.tv_fuel_pump_distance = null;
        target.btn_fuel_pump_modify = null;
        target.iv_helipad = null;
        target.tv_helipad = null;
        target.tv_helipad_distance = null;
        target.btn_helipad_modify = null;
        target.iv_hospital = null;
        target.tv_hospital = null;
        target.tv_hospital_distance = null;
        target.btn_hospital_modify = null;
        target.iv_parking = null;
        target.tv_parking = null;
        target.tv_parking_distance = null;
        target.btn_parking_modify = null;
        target.iv_public_meeting = null;
        target.tv_public_meeting = null;
        target.tv_public_meeting_distance = null;
        target.btn_public_meeting_modify = null;
        target.tv_task = null;
        target.tv_address_english = null;
        target.tv_address_hindi = null;
        target.pb_facilities = null;
        target.tv_no_amf_emf = null;
        target.nestedScrollView = null;
        target.ll_task = null;
        target.ll_other_facility = null;
        // The edit icons and photo icons are nulled here as fields. Their listeners are removed
        // further down through this object's own view references, which stay valid after these
        // lines.
        target.ivEditLocation = null;
        target.ivEditAddress = null;
        target.pb_viewpager = null;
        target.fl_viewpager = null;
        target.viewPager = null;
        target.iv_add_photo = null;
        target.sliderDotspanel = null;
        target.iv_verify_photo = null;
        target.tv_male = null;
        target.tv_female = null;
        target.tv_others = null;
        target.tv_pwd = null;
        target.tv_latLng = null;
        // The checklist groups and their two buttons are nulled in the same order they were bound,
        // so a new item needs its three lines added in both places.
        target.rg_ramp = null;
        target.rb_ramp = null;
        target.rb_ramp1 = null;
        target.rg_drinking_water = null;
        target.rb_drinking_water = null;
        target.rb_drinking_water1 = null;
        target.rg_furniture = null;
        target.rb_furniture = null;
        target.rb_furniture1 = null;
        target.rg_light = null;
        target.rb_light = null;
        target.rb_light1 = null;
        target.rg_help_desk = null;
        target.rb_help_desk = null;
        target.rb_help_desk1 = null;
        target.rg_signage = null;
        target.rb_signage = null;
        target.rb_signage1 = null;
        target.rg_toilet = null;
        target.rb_toilet = null;
        target.rb_toilet1 = null;
        target.rg_building_quality = null;
        target.rb_building_quality = null;
        target.rb_building_quality1 = null;
        target.rg_200m = null;
        target.rb_200m = null;
        target.rb_200m1 = null;
        target.rg_dangerous = null;
        target.rb_dangerous = null;
        target.rb_dangerous1 = null;
        target.rg_gov_building = null;
        target.rb_gov_building = null;
        target.rb_gov_building1 = null;
        target.rg_religious = null;
        target.rb_religious = null;
        target.rb_religious1 = null;
        target.rg_school = null;
        target.rb_school = null;
        target.rb_school1 = null;
        target.rg_ground_floor = null;
        target.rb_ground_floor = null;
        target.rb_ground_floor1 = null;
        target.rg_seperate_exit = null;
        target.rb_seperate_exit = null;
        target.rb_seperate_exit1 = null;
        target.rg_20sqm = null;
        target.rb_20sqm = null;
        target.rb_20sqm1 = null;
        target.rg_electricity = null;
        target.rb_electricity = null;
        target.rb_electricity1 = null;
        target.rg_shelter = null;
        target.rb_shelter = null;
        target.rb_shelter1 = null;
        target.rg_road = null;
        target.rb_road = null;
        target.rb_road1 = null;
        target.rg_river = null;
        target.rb_river = null;
        target.rb_river1 = null;
        target.rg_landline = null;
        target.rb_landline = null;
        target.rb_landline1 = null;
        target.rg_mobile = null;
        target.rb_mobile = null;
        target.rb_mobile1 = null;
        target.rg_internet = null;
        target.rb_internet = null;
        target.rb_internet1 = null;
        target.rg_insurgency = null;
        target.rb_insurgency = null;
        target.rb_insurgency1 = null;
        target.rg_forest = null;
        target.rb_forest = null;
        target.rb_forest1 = null;
        target.rg_critical = null;
        target.rb_critical = null;
        target.rb_critical1 = null;
        target.rg_sensitive = null;
        target.rb_sensitive = null;
        target.rb_sensitive1 = null;
        target.tv_update_facility = null;
        target.tv_updated_dt = null;
        target.tv_ps_view = null;

        // Listener removal comes after the fields are cleared. Every one of these views came from
        // a required lookup, so none is null if the constructor completed. Detaching drops each
        // listener's captured reference to the fragment.
        viewBtnPsModify.setOnClickListener(null);
        viewBtnPsModify = null;
        viewBtnBusStandModify.setOnClickListener(null);
        viewBtnBusStandModify = null;
        viewBtnFireStationModify.setOnClickListener(null);
        viewBtnFireStationModify = null;
        viewBtnFuelPumpModify.setOnClickListener(null);
        viewBtnFuelPumpModify = null;
        viewBtnHelipadModify.setOnClickListener(null);
        viewBtnHelipadModify = null;
        viewBtnHospitalModify.setOnClickListener(null);
        viewBtnHospitalModify = null;
        viewBtnParkingModify.setOnClickListener(null);
        viewBtnParkingModify = null;
        viewBtnPublicMeetingModify.setOnClickListener(null);
        viewBtnPublicMeetingModify = null;
        viewIvEditLocation.setOnClickListener(null);
        viewIvEditLocation = null;
        viewIvEditAddress.setOnClickListener(null);
        viewIvEditAddress = null;
        viewIvAddPhoto.setOnClickListener(null);
        viewIvAddPhoto = null;
        viewIvVerifyPhoto.setOnClickListener(null);
        viewIvVerifyPhoto = null;
        viewTvUpdateFacility.setOnClickListener(null);
        viewTvUpdateFacility = null;
        // tv_edit_address is referenced only through this field, so this is the one place its
        // listener is removed.
        viewTvEditAddress.setOnClickListener(null);
        viewTvEditAddress = null;
    }
}
