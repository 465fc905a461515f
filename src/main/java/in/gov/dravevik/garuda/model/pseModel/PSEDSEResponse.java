/*
 * Carries success, message and disable values from a PSE/DSE reply.
 */
package in.gov.dravevik.garuda.model.pseModel;

import java.io.Serializable;

public class PSEDSEResponse implements Serializable {

    public boolean IsSuccess;
    public String Message;
    public boolean IsDisable;

}
