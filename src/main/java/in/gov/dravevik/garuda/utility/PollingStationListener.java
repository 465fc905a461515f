/*
 * Callback that receives one ResultDetails when it becomes available.
 */
package in.gov.dravevik.garuda.utility;

import in.gov.dravevik.garuda.model.facilitiesModel.ResultDetails;

public interface PollingStationListener {
    void onDataAvailable(ResultDetails resultDetails);
}
