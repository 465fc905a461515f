/*
 * Groups the PSE and DSE record lists with state, AC and district names and a submitted flag.
 */
package in.gov.dravevik.garuda.model.pseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PSEDSERecordResponse implements Serializable {

    /**
     * Both lists start empty, so they are not null unless replaced.
     */
    public ArrayList<PSEDSERecord> PSERecordList = new ArrayList<>();
    public ArrayList<PSEDSERecord> DSERecordList = new ArrayList<>();
    public String STATE_NAME;
    public String AC_NAME;
    public String DIST_NAME;
    public boolean IS_SUBMITTED;

}
