/*
 * Maps a Gson search result into the docs list, a start offset and the numFound total.
 */
package in.gov.dravevik.garuda.model.formsModel.voterDeletion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.gov.dravevik.garuda.model.formsModel.Docs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Response implements Serializable {


    @SerializedName("start")
    @Expose
    private Integer start;


    /**
     * Gson builds this class through its implicit no-arg constructor, so the empty list survives
     * when the reply omits docs. An explicit null in the JSON still replaces it.
     */
    @SerializedName("docs")
    @Expose
    private List<Docs> docs = new ArrayList<>();

    @SerializedName("numFound")
    @Expose
    private Integer numFound;

    public List<Docs> getDocs() {
        return docs;
    }

    public Integer getNumFound() {
        return numFound;
    }

    public void setNumFound(Integer numFound) {
        this.numFound = numFound;
    }

    public void setStart(Integer start) {
        this.start = start;
    }
}
