/*
 * Shows the electoral roll details of one elector, taken from a serializable ErollDetailModel
 * stored under "ElectorsList" in the Bundle placed in the intent's EXTRA_INTENT extra. onCreate
 * binds the views with ButterKnife before populateDetails writes into them, and onDestroy releases
 * that binding.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.checklistModel.ErollDetailModel;

public class ElectoralSearchResultsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mVoterName;
    @BindView(R.id.tv_father_husband_name)
    TextView mFatherHusbandname;
    @BindView(R.id.tv_dob)
    TextView mDOB;
    @BindView(R.id.tv_gender)
    TextView mGender;
    @BindView(R.id.tv_serial_no)
    TextView mSerialNo;
    @BindView(R.id.tv_parliamentary_constituency)
    TextView mParliamentaryConstituency;
    @BindView(R.id.tv_assembly_constituency)
    TextView mAssemblyConstituency;
    @BindView(R.id.tv_district)
    TextView mDistrictName;
    @BindView(R.id.tv_state)
    TextView mStateName;
    @BindView(R.id.tv_epic_no)
    TextView mEpicNo;
    @BindView(R.id.tv_section_no)
    TextView mSectionNo;
    @BindView(R.id.tv_part_no)
    TextView mPartNo;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.llCaptureLayout)
    LinearLayout mCaptureLayout;

    private Unbinder unbinder;
    ErollDetailModel detailModel;

    /**
     * With no model, every field keeps its layout text. Fields with two lines show the V1 value
     * above the other one. Only the epic number and age are checked for null; elsewhere, string
     * concatenation prints a null value as the text "null".
     */
    private void populateDetails() {
        if (detailModel != null) {
            if (detailModel.getEpicNo() != null)
                mEpicNo.setText("" + detailModel.getEpicNo());
            mVoterName.setText(detailModel.getNameV1() + "\n" + detailModel.getName());
            // The age is written only when it is present and not empty, so a missing age keeps the
            // layout's text.
            if (detailModel.getAge() != null && !detailModel.getAge().equals(""))
                mDOB.setText("" + detailModel.getAge());
            mGender.setText("" + detailModel.getGender());
            mFatherHusbandname.setText(detailModel.getRlnNameV1() + "\n" + detailModel.getRlnName());
            mStateName.setText("" + detailModel.getState());
            mDistrictName.setText(detailModel.getDistNameV1() + "\n" + detailModel.getDistrict());
            mAssemblyConstituency.setText(detailModel.getAcNameV1() + "\n" + detailModel.getAcName());
            tv_address.setText(detailModel.getPsNameV1() + "\n" + detailModel.getPcName());
            mPartNo.setText("" + detailModel.getPartNo());
            mSerialNo.setText("" + detailModel.getSlnoInpart());
            mSectionNo.setText("" + detailModel.getSectionNo());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eroll_details);
        // Binding must come before populateDetails, or the annotated view fields are still null.
        unbinder = ButterKnife.bind(this);
        setUpToolbar(getString(R.string.electoral_roll_details), true);
        try {
            // Installs a VmPolicy built with no detections enabled, which replaces any
            // process-wide VmPolicy set earlier.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            detailModel = (ErollDetailModel) bundle.getSerializable("ElectorsList");
        }
        populateDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if onCreate never reached the bind call, so it is checked before
        // release.
        if (unbinder != null)
            unbinder.unbind();
    }
}
