/*
 * onCreateView reads "index" and "OF" from the arguments. Entry 0 of the list is the one state the
 * screen fills from, the map round trip carries and the upload is built from. The index decides
 * which rows are visible and which of six update calls is made. A value outside 1 to 6 hides the
 * optional rows and sends nothing. Typed values live only in the TextViews until currentInfo
 * copies them into a new entry, which happens before leaving for the map and before uploading. A
 * picked photo is compressed and its path stored in entry 0, where localPhoto finds it for display
 * and upload.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.facilitiesModel.OtherFacilityInfo;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows and edits one of the polling station's other facilities: "OF" holds its list (first entry
 * shown; empty means a new one) and "index" its kind (1 police station, 2 bus stand, 3 fire station,
 * 4 fuel pump, 5 hospital, 6 parking). Text rows open an edit dialog, the photo row picks an image,
 * the GIS row opens MapFragment (id 18, which comes back here with the new position), and update
 * sends the facility to its booth endpoint.
 */
public class OtherFacilityFragment extends BaseFragment {

    /**
     * The request code onActivityResult checks to know the result comes from the image picker.
     */
    public static final int PICK_PHOTO = 101;
    /**
     * The order matches index values 1 to 6, so the header is FACILITY_NAMES[index - 1]; index 4
     * gives "Fuel Pump".
     */
    public static final String[] FACILITY_NAMES = {"Police Station", "Bus Stand", "Fire Station", "Fuel Pump", "Hospital", "Parking"};

    /** Assigned by OtherFacilityFragment_ViewBinding. */
    public RelativeLayout llFacilityFragment, rl_name, rl_contact, rl_phone, rl_emergency, rl_time, rl_type;
    public TextView tvGisLocation, tv_photo, tv_update, tv_name, tv_address, tv_header_contact, tv_contact, tv_phone,
            tv_time, tv_type, tv_headerName, tv_header_address;
    public Button btn_update;
    public ImageView iv_photo;
    public Switch switch_emergency;

    /**
     * Set in onAttach and cleared in onDetach, so the GIS click only works while the fragment is
     * attached.
     */
    public OnFragmentInteractionListener listener;
    /**
     * Only entry 0 is ever read or replaced.
     */
    public ArrayList<OtherFacilityInfo> facilityInfos;
    /**
     * Stays 0 when there are no arguments, which shows only the name and address rows and makes
     * update send nothing.
     */
    public int index;

    public static OtherFacilityFragment newInstance(int columnCount) {
        OtherFacilityFragment fragment = new OtherFacilityFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_facility, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            // getInt gives 0 when "index" is missing.
            index = args.getInt("index");
            facilityInfos = (ArrayList<OtherFacilityInfo>) args.getSerializable("OF");
        }
        // Covers both missing arguments and a missing "OF" entry.
        if (facilityInfos == null)
            facilityInfos = new ArrayList<>();
        // A new facility starts blank; MapFragment needs numeric coordinates to open.
        if (facilityInfos.isEmpty())
            facilityInfos.add(new OtherFacilityInfo(null, null, "", "", "", "", null, null, "0.0", "0.0", "", "", ""));
        OtherFacilityInfo info = facilityInfos.get(0);

        // Contact name and phone rows show for police station, fire station, fuel pump and
        // hospital; index 2 (bus stand) and 6 (parking) hide them, and their update calls send no
        // contact fields.
        int contactRows = (index == 1 || index == 3 || index == 4 || index == 5) ? View.VISIBLE : View.GONE;
        // Parking has no name row, and updateParking sends no name.
        rl_name.setVisibility(index == 6 ? View.GONE : View.VISIBLE);
        rl_contact.setVisibility(contactRows);
        rl_phone.setVisibility(contactRows);
        tv_header_contact.setVisibility(contactRows);
        // The emergency switch is shown only for hospitals, the only kind whose update sends it.
        rl_emergency.setVisibility(index == 5 ? View.VISIBLE : View.GONE);
        // Timings and fuel type are shown only for fuel pumps, the only kind whose update sends
        // them.
        rl_time.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        rl_type.setVisibility(index == 4 ? View.VISIBLE : View.GONE);

