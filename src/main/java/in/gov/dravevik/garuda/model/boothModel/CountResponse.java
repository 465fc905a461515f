/*
 * Holds a server reply that carries form counts and is read by Gson. Only the two counts have
 * getters; success, message and status have none.
 */
package in.gov.dravevik.garuda.model.boothModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountResponse implements Serializable {
    public int getCount_checklist() {
        return count_checklist;
    }

    public int getCount_new_forms() {
        return count_new_forms;
    }

    /**
     * The boxed Boolean and Integer stay null when the reply omits their key, while the int counts
     * default to 0.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("new_form_count")
    private int count_new_forms;

    @Expose
    @SerializedName("RecentChecklist_form_count")
    private int RecentChecklist_form_count;


    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("checklist_count")
    private int count_checklist;



}
