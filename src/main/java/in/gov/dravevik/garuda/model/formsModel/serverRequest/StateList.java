/*
 * Gson model carrying one state code of a state list reply.
 */
package in.gov.dravevik.garuda.model.formsModel.serverRequest;

import java.io.Serializable;

public class StateList implements Serializable {

    /**
     * State code, e.g. "U01".
     */
    private String value;

    public String getValue() {
        return value;
    }

}
