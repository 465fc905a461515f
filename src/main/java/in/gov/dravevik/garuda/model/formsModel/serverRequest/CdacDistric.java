package in.gov.dravevik.garuda.model.formsModel.serverRequest;

import java.io.Serializable;

public class CdacDistric implements Serializable {

    /**
     * District number as text; callers parse it with Integer.parseInt.
     */
    private String value;

    public String getValue() {
        return value;
    }

}
