/*
 * Describes one assembly entry parsed from JSON, and toString builds its display label.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CdacAssembly implements Serializable {

    @SerializedName("AcName")
    @Expose
    private String acName;
    @SerializedName("AcNo")
    @Expose
    private Integer acNo;
    @SerializedName("DistNo")
    @Expose
    private Integer distNo;
    @SerializedName("StateCode")
    @Expose
    private String stateCode;

    public String getAcName() {
        return acName;
    }

    public Integer getAcNo() {
        return acNo;
    }

    @Override
    public String toString() {
       // An acNo of -1 shows only the name. Otherwise acNo 12 with name "Xyz" gives "12 - Xyz". A
       // null acNo throws when it is unboxed for the comparison.
       if(getAcNo() == -1){
           return getAcName();
       }else{
            return getAcNo() + " - " + getAcName();
       }
    }


}
