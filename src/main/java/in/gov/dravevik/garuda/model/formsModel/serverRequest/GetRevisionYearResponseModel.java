/*
 * Maps a Gson reply holding RevisionYear, RevisionDate and QualifyingDate as unparsed strings;
 * getters exist for the two dates.
 */
package in.gov.dravevik.garuda.model.formsModel.serverRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class GetRevisionYearResponseModel {

    /**
     * Static and final, so every caller shares one day-month-four-digit-year formatter; the fields
     * themselves are never parsed here.
     */
    public final static DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    @SerializedName("RevisionYear")
    @Expose
    private String revisionYear;

    @SerializedName("RevisionDate")
    @Expose
    private String revisionDate;

    public String getQualifyingDate() {
        return qualifyingDate;
    }

    @SerializedName("QualifyingDate")
    @Expose
    private String qualifyingDate;

    public String getRevisionDate() {
        return revisionDate;
    }
}
