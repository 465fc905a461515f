/*
 * Public-field record of a cluster with AC and part numbers, PSE and DSE ids, and submitted and
 * status flags.
 */
package in.gov.dravevik.garuda.model.pseModel;

import java.io.Serializable;

public class PSEDSECluster implements Serializable {

    public String AC_NO;
    public long DSE_ID;
    public boolean IS_SUBMITTED;
    public String PART_NO;
    public long PSE_ID;
    public boolean STATUS;

}
