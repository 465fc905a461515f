/*
 * Shows one elector record, passed in through the fragment arguments, and lets the user link it to
 * a building or delink it. Linking builds a LinkedElectorsDataModel from the record and stores it
 * through ElectorsViewModel. It tells the host activity with code 15, then uploads the record as a
 * parent or a family member when a network is available; a server "ok" marks the stored row
 * synced. Delinking marks the stored row, tells the host, and sends a delink request; a server
 * "ok" deletes the row. The lifecycle order matters: onAttach sets the listener, onCreate reads
 * the arguments, and onCreateView binds the views and then calls init, which picks the button's
 * mode.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment showing the details of an elector and linking or delinking it to a building.
 */
public class ElectorsDetailFragment extends BaseFragment {

    /**
     * onCreate reads this key, but newInstance never stores it. Bundle.getInt therefore returns 0
     * and overwrites the field's default of 1.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_BUILDING_ID = "buildingId";
    private static final String ARG_PARENT_EPIC = "parentEpic";
    private static final String ARG_FLOOR_NO = "floorNo";
    private static final String ARG_UNIT_NO = "unitNo";
    /**
     * Key under which newInstance stores the ElectorsList as a Serializable, read back in
     * onCreate.
     */
    private static final String ARG_ELECTOR_DETAILS = "arg_electoralsearchresponse_doc";
    //The listener implemented by the hosting activity
    public OnFragmentInteractionListener listener;
    /**
     * These views are injected by ButterKnife.bind in onCreateView, so they are null until then.
     * init and onClick both depend on that binding.
     */
    @BindView(R.id.tv_already_linked)
    public TextView tv_already_linked;
    @BindView(R.id.tv_epic)
    public TextView tv_epic;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_gender)
    public TextView tv_gender;
    @BindView(R.id.tv_father_husband)
    public TextView tv_father_husband;
    @BindView(R.id.tv_part_no)
    public TextView tv_part_no;
    @BindView(R.id.tv_serial_no)
    public TextView tv_serial_no;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.btn_link_elector)
    public Button btn_link_elector;
    /**
     * Created in init through ViewModelProvider scoped to this fragment. Every database read and
     * write in this class goes through it.
     */
    public ElectorsViewModel viewModel;
    /**
     * Fetched in onCreateView and used only for the analytics log calls. Those calls sit in try
     * blocks that swallow any exception, so a null user does not stop linking.
     */
    public UserDetail loggedUser;
    public int sectionNumber;
    public int columnCount = 1;
    /**
     * buildingId is the target building from the arguments. linkedBuildingId stays null until the
     * LiveData observer in init reports the building an already linked EPIC belongs to; tapping
     * tv_already_linked opens it.
     */
    public String buildingId, linkedBuildingId;
    /**
     * An empty parentEpic marks the elector as a parent, and the link and upload branches key on
     * this. createdAt is stamped once in onCreateView and reused for every link built on this
     * screen.
     */
    public String parentEpic = "", createdAt;
    /**
     * For a family member these come straight from the arguments; for a parent the link dialog
     * replaces them with user input.
     */
    public int floorNo = 0;
    public String unitNo = "";

    /**
     * electorsList is the source record for display and for the model. linkedElector is rebuilt
     * from scratch on each press of the link button.
     */
    public ElectorsList electorsList;
    public LinkedElectorsDataModel linkedElector;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ElectorsDetailFragment() {
    }

    /**
     * Packs every value into the arguments Bundle, which survives fragment recreation, instead of
     * into fields.
     */
    public static ElectorsDetailFragment newInstance(int sectionNumber, ElectorsList electorsList, String buildingId, String parentEpic, int floorNo, String unitNo) {
        ElectorsDetailFragment fragment = new ElectorsDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_BUILDING_ID, buildingId);
        args.putString(ARG_PARENT_EPIC, parentEpic);
        args.putInt(ARG_FLOOR_NO, floorNo);
        args.putString(ARG_UNIT_NO, unitNo);
        args.putSerializable(ARG_ELECTOR_DETAILS, electorsList);
        fragment.setArguments(args);
        return fragment;
    }

    /*
    @param linkedElector it is the LinkedElectorsDataModel object
    showing the dialog to input the floor no. and the unit no. to link the
    elector
    */
    public final void showLinkDialog(final LinkedElectorsDataModel linkedElector) {
        //Creating the dialog and setting the layout to show the floor and unit no.
        final Dialog dialog = new Dialog(getActivity());
        // The title bar is removed before setContentView so the custom layout fills the whole
        // dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
        final View dialogLayout = mLayoutInflater.inflate(R.layout.dialog_floor, null);
        dialog.setContentView(dialogLayout);
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        // The dialog's current attributes are copied first, so only width and height change and
        // the other window settings are kept.
        lParams.copyFrom(dialog.getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lParams);
        dialog.show();

        // The views are looked up on the dialog, because they live in the inflated dialog_floor
        // layout and not in the fragment's view.
        final EditText etFloor = dialog.findViewById(R.id.et_floor_no);
        final EditText etUnit = dialog.findViewById(R.id.et_unit_no);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);

        // "No" only closes the dialog, and nothing is stored.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields are required, and trim makes a whitespace-only entry count as empty.
                // On failure the dialog stays open.
                if (TextUtils.isEmpty(etFloor.getText().toString().trim()) || TextUtils.isEmpty(etUnit.getText().toString().trim())) {
                    // The Snackbar is anchored to the dialog layout so the message appears inside
                    // the still-open dialog.
                    Snackbar.make(dialogLayout, "Please enter Floor No. and Unit No.", Snackbar.LENGTH_LONG).show();
                } else {
                    // The dialog is closed before the model is filled in and stored. Later errors
                    // are therefore shown on the activity's root view.
                    dialog.cancel();
                    /*Forming the LinkedElectorsDatamodel Object
                     */
                    linkedElector.setFloorNo(Integer.parseInt(etFloor.getText().toString().trim()));
                    linkedElector.setUnitNo(etUnit.getText().toString().trim());
                    // The analytics event is best effort; any exception, including a null
                    // loggedUser, is ignored so that linking still goes ahead.
                    try {
                        ((AppController) getActivity().getApplication()).
                                logFirebaseData("username",
                                        loggedUser.getMobileNumber(), "link_elector");
                    } catch (Exception e) {
                    }
                    //inserting in the database
                    long row = viewModel.insertLinked(linkedElector);
                    // The returned row value is logged; the check below treats -1 as a failed
                    // insert.
                    Log.i("Row", String.valueOf(row));

                    // On success the host is told first, with code 15 and the building id, and
                    // then the upload starts. The upload runs only if a network is available at
                    // this moment, and no branch here starts it later.
                    if (row != -1L) {
                        //Showing a message to the user
                        String text = getActivity().getResources().getString(R.string.text_linked_elector);
                        // Showing the details of the building
                        Bundle arg = new Bundle();
                        // The host reads "Message" and "BuildingDetail" from this Bundle under
                        // action code 15. The same shape is used after a link, a delink and a tap
                        // on the linked-building text.
                        arg.putString("Message", text);
                        arg.putString("BuildingDetail", buildingId);
                        listener.onListFragmentInteraction(15, arg);
                        //checking the network and sending the details of the electors to the server
                        if (Utils.isNetworkAvailable(getActivity()))
                            new LinkSyncTask(linkedElector).execute();
                    } else {
                        // The dialog is already cancelled at this point, so the error goes to the
                        // activity's root view.
                        showSnackBar(getActivity().getWindow().getDecorView().
                                        getRootView(),
                                getActivity().getResources().getString(R.string.error_elector_not_linked));
                    }
                }
            }
        });
    }

    /**
     * Runs the count query on a new thread and joins it, so the caller blocks until the count is
     * known. It returns true only for a count of 0; for example, a count of 2 gives false. If the
     * join is interrupted, the counter may still hold its initial 0, and the EPIC is then reported
     * as unlinked.
     */
    public final boolean isEpicUnlinked(final String epic) {
        final AtomicInteger epicCount = new AtomicInteger();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                epicCount.set(viewModel.getEpicCount(epic));
            }
        });
        // Maximum priority is requested because the calling thread waits on join for this result.
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (epicCount.get() > 0)
            return false;
        else
            return true;
    }

    /**
     * Uses the same blocking thread-and-join pattern as isEpicUnlinked, but counts the rows that
     * have this elector's EPIC as their parent. It returns true when the count is above 0, for
     * example 1.
     */
    public final boolean hasChildren() {
        final AtomicInteger epicCount = new AtomicInteger();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                epicCount.set(viewModel.getChildCount(electorsList.getEPIC_NO()));
            }
        });
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (epicCount.get() > 0)
            return true;
        else
            return false;
    }

    /**
     * A yes/no confirmation. It reuses the dialog_search_other_part layout and swaps in the delink
     * message text.
     */
    public final void showDelinkDialog(final LinkedElectorsDataModel linkedElector) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
        final View dialogLayout = mLayoutInflater.inflate(R.layout.dialog_search_other_part, null);
        dialog.setContentView(dialogLayout);
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        lParams.copyFrom(dialog.getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lParams);
        dialog.show();

        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        tvMessage.setText(getActivity().getResources().getString(R.string.text_confirm_delink));

        // "No" closes the dialog and leaves the stored row untouched.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same best-effort analytics call as in linking; its failures are ignored.
                try {
                    ((AppController) getActivity().getApplication()).
                            logFirebaseData("username",
                                    loggedUser.getMobileNumber(), "delink_elector");
                } catch (Exception e) {
                }
                dialog.cancel();
                // The stored row is only marked delinked here. It is deleted later in
                // sendDelinkRequest, and only if the server answers ok. Offline, the row stays in
                // the table with delinkstatus true.
                linkedElector.setDelinkstatus(true);
                // updateLinked writes the delinkstatus flag to the row identified by the model,
                // which comes from viewModel.getLinkedElector in onClick. When the result is -1,
                // no message is shown.
                long row = viewModel.updateLinked(linkedElector);
                if (row != -1L) {
                    String text = getActivity().getResources().getString(R.string.text_delinked_elector);
                    Bundle arg = new Bundle();
                    arg.putString("Message", text);
                    arg.putString("BuildingDetail", buildingId);
                    listener.onListFragmentInteraction(15, arg);
                    // Only tried when a network is available now. Offline, the row keeps
                    // delinkstatus true and stays in the table.
                    if (Utils.isNetworkAvailable(getActivity()))
                        new DelinkSyncTask(linkedElector).execute();
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind because it writes to bound views. It fills the details and
     * then decides whether the button links or delinks.
     */
    public final void init() {
        viewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);
        tv_epic.setText(electorsList.getEPIC_NO());
        // First and last names are joined with one space; the same string is stored as the model's
        // name in onClick.
        tv_name.setText(electorsList.getFM_NAME_EN() + " " + electorsList.getLASTNAME_EN());
        tv_age.setText(electorsList.getAGE());
        tv_gender.setText(electorsList.getGENDER());
        tv_father_husband.setText(electorsList.getRLN_FM_NM_EN());
        tv_part_no.setText(electorsList.getPART_NO());
        tv_serial_no.setText(electorsList.getSLNO_INPART());
        tv_address.setText(electorsList.getADDRESS());

        // The button text doubles as the mode flag. onClick compares it with these same two string
        // resources to choose between linking and delinking.
        if (isEpicUnlinked(electorsList.getEPIC_NO())) {
            tv_already_linked.setText("");
            btn_link_elector.setText(getResources().getString(R.string.text_link_elector));
            btn_link_elector.setBackgroundColor(getResources().getColor(R.color.colorYellow));
        } else {
            // The observer is tied to the view lifecycle, so it stops with the view.
            // linkedBuildingId is set only when it fires.
            viewModel.getBuildingId(electorsList.getEPIC_NO()).observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(@Nullable final String buildingId) {
                    linkedBuildingId = buildingId;
                    // The underline marks the text as tappable; the tap is handled in onClick
                    // through tv_already_linked.
                    SpannableString content = new SpannableString("Already linked to the Building ID : " + buildingId);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    tv_already_linked.setText(content);
                }
            });
            btn_link_elector.setText(getResources().getString(R.string.text_delink_elector));
            btn_link_elector.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDarkGrey));
        }
    }

    /**
     * Builds the delink payload by role. A parent sends its own EPIC as parent_epic_no and an
     * empty family_epic_no. A family member, for example one with EPIC "B" under parent "A", sends
     * parent_epic_no "A" and family_epic_no "B".
     */
    public final void sendDelinkRequest(final LinkedElectorsDataModel linkedElector1) {
        try {

            JSONObject data = new JSONObject();
            data.put("building_id", linkedElector1.getBuildingId());
            if (TextUtils.isEmpty(linkedElector1.getParentEpic())) {
                data.put("parent_epic_no", linkedElector1.getEpicNo());
                data.put("family_epic_no", "");
            } else {
                data.put("parent_epic_no", linkedElector1.getParentEpic());
                data.put("family_epic_no", linkedElector1.getEpicNo());
            }

            // The JSON text goes out as the raw request body with the application/json media type.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    data.toString());

            // enqueue returns at once; the result arrives later in the Callback, which Retrofit
            // delivers on the Android main thread.
            Call<ResponseBody> call = ApiClient.getZipprClient().create(RestClient.class).deLinkElector("YOUR_ZIPPR_API_KEY", body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        // Every path in onResponse, the catch block and onFailure hides the
                        // progress dialog.
                        hideProgressDialog();

                        // Retrofit leaves body() null for non-2xx responses, so in that case
                        // nothing is deleted and the row keeps delinkstatus true.
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A missing or non-boolean "ok" throws JSONException, which the catch
                            // below only logs.
                            boolean image_uploaded = jsonObject.getBoolean("ok");
                            // The local row is deleted only after the server confirms; a false
                            // "ok" leaves it marked.
                            if (image_uploaded)
                                viewModel.deleteLinkedElector(linkedElector1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } catch (JSONException e) {
            // A failure while building the JSON is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Uploads a family member. Its own fields go in the nested family_epic_obj, and the link data
     * sits at the top level with the parent's EPIC as the plain string parent_epic.
     */
    public final void uploadChildDetail(final LinkedElectorsDataModel linkedElector1) {
        try {

            JSONObject familyEpicObj = new JSONObject();
            familyEpicObj.put("epic_no", linkedElector1.getEpicNo());
            // part, section and age are stored as strings and parsed to int here. A non-numeric
            // value throws NumberFormatException, which the JSONException catch does not handle.
            // It reaches LinkSyncTask, which catches it and records succeeded false.
            familyEpicObj.put("part", Integer.parseInt(linkedElector1.getPart()));
            familyEpicObj.put("section", Integer.parseInt(linkedElector1.getSection()));
            familyEpicObj.put("serial_no", linkedElector1.getSerial_no());
            familyEpicObj.put("name", linkedElector1.getName());
            familyEpicObj.put("father_husband_name", linkedElector1.getFatherHusbandName());
            familyEpicObj.put("age", Integer.parseInt(linkedElector1.getAge()));
            familyEpicObj.put("gender", linkedElector1.getGender());
            familyEpicObj.put("blo_id", linkedElector1.getBloId());

            JSONObject data = new JSONObject();
            data.put("building_id", linkedElector1.getBuildingId());
            data.put("state", linkedElector1.getState());
            data.put("assembly_constituency", linkedElector1.getAssemblyConstituency());
            data.put("address", linkedElector1.getAddress());
            // floor_no goes out as an int, taken from the dialog or the arguments.
            data.put("floor_no", linkedElector1.getFloorNo());
            data.put("unit_no", linkedElector1.getUnitNo());
            data.put("parent_epic", linkedElector1.getParentEpic());
            data.put("family_epic_obj", familyEpicObj);

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    data.toString());

            // An asynchronous call like the delink request; the server's "ok" flag decides the
            // sync update.
            Call<ResponseBody> call = ApiClient.getZipprClient().create(RestClient.class).sendChildDetail("YOUR_ZIPPR_API_KEY", body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        hideProgressDialog();

                        // As in delinking, a null body means no change to the stored row.
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            boolean detail_uploaded = jsonObject.getBoolean("ok");
                            if (detail_uploaded) {
                                // The fragment's linkedElector field receives the id of the
                                // uploaded model and syncstatus true, and is then written back.
                                // From onClick both are the same object.
                                linkedElector.setId(linkedElector1.getId());
                                linkedElector.setSyncstatus(true);
                                viewModel.updateLinked(linkedElector);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a parent. Its fields go in the nested parent_epic_obj, and no parent_epic key is
     * sent, unlike uploadChildDetail.
     */
    public final void uploadParentDetail(final LinkedElectorsDataModel linkedElector1) {
        try {

            JSONObject data1 = new JSONObject();
            data1.put("epic_no", linkedElector1.getEpicNo());
            // The same int parsing as in uploadChildDetail, with the same NumberFormatException
            // path into LinkSyncTask.
            data1.put("part", Integer.parseInt(linkedElector1.getPart()));
            data1.put("section", Integer.parseInt(linkedElector1.getSection()));
            data1.put("serial_no", linkedElector1.getSerial_no());
            data1.put("name", linkedElector1.getName());
            data1.put("father_husband_name", linkedElector1.getFatherHusbandName());
            data1.put("age", Integer.parseInt(linkedElector1.getAge()));
            data1.put("gender", linkedElector1.getGender());
            data1.put("blo_id", linkedElector1.getBloId());

            JSONObject data = new JSONObject();
            data.put("building_id", linkedElector1.getBuildingId());
            data.put("state", linkedElector1.getState());
            data.put("assembly_constituency", linkedElector1.getAssemblyConstituency());
            data.put("address", linkedElector1.getAddress());
            data.put("floor_no", linkedElector1.getFloorNo());
            data.put("unit_no", linkedElector1.getUnitNo());
            data.put("parent_epic_obj", data1);

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    data.toString());

            // Sent to a separate sendParentDetail endpoint; the response handling matches
            // uploadChildDetail.
            Call<ResponseBody> call = ApiClient.getZipprClient().create(RestClient.class).sendParentDetail("YOUR_ZIPPR_API_KEY", body);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        hideProgressDialog();

                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            boolean detail_uploaded = jsonObject.getBoolean("ok");
                            // When "ok" is true the row is marked synced, and otherwise it is left
                            // unchanged.
                            if (detail_uploaded) {
                                linkedElector.setId(linkedElector1.getId());
                                linkedElector.setSyncstatus(true);
                                viewModel.updateLinked(linkedElector);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown instead of the delink confirmation when hasChildren is true. It has a single OK
     * button, and closing it changes nothing.
     */
    public final void showParentDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
        final View dialogLayout = mLayoutInflater.inflate(R.layout.dialog_search_other_part, null);
        dialog.setContentView(dialogLayout);
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        lParams.copyFrom(dialog.getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lParams);
        dialog.show();

        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnYes.setText("OK");
        // "No" is hidden, so OK is the only way to close the dialog except dismissing it from
        // outside.
        btnNo.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.text_parent));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; any other host gets a
     * RuntimeException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    /**
     * ButterKnife routes taps on both bound views to this method, and the view id selects the
     * branch.
     */
    @Override
    @OnClick({R.id.btn_link_elector, R.id.tv_already_linked})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link_elector:
                // The stored "user_id" preference is recorded as the model's blo_id.
                String userId = PreferenceHelper.getStringPreference(getActivity(), "user_id");
                // A new model is built on every press from the record and the argument values. The
                // delink branch does not use it and loads the stored row instead.
                linkedElector = new LinkedElectorsDataModel();
                linkedElector.setBuildingId(buildingId);
                linkedElector.setState(electorsList.getSTATE_CODE());
                linkedElector.setAssemblyConstituency(electorsList.getAC_NO());
                linkedElector.setAddress(electorsList.getADDRESS());
                linkedElector.setEpicNo(electorsList.getEPIC_NO());
                linkedElector.setName(electorsList.getFM_NAME_EN() + " " + electorsList.getLASTNAME_EN());
                linkedElector.setFatherHusbandName(electorsList.getRLN_FM_NM_EN());
                linkedElector.setSerial_no(electorsList.getSLNO_INPART());
                linkedElector.setSection(electorsList.getSECTION_NO());
                linkedElector.setPart(electorsList.getPART_NO());
                linkedElector.setAge(electorsList.getAGE());
                linkedElector.setGender(electorsList.getGENDER());
                linkedElector.setParentEpic(parentEpic);
                linkedElector.setFloorNo(floorNo);
                linkedElector.setUnitNo(unitNo);
                linkedElector.setBloId(userId);
                // createdAt is the time the view was created, not the time of this tap.
                linkedElector.setCreatedAt(createdAt);

                // The label set in init decides the action. A label matching neither string
                // returns without doing anything.
                if (btn_link_elector.getText().equals(getResources().getString(R.string.text_link_elector))) {
                    // A parent, with an empty parentEpic, goes through the floor and unit dialog.
                    // A family member is stored at once with the floor and unit from the
                    // arguments.
                    if (TextUtils.isEmpty(linkedElector.getParentEpic())) {
                        showLinkDialog(linkedElector);
                    } else {
                        try {
                            ((AppController) getActivity().getApplication()).
                                    logFirebaseData("username",
                                            loggedUser.getMobileNumber(), "link_elector");
                        } catch (Exception e) {
                        }
                        // This is the same insert, notify and upload sequence as in
                        // showLinkDialog's "Yes" handler.
                        long row = viewModel.insertLinked(linkedElector);
                        Log.i("Row", String.valueOf(row));
                        if (row != -1L) {
                            String text = getActivity().getResources().getString(R.string.text_linked_elector);
                            Bundle arg = new Bundle();
                            arg.putString("Message", text);
                            arg.putString("BuildingDetail", buildingId);
                            listener.onListFragmentInteraction(15, arg);
                            if (Utils.isNetworkAvailable(getActivity()))
                                new LinkSyncTask(linkedElector).execute();
                        } else {
                            showSnackBar(getActivity().getWindow().getDecorView().
                                            getRootView(),
                                    getActivity().getResources().getString(R.string.error_elector_not_linked));
                        }
                    }
                } else if (btn_link_elector.getText().equals(getResources().getString(R.string.text_delink_elector))) {
                    // A parent that still has linked family members cannot be delinked. It gets
                    // the information dialog instead of the confirmation.
                    if (hasChildren()) {
                        showParentDialog();
                    } else
                        showDelinkDialog(viewModel.getLinkedElector(electorsList.getEPIC_NO()));
                } else return;
                break;

            // Opens the building this EPIC is already linked to with an empty message.
            // linkedBuildingId is null if the observer has not fired yet.
            case R.id.tv_already_linked:
                Bundle arg = new Bundle();
                arg.putString("Message", "");
                arg.putString("BuildingDetail", linkedBuildingId);
                listener.onListFragmentInteraction(15, arg);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent only when the fragment was not created through newInstance; the
        // field defaults then stay.
        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
            parentEpic = getArguments().getString(ARG_PARENT_EPIC);
            buildingId = getArguments().getString(ARG_BUILDING_ID);
            floorNo = getArguments().getInt(ARG_FLOOR_NO);
            unitNo = getArguments().getString(ARG_UNIT_NO);
            // The cast relies on newInstance having stored an ElectorsList under this key.
            electorsList = (ElectorsList) getArguments().getSerializable(ARG_ELECTOR_DETAILS);
            // Arguments are kept, so a recreated instance reads the same values.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elector_detail, container, false);
        // The binding must come before init, which writes to the bound views.
        ButterKnife.bind(this, view);

        loggedUser = getLoggedUserDetails();
        // SimpleDateFormat uses the default locale and time zone, so createdAt is local time in
        // the given pattern.
        createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared once the host is gone. Code that calls it after detach would
        // find it null.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set on every start, so it is restored when the fragment becomes visible
        // again.
        getActivity().setTitle("Search Result");
    }


    /**
     * doInBackground only enqueues the delink request, which runs asynchronously, so succeeded
     * means the call was queued, not that the server accepted it. The real outcome is handled in
     * sendDelinkRequest's callback.
     */
    public class DelinkSyncTask extends AsyncTask<Void, Void, Boolean> {
        public boolean succeeded;
        public LinkedElectorsDataModel linkedElector;

        public DelinkSyncTask(LinkedElectorsDataModel linkedElector) {
            this.linkedElector = linkedElector;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // Any exception thrown while building or enqueueing the request is caught below
                // and recorded as succeeded false.
                sendDelinkRequest(linkedElector);
                succeeded = true;
            } catch (Exception e) {
                e.printStackTrace();
                String error_message = e.getMessage();
                succeeded = false;
            }
            return succeeded;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {

        }
    }

    /**
     * Chooses the parent or family-member upload from parentEpic. As with DelinkSyncTask, the
     * background step only enqueues the Retrofit call, and the server reply is handled in the
     * upload method's callback.
     */
    public class LinkSyncTask extends AsyncTask<Void, Void, Boolean> {
        public boolean succeeded;
        public LinkedElectorsDataModel linkedElector;

        public LinkSyncTask(LinkedElectorsDataModel linkedElector) {
            this.linkedElector = linkedElector;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                // An elector without a parent EPIC is itself the parent
                if (TextUtils.isEmpty(linkedElector.getParentEpic()))
                    uploadParentDetail(linkedElector);
                else
                    uploadChildDetail(linkedElector);
                // This is reached once the call is enqueued. A NumberFormatException from the int
                // parsing goes to the catch instead.
                succeeded = true;
            } catch (Exception e) {
                e.printStackTrace();
                String error_message = e.getMessage();
                succeeded = false;
            }
            return succeeded;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {

        }
    }
}
