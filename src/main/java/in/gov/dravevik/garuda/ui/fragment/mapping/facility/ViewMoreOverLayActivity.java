/*
 * Shows the details of one AmfEmfList item passed in the "item" extra: title, previous status,
 * assigned-by, updated-by and last update date. A close icon finishes the activity. Each line
 * falls back to "NA" when its value is exactly "".
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.facilitiesModel.AmfEmfList;
import in.gov.dravevik.garuda.utility.Utils;

public class ViewMoreOverLayActivity extends AppCompatActivity {

    public TextView reportView, titleView, assignedByView, updatedByView, updatedOnView;
    public ImageView closeIconView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_over_lay);
        AmfEmfList groupData;

        // The activity must be started with an "item" extra holding an AmfEmfList, since groupData
        // is dereferenced below without a null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupData = (AmfEmfList) bundle.getSerializable("item");
        } else {
            groupData = null;
        }

        Log.e("bundle report = ", groupData.getStatusLabel());

        // Find View Id
        titleView = findViewById(R.id.tvTitle);
        reportView = findViewById(R.id.tvReport);
        updatedByView = findViewById(R.id.tvUpdatedBy);
        assignedByView = findViewById(R.id.tvAssignedBy);
        updatedOnView = findViewById(R.id.tvUpdatedOn);
        closeIconView = findViewById(R.id.ivCloseIcon);

        // Set Data To View
        titleView.setText(groupData.getTitle());
        // Only "" selects "NA". A null value passes the test and is appended as the text null.
        reportView.setText(!"".equals(groupData.getReportLabel()) ? "Previous Status :  "+groupData.getReportLabel():"Previous Status :  "+"NA");
        assignedByView.setText(!"".equals(groupData.getAssignedBy()) ? "Assigned By :  "+groupData.getAssignedBy():"Assigned By :  "+"NA");
        updatedByView.setText(!"".equals(groupData.getUpdatedByName()) ? "Updated By :  "+groupData.getUpdatedByName():"Updated By :  "+"NA");
        // The date goes to Utils.parseDateddMMyyyy only when it is non-empty, so "" never reaches
        // the parser.
        updatedOnView.setText(!"".equals(groupData.getUpdatedAt()) ? "Last Updated On :  "+Utils.parseDateddMMyyyy(groupData.getUpdatedAt()):"Last Updated On :  "+ "NA");

        // Close Over Lay
        closeIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish
                try {
                    // Closes the overlay and returns to the screen that started it. Any exception
                    // is only logged.
                    finish();
                } catch (Exception e) {
                    Log.e("Exception =", e.getMessage());
                }

            }
        });

    }
}