        // Out-of-range indexes get an empty header, and onStart later copies it as the title.
        tv_headerName.setText(index >= 1 && index <= 6 ? FACILITY_NAMES[index - 1] : "");
        tv_header_address.setText(info.getAddress());
        tv_header_contact.setText(info.getContactName());
        // Each call runs on freshly inflated views, so the text moved into the hint is the
        // layout's placeholder.
        show(tv_name, info.getName());
        show(tv_address, info.getAddress());
        show(tv_contact, info.getContactName());
        show(tv_phone, info.getContactNumber());
        show(tv_time, info.getTimings());
        show(tv_type, info.getFuel_types());
        String emergency = info.getEmergency_services();
        // "1", "yes" or "true" (any case) turns the switch on; anything else, null included,
        // leaves it off, and currentInfo writes back "1" or "0".
        switch_emergency.setChecked("1".equals(emergency) || "yes".equalsIgnoreCase(emergency) || "true".equalsIgnoreCase(emergency));
        // A new facility shows "0.0, 0.0" from the blank entry.
        tvGisLocation.setText("GIS Location: " + info.getLatitude() + ", " + info.getLongitude());
        File photo = localPhoto();
        // A photo picked on this screen wins over the stored thumbnail, so it still shows after
        // coming back from the map.
        Glide.with(this).load(photo != null ? photo : info.getThumbnail()).into(iv_photo);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the header set in onCreateView, which has run before onStart.
        getActivity().setTitle(tv_headerName.getText());
    }

    /** The layout's placeholder text ("Enter name"...) stays as the hint of an empty row. */
    public final void show(TextView textView, String value) {
        // editText later uses this hint as its dialog title.
        textView.setHint(textView.getText());
        textView.setText(value);
    }

    /** The photo picked on this screen, kept in the entry's photo name so it survives the map round trip. */
    public final File localPhoto() {
        String name = facilityInfos.get(0).getPhotoName();
        // Any name that is not an existing file on the device gives null, so only a photo picked
        // here is shown from disk or uploaded.
        return name != null && new File(name).isFile() ? new File(name) : null;
    }

    /** The shown entry with the values on screen (the model has no setters for them). */
    public final OtherFacilityInfo currentInfo() {
        OtherFacilityInfo info = facilityInfos.get(0);
        // The id, photo name, thumbnail and coordinates come from the stored entry; the second
        // field is always null and the switch becomes "1" or "0".
        return new OtherFacilityInfo(info.getId(), null, tv_name.getText().toString(), tv_address.getText().toString(),
                tv_contact.getText().toString(), tv_phone.getText().toString(), info.getPhotoName(), info.getThumbnail(),
                info.getLatitude(), info.getLongitude(), switch_emergency.isChecked() ? "1" : "0",
                tv_time.getText().toString(), tv_type.getText().toString());
    }

    @Override
    public void onClick(View view) {
        // Each text row opens an editor, phone rows with a phone keypad; the photo row, GIS row
        // and update controls have their own cases.
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.tv_address:
            case R.id.tv_contact:
            case R.id.tv_time:
            case R.id.tv_type:
                editText((TextView) view, InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.tv_phone:
                editText((TextView) view, InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.tv_photo:
                // The chosen image comes back in onActivityResult under PICK_PHOTO.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
                break;
            case R.id.tvGisLocation:
                // Screen values are saved into entry 0 first, so they are in the bundle handed on
                // for the map screen and come back with it.
                facilityInfos.set(0, currentInfo());
                Bundle bundle = new Bundle();
                bundle.putString("ScreenName", tv_headerName.getText().toString());
                bundle.putInt("index", index);
                bundle.putSerializable("OF", facilityInfos);
                listener.onListFragmentInteraction(18, bundle);
                break;
            case R.id.tv_update:
            case R.id.btn_update:
                updateFacility();
                break;
        }
    }

    public final void editText(final TextView target, int inputType) {
        final EditText editText = new EditText(getActivity());
        editText.setInputType(inputType);
        // The dialog starts from the current value; OK writes the trimmed text back, and cancel
        // leaves the row unchanged.
        editText.setText(target.getText());
        new AlertDialog.Builder(getActivity()).setTitle(target.getHint()).setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> target.setText(editText.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI is ignored.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                // The URI is turned into a file path and compressed; the stored absolute path is
                // what localPhoto checks later.
                File photo = Utils.getCompressed(getActivity(), Utils.getRealPathFromURI(data.getData(), getActivity()));
                facilityInfos.get(0).setPhotoName(photo.getAbsolutePath());
                Glide.with(this).load(photo).into(iv_photo);
            } catch (Exception e) {
                e.printStackTrace();
                showCustomToast("Could not read the selected photo");
            }
        }
    }

    public static RequestBody part(String value) {
        // A null becomes an empty text part, so every text field of the chosen call is still sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** Sends the facility to the booth endpoint of its kind; on success returns to the facilities screen. */
    public final void updateFacility() {
        OtherFacilityInfo info = currentInfo();
        String token = PreferenceHelper.getStringPreference(getActivity(), "token");
        RestClient restClient = ApiClient.getClient().create(RestClient.class);
        // A new facility has no id and sends an empty id part.
        RequestBody id = part(info.getId() == null ? "" : String.valueOf(info.getId()));
        RequestBody lat = part(info.getLatitude());
        RequestBody lng = part(info.getLongitude());
        File photo = localPhoto();
        // Retrofit leaves out a null part, so the image is sent only when one was picked here.
        MultipartBody.Part image = photo == null ? null
                : MultipartBody.Part.createFormData("image", photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo));
        Call<ResponseBody> call;
        // Each kind sends its own set of fields; a bus stand, for example, sends only name,
        // address, coordinates and image.
        switch (index) {
            case 1:
                call = restClient.updatePoliceStation("YOUR_BOOTH_API_KEY", token, id, part(info.getName()), part(info.getContactName()), part(info.getContactNumber()), part(info.getAddress()), lat, lng, image);
                break;
            case 2:
                call = restClient.updateBusStand("YOUR_BOOTH_API_KEY", token, id, part(info.getName()), part(info.getAddress()), lat, lng, image);
                break;
            case 3:
                call = restClient.updateFireStation("YOUR_BOOTH_API_KEY", token, id, part(info.getName()), part(info.getContactName()), part(info.getContactNumber()), part(info.getAddress()), lat, lng, image);
                break;
            case 4:
                call = restClient.updateFuelPump("YOUR_BOOTH_API_KEY", token, id, part(info.getName()), part(info.getContactName()), part(info.getContactNumber()), part(info.getAddress()), part(info.getTimings()), part(info.getFuel_types()), lat, lng, image);
                break;
            case 5:
                call = restClient.updateHospital("YOUR_BOOTH_API_KEY", token, id, part(info.getName()), part(info.getContactName()), part(info.getContactNumber()), part(info.getAddress()), part(info.getEmergency_services()), lat, lng, image);
                break;
            case 6:
                call = restClient.updateParking("YOUR_BOOTH_API_KEY", token, id, part(info.getAddress()), lat, lng, image);
                break;
            // An index outside 1 to 6 returns before the progress dialog, so nothing is sent and
            // nothing is shown.
            default:
                return;
        }
        // Both callbacks hide this dialog before anything else.
        showProgressDialog();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                try {
                    if (response.body() != null) {
                        // The server's message is shown whatever the code; only code 200 pops back
                        // to the previous screen.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        showSnackBar(llFacilityFragment, "" + jsonObject.optString("message"));
                        // optInt gives 0 when "code" is missing, so such a reply keeps the user on
                        // this screen.
                        if (jsonObject.optInt("code") == 200)
                            getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        // Retrofit leaves the body null for a non-2xx response, so server errors
                        // get this generic message.
                        showSnackBar(llFacilityFragment, "Problem in connecting the servers. Please try again.");
                    }
                } catch (Exception e) {
                    // A body that is not JSON lands here, and the screen stays as it was with no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                // Network failures and other failures of the call get the same message as a
                // missing body.
                showSnackBar(llFacilityFragment, "Problem in connecting the servers. Please try again.");
            }
        });
    }
}
