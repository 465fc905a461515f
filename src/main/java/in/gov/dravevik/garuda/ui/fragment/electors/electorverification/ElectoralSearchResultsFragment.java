/*
 * Shows one elector record received through the fragment arguments, fills the detail text views
 * and copies the same fields into an ElectorVerificationModel. The searchData flag chooses the
 * action. In the verify path the button starts as Verify or Verified depending on a local count
 * for the EPIC number, and a confirmation dialog writes the record to the local store through
 * ElectorsViewModel. When the network is up, it then posts the record to the server and marks it
 * synced on success. Otherwise the ASD path posts the checked radio option's tag, with the
 * logged-in user's token and codes, to a separate endpoint. onCreate must read the arguments and
 * user before onCreateView binds views and fills them.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ElectoralSearchResultsFragment extends BaseFragment {

    @BindView(R.id.tv_district)
    public TextView mDistrictName;
    @BindView(R.id.tv_assembly_constituency)
    public TextView mAssemblyConstituency;
    @BindView(R.id.tv_parliamentary_constituency)
    public TextView mParliamentaryConstituency;
    @BindView(R.id.tv_serial_no)
    public TextView mSerialNo;
    @BindView(R.id.tv_part_no)
    public TextView mPartNo;
    @BindView(R.id.tv_dob)
    public TextView mDOB;
    @BindView(R.id.tv_section_no)
    public TextView mSectionNo;

    @BindView(R.id.btn_verify)
    public Button btn_verify;
    @BindView(R.id.btn_asd)
    public Button btn_asd;
    @BindView(R.id.linAsd)
    public LinearLayout lin_asd;
    @BindView(R.id.tv_name)
    public TextView mVoterName;
    @BindView(R.id.tv_gender)
    public TextView mGender;
    @BindView(R.id.tv_epic_no)
    public TextView mEpicNo;
    @BindView(R.id.tv_father_husband_name)
    public TextView mFatherHusbandname;
    @BindView(R.id.tv_state)
    public TextView mStateName;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_form6b_filled)
    public TextView tv_form6b_filled;
    @BindView(R.id.llCaptureLayout)
    public LinearLayout mCaptureLayout;
    public int sectionNumber;
    /**
     * searchData selects the verify flow over the ASD flow; localData makes the location come from
     * the logged-in user rather than from the record's codes.
     */
    public boolean searchData, localData;
    /**
     * Built in bindElectorDetails, handed to the verify dialog, and updated again by the sync
     * callback in sendVerification.
     */
    public ElectorVerificationModel verificationModel;
    public ElectorsList electorsList;
    public UserDetail userDetail;
    public ElectorsViewModel electorsViewModel;
    public Unbinder unbinder;
    /**
     * Read in onCreate; markAsd takes the access token and the state, constituency and part codes
     * from it.
     */
    public CdacUserModel cdacUser;
    @BindView(R.id.radioAsdAbsent)
    public RadioButton radioAsdAbsent;
    @BindView(R.id.radioAsdShifted)
    public RadioButton radioAsdShifted;
    @BindView(R.id.radioAsdDeath)
    public RadioButton radioAsdDeath;
    @BindView(R.id.radioGroupAsd)
    public RadioGroup radioGroupAsd;
    /**
     * The bundle keys must match the ones onCreate reads back; electorsList travels as a
     * Serializable inside the arguments.
     */
    public static ElectoralSearchResultsFragment newInstance(int sectionNumber, ElectorsList electorsList, boolean localdata, boolean searchdata) {
        ElectoralSearchResultsFragment fragment = new ElectoralSearchResultsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putBoolean("search_data", searchdata);
        args.putBoolean("local_data", localdata);
        args.putSerializable("arg_electoralsearchresponse_doc", electorsList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flags stay false and electorsList stays null, so
        // bindElectorDetails leaves the layout as inflated.
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt("section_number");
            searchData = getArguments().getBoolean("search_data");
            localData = getArguments().getBoolean("local_data");
            electorsList = (ElectorsList) getArguments().getSerializable("arg_electoralsearchresponse_doc");
        }
        cdacUser = getCDACUserDetails();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate a layout resource that will be used by the fragment. The contents of the viewGroup are not being filled.
        View view = layoutInflater.inflate(R.layout.fragment_electoral_search_results, viewGroup, false);
        // Binding has to happen before bindElectorDetails, which writes to the bound views; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        bindElectorDetails();
        return view;
    }

    public final void bindElectorDetails() {
        // ViewModelProvider scoped to this fragment returns the same ElectorsViewModel each time
        // the view is recreated.
        electorsViewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);
        verificationModel = new ElectorVerificationModel();
        userDetail = getLoggedUserDetails();
        if (electorsList != null) {
            // Each two-line field shows the _V1 value on the first line and the English or plain
            // value on the second.
            tv_address.setText(electorsList.getADDRESS_V1() + "\n" + electorsList.getADDRESS());
            mVoterName.setText(electorsList.getFM_NAME_V1() + "\n" + electorsList.getFM_NAME_EN());
            // Appending "" turns any value into text, so a null getter result appears as the word
            // null.
            mGender.setText(electorsList.getGENDER() + "");
            if (electorsList.getEPIC_NO() != null) {
                mEpicNo.setText(electorsList.getEPIC_NO() + "");
            }

            mFatherHusbandname.setText(electorsList.getRLN_FM_NM_V1() + "\n" + electorsList.getRLN_FM_NM_EN());
            mPartNo.setText(electorsList.getPART_NO() + "");
            mSerialNo.setText(electorsList.getSLNO_INPART() + "");
            mSectionNo.setText(electorsList.getSECTION_NO() + "");
            // DOB is shown first and AGE, when non-empty, overwrites it. A record with DOB
            // "01-01-1980" and AGE "44" ends up showing 44.
            if (electorsList.getDOB() != null&&!electorsList.getDOB().isEmpty()) {
                mDOB.setText(electorsList.getDOB() + "");
            }
            if (electorsList.getAGE() != null&&!electorsList.getAGE().equals("")) {
                mDOB.setText(electorsList.getAGE() + "");
            }

            // These copies are what sendVerification later posts, so the server receives exactly
            // the values shown on screen apart from location, which the branch below sets.
            verificationModel.setEpic_no(electorsList.getEPIC_NO());
            verificationModel.setName(electorsList.getFM_NAME_EN());
            verificationModel.setName_v1(electorsList.getFM_NAME_V1());
            verificationModel.setF_or_husband_name(electorsList.getRLN_FM_NM_EN());
            verificationModel.setFather_husband_name_v1(electorsList.getRLN_FM_NM_V1());
            verificationModel.setAddress(electorsList.getADDRESS());
            verificationModel.setAddress_v1(electorsList.getADDRESS_V1());
            verificationModel.setSerial_no(electorsList.getSLNO_INPART());
            verificationModel.setSection(electorsList.getSECTION_NO());
            verificationModel.setPart(electorsList.getPART_NO());
            verificationModel.setAge(electorsList.getAGE());
            verificationModel.setGender(electorsList.getGENDER());

            // The notice is shown only when the record's IS_FORM6B_FILLED flag is true.
            tv_form6b_filled.setVisibility(electorsList.IS_FORM6B_FILLED ? View.VISIBLE : View.GONE);

            // For local data the district falls back to "-" when it is null, empty or the literal
            // text null; the model still stores the raw district value.
            if (localData) {
                mStateName.setText(userDetail.getStateName() + "");
                mDistrictName.setText(userDetail.getDistName() != null && !userDetail.getDistName().equals("") && !userDetail.getDistName().equals("null") ? userDetail.getDistName() + "" : "-");
                mAssemblyConstituency.setText(userDetail.getAcName() + "");

                verificationModel.setState(userDetail.getStateName());
                verificationModel.setDistrict(userDetail.getDistName());
                verificationModel.setAssembly_constituency(userDetail.getAcName());

            } else {
                mStateName.setText(electorsList.getSTATE_CODE() + "");
                mDistrictName.setText(electorsList.getDISTRICT_CODE() + "");
                mAssemblyConstituency.setText(electorsList.getAC_NO() + "");

                verificationModel.setState(electorsList.getSTATE_CODE());
                verificationModel.setDistrict(electorsList.getDISTRICT_CODE());
                verificationModel.setAssembly_constituency(electorsList.getAC_NO());
            }
            // The button text set here acts as state: click compares it with the Verify and
            // Verified strings to decide what to do.
            if (searchData) {
                // isEpicUnverified blocks until the count query finishes, so the button shows the
                // right state before the view is returned.
                if (isEpicUnverified(electorsList.getEPIC_NO())) {
                    btn_verify.setText(getResources().getString(R.string.btn_verify));
                    btn_verify.setBackgroundColor(getResources().getColor(R.color.colorYellow));
                } else {
                    btn_verify.setText(getResources().getString(R.string.btn_verified));
                    btn_verify.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDarkGrey));
                }
            } else {
                    // Outside search results the verify button is hidden and the ASD button with
                    // its option group is shown instead.
                    btn_verify.setVisibility(View.GONE);
                    btn_asd.setVisibility(View.VISIBLE);
                    lin_asd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_verify, R.id.btn_asd})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                // Only the Verify text opens the dialog; a button already reading Verified does
                // nothing on click.
                if (btn_verify.getText().equals(getResources().getString(R.string.btn_verify))) {
                    showVerifyDialog(verificationModel);
                } else if (btn_verify.getText().equals(getResources().getString(R.string.btn_verified))) {
                }
                break;
            case R.id.btn_asd: {
                showAsdDialog();
                break;
            }
        }
    }

    public final void showAsdDialog() {
        try {
            // The message embeds the label of the checked radio button. With nothing checked the
            // id is -1, the lookup gives null, and the exception is swallowed, so no dialog
            // appears.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext())
                    .setTitle(getResources().getString(R.string.btn_mark_asd))
                    .setMessage(String.format(getResources().getString(R.string.msg_mark_asd), ((RadioButton) radioGroupAsd.findViewById(radioGroupAsd.getCheckedRadioButtonId())).getText().toString()))
                    .setPositiveButton(getResources().getString(R.string.btn_proceed), (dialog, id) -> onAsdConfirmed(dialog, id))
                    .setNegativeButton(getResources().getString(R.string.btn_cancel), (dialog, id) -> onDialogCancel(dialog, id))
                    .setCancelable(false);
            alertDialogBuilder.show();
        } catch (Exception ignore) {

        }
    }

    // Runs the count query on a worker thread and waits for its result.
    public final boolean isEpicUnverified(String epic) {
        // A one-element array lets the anonymous Runnable write a result that the calling thread
        // can read after join; join makes the write visible.
        final AtomicInteger[] elector = {new AtomicInteger()};
        Thread main = new Thread(new Runnable() {
            @Override
            public void run() {
                int verifiedElector = electorsViewModel.getVerifiedElectorEpicCount(epic);
                elector[0].set(verifiedElector);
            }
        });
        main.setPriority(Thread.MAX_PRIORITY);
        main.start();
        try {
            // If the wait is interrupted the value may still be 0, which counts as unverified.
            main.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A count of 0 returns true (unverified); a count of 1 or more returns false.
        return elector[0].get() <= 0;
    }

    /**
     * Runs sendVerification off the UI thread. succeeded records only whether that call returned
     * without throwing; the server's answer arrives later in the Retrofit callback.
     */
    public class VerificationTask extends AsyncTask<Void, Void, Boolean> {
        public ElectorVerificationModel model;
        public boolean succeeded;

        public VerificationTask(ElectorVerificationModel _model) {
            model = _model;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Boolean doInBackground(Void... arg0) {

            try {
                sendVerification(model);
                succeeded = true;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                succeeded = false;
            }
            return succeeded;
        }

        @Override
        public void onPostExecute(Boolean result) {
        }
    }
    private void onAsdConfirmed(DialogInterface dialog, int id) {
        markAsd();
    }

    /**
     * Static because it only cancels the dialog it is given and touches no fragment state.
     */
    public static void onDialogCancel(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * The progress dialog shown here is hidden in both callbacks. The request sends the user's
     * token, state code, constituency number and part number, the record's serial number, and the
     * checked radio button's tag as the chosen option. This needs a checked button whose tag is
     * set in the layout.
     */
    public final void markAsd() {
        showProgressDialog();
        RestClient loginRestClient = ApiClient.getBloNetClient().create(RestClient.class);
        Call<CdacUserModel> postAsdCall = null;
      postAsdCall = loginRestClient.postASD("YOUR_ASD_API_KEY",cdacUser.getaCCESSTOKEN(),cdacUser.getsTCODE(),cdacUser.getaCNO(),cdacUser.getpARTNO(),electorsList.getSLNO_INPART(),
                (((RadioButton) radioGroupAsd.findViewById(radioGroupAsd.getCheckedRadioButtonId())).getTag().toString()));
        postAsdCall.enqueue(new Callback<CdacUserModel>() {
            @Override
            public void onResponse(Call<CdacUserModel> call, Response<CdacUserModel> response) {
                // On success the server's own message is shown. Any other outcome shows the
                // generic error, and the try guards requireContext, which throws once the fragment
                // is detached.
                if (response.isSuccessful() && response.body() != null) {
                   showCustomToast(response.body().getMessage());
                } else {
                    try {
                        showCustomToast(requireContext().getString(R.string.error_not_verified));
                    } catch (Exception ignore) {
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CdacUserModel> call, Throwable t) {
                hideProgressDialog();
                try {
                    showCustomToast(requireContext().getString(R.string.error_not_verified));
                } catch (Exception ignore) {
                }
            }
        });
    }

    public final void showVerifyDialog(ElectorVerificationModel model) {
        final android.app.Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialog.setContentView(inflater.inflate(R.layout.dialog_search_other_part, null));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window attributes are copied and widened to full width after setContentView, so the
        // dialog spans the screen and wraps its height.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        // The content views are looked up on the dialog because they belong to its inflated
        // layout, not to the fragment's view.
        TextView textViewMessage = (TextView) dialog.findViewById(R.id.tv_message);
        Button yesButton = (Button) dialog.findViewById(R.id.btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        textViewMessage.setText(getActivity().getResources().getString(R.string.text_confirm_verify));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppController appController = ((AppController) getActivity().getApplication());
                    // Analytics failures are swallowed so they never stop the verification below.
                    appController.logFirebaseData("username", userDetail.getMobileNumber(), "verify_elector");
                } catch (Exception exception) {
                }
                dialog.cancel();
                // insertVerifiedElector returns the new row id; -1 means the insert failed, and
                // then the button stays on Verify and nothing is sent.
                long _id = electorsViewModel.insertVerifiedElector(model);
                if (_id != -1) {
                    btn_verify.setText(getResources().getString(R.string.btn_verified));
                    btn_verify.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDarkGrey));
                    showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getActivity().getResources().getString(R.string.text_successfully_verified));
                    // With no network the record exists only in the local store, with its sync
                    // status not set here.
                    if (Utils.isNetworkAvailable(getActivity())) {
                        new VerificationTask(model).execute();
                    }
                }
            }
        });
    }


    private void sendVerification(ElectorVerificationModel model) {
        try {
            // If the user id is not a number, parseInt throws, the outer catch absorbs it, and no
            // request is made.
            String token = PreferenceHelper.getStringPreference(getActivity(), "token");
            Retrofit retrofit = ApiClient.getClient();
            RestClient apiService = retrofit.create(RestClient.class);
            Call<ResponseBody> call = apiService.sendElectorVerification(
                    "YOUR_ELECTOR_VERIFICATION_API_KEY",
                   //login token
                    token,
                    Integer.parseInt(userDetail.getUserId()),
                    //post verification details
                    model.getEpic_no(),
                    model.getName(),
                    model.getName_v1(),
                    model.getF_or_husband_name(),
                    model.getFather_husband_name_v1(),
                    model.getAge(),
                    model.getGender(),
                    model.getState(),
                    model.getDistrict(),
                    model.getAssembly_constituency(),
                    model.getAddress(),
                    model.getAddress_v1(),
                    model.getPart(),
                    model.getSection(),
                    model.getSerial_no()
            );
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        hideProgressDialog();
                        // The record counts as synced only when the JSON body has code 200 and
                        // success true. The stored id is copied onto verificationModel, the record
                        // is marked synced and then written back through the ViewModel.
                        if (response.body() != null) {
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.getInt("code") == 200 && object.getBoolean("success")) {
                                //Sync status true
                                verificationModel.setId(model.getId());
                                verificationModel.setSyncstatus(true);
                                electorsViewModel.updateVerifiedElectorStatus(verificationModel);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView never ran, so unbinding is skipped then.
        if (unbinder != null)
            unbinder.unbind();
    }
}
