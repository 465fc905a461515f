package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

/**
 * PwD marking section of the Form 8 request. Field names are the wire keys.
 */
public class PWDMarkingRequest implements Serializable {
    public boolean IS_DISABLE, IS_LOCOMOTOR_DISABLED, IS_SPEECH_HEARING_DISABLED,
            IS_VISUALLY_IMPAIRED, IS_DISABILITY_PROOF_AVAILABLE;
    public String OTHER_DISABILITY, DISABILITY_PERCENT, DISABILITY_PROOF_ATTACHMENT;

}
