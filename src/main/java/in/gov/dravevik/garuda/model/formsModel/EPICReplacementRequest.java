package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

/**
 * EPIC replacement section of the Form 8 request. Field names are the wire keys.
 */
public class EPICReplacementRequest implements Serializable {
    public String REASON_FOR_APPLYING, FIR_REPORT_ATTACHMENT;
    public boolean IS_FIR_AVAILABLE;

}
