/*
 * Displays one elector's record (state, district, constituencies, names, part and serial numbers,
 * age or birth date, contact details) in TextViews and two editable fields. The record arrives as
 * a serialized List of Docs under the "ElectorDetail" argument, read in onCreate. onCreateView
 * then binds the views and calls init, which copies values from the first list entry into them.
 */
package in.gov.dravevik.garuda.ui.fragment.housesurvey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.formsModel.Docs;

import java.util.List;

public class ElectorDetailsFragment extends BaseFragment {
    public int columnCount = 1;
    @BindView(R.id.tv_state)
    public TextView mStateName;

    @BindView(R.id.tv_district)
    public TextView mDistrictName;

    @BindView(R.id.tv_assembly_constituency)
    public TextView mAssemblyConstituency;

    @BindView(R.id.tv_parliamentary_constituency)
    public TextView mParliamentaryConstituency;

    @BindView(R.id.tv_name)
    public TextView mVoterName;

    @BindView(R.id.tv_gender)
    public TextView mGender;

    @BindView(R.id.tv_epic_no)
    public TextView mEpicNo;

    @BindView(R.id.tv_father_husband_name)
    public TextView mFatherHusbandname;

    @BindView(R.id.tv_serial_no)
    public TextView mSerialNo;

    @BindView(R.id.tv_part_no)
    public TextView mPartNo;

    @BindView(R.id.tv_part_name)
    public TextView mPartName;

    @BindView(R.id.tv_last_updated_on)
    public TextView mLastUpdatedOn;
    @BindView(R.id.et_survey_mobile)
    public EditText et_survey_mobile;
    @BindView(R.id.et_survey_email)
    public EditText et_survey_email;
    @BindView(R.id.tv_dob)
    public TextView mDOB;
@BindView(R.id.btn_link_elector)
public Button btn_link_elector;

  /**
   * Holds the value of the "ElectorDetail" argument, or stays null when no arguments were passed,
   * in which case init leaves every view at its layout default.
   */
  public List<Docs> docs;

    public ElectorDetailsFragment() {

    }

    public static ElectorDetailsFragment newInstance(int columnCount) {
        ElectorDetailsFragment fragment = new ElectorDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
            // The Serializable is cast to a List of Docs without a check; HouseSurveyFragment
            // stores the Docs list from a successful search under this key.
            docs = (List<Docs>) getArguments().getSerializable("ElectorDetail");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_survey_elector_detail, container, false);
        ButterKnife.bind(this, rootView);
        init();

        return rootView;
    }

    /**
     * Reads only docs.get(0), so a non-null docs must hold at least one entry. Prefixing "" turns
     * each value, numbers included, into a String before setText.
     */
    public final void init() {
        if (docs != null) {
            mStateName.setText("" + docs.get(0).getState());
            mDistrictName.setText("" + docs.get(0).getDistrict());
            // Joins the constituency number and name with " - ", so number 12 with name "North"
            // gives "12 - North".
            mAssemblyConstituency.setText("" + docs.get(0).getAcNo() + " - " + docs.get(0).getAcName());
            mParliamentaryConstituency.setText("" + docs.get(0).getPcName());
            // Two lines: the getNameV1 value first, then the getName value; the relative's name
            // below uses the same layout.
            mVoterName.setText(docs.get(0).getNameV1() + "\n" + docs.get(0).getName());
            mGender.setText("" + docs.get(0).getGender());

            // The EPIC number is written only when non-null; otherwise the layout's default text
            // stays.
            if (docs.get(0).getEpicNo() != null){
                mEpicNo.setText("" + docs.get(0).getEpicNo());
            }
            mFatherHusbandname.setText(docs.get(0).getRlnNameV1() + "\n" + docs.get(0).getRlnName());

            mPartNo.setText("" + docs.get(0).getPartNo());
            mPartName.setText("" + docs.get(0).getPartName());
            mSerialNo.setText("" + docs.get(0).getSlnoInpart());

            mLastUpdatedOn.setText("" + docs.get(0).getLastUpdate());

            if (docs.get(0).getDob() != null && !docs.get(0).getDob().isEmpty()) {
                mDOB.setText("" + docs.get(0).getDob());
            }

            // This check runs after the birth-date check and writes to the same mDOB view, so when
            // both are present the age wins: dob set and age "34" shows "34".
            if (docs.get(0).getAge() != null && !docs.get(0).getAge().equals("")) {
                mDOB.setText("" + docs.get(0).getAge());
            }

            // Mobile number and email are prefilled into the editable fields only when non-null
            // and non-empty; otherwise the fields keep their layout content.
            if (docs.get(0).getMobNo()!=null && !docs.get(0).getMobNo().isEmpty()){
                et_survey_mobile.setText(""+docs.get(0).getMobNo());
            }

            if (docs.get(0).getEmailId() !=null && !docs.get(0).getEmailId().isEmpty()){
                et_survey_email.setText(""+docs.get(0).getEmailId());
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sets the activity title each time the fragment starts.
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_survey));
    }
}
