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

/**
 * Shows one electoral roll record, passed as a Serializable under "ElectorsList" inside the
 * `EXTRA_INTENT` bundle.
 */
public class ElectoralSearchResultsActivity extends BaseActivity {
    @BindView
    TextView mVoterName;
    @BindView
    TextView mFatherHusbandname;
    @BindView
    TextView mDOB;
    @BindView
    TextView mGender;
    @BindView
    TextView mSerialNo;
    @BindView
    TextView mParliamentaryConstituency;
    @BindView
    TextView mAssemblyConstituency;
    @BindView
    TextView mDistrictName;
    @BindView
    TextView mStateName;
    @BindView
    TextView mEpicNo;
    @BindView
    TextView mSectionNo;
    @BindView
    TextView mPartNo;
    @BindView
    TextView tv_address;
    @BindView
    LinearLayout mCaptureLayout;

    private Unbinder unbinder;
    ErollDetailModel detailModel;

    /**
     * Nothing is shown when no record arrived. Only the EPIC number and age are skipped when
     * absent. The other fields go through string concatenation, which prints a null as "null".
     * Two-line fields show the `V1` value above the other value.
     */
    private void populateDetails() {
        if (detailModel != null) {
            if (detailModel.getEpicNo() != null)
                mEpicNo.setText("" + detailModel.getEpicNo());
            mVoterName.setText(detailModel.getNameV1() + "\n" + detailModel.getName());
            if (detailModel.getAge() != null && !detailModel.getAge().equals(""))
                mDOB.setText("" + detailModel.getAge());
            mGender.setText("" + detailModel.getGender());
            mFatherHusbandname.setText(detailModel.getRlnNameV1() + "\n" + detailModel.getRlnName());
            mStateName.setText(detailModel.getState() + "\n" + detailModel.getAcName());
            mDistrictName.setText(detailModel.getDistNameV1() + "\n" + detailModel.getDistrict());
            mAssemblyConstituency.setText(detailModel.getAcNameV1() + "\n" + detailModel.getAcName());
            tv_address.setText(detailModel.getPsNameV1() + "\n" + detailModel.getPcName());
            mPartNo.setText("" + detailModel.getPartNo());
            mSerialNo.setText("" + detailModel.getSlnoInpart());
            mSectionNo.setText("" + detailModel.getSectionNo());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eroll_details);
        // Binding must happen before `populateDetails`, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        setUpToolbar(getString(R.string.electoral_roll_details), true);
        try {
            // A builder with no detections enabled, so this replaces any earlier VM policy for the
            // process with one that checks nothing.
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
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }
}
