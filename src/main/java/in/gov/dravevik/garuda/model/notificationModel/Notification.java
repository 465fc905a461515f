/*
 * Maps one notification from Gson: blo, notification and marked values held as Integer, a
 * creation-time string and the message text.
 */
package in.gov.dravevik.garuda.model.notificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("blo_id")
    @Expose
    private Integer bloId;
    @SerializedName("marked")
    @Expose
    private Integer marked;
    @SerializedName("notification_id")
    @Expose
    private Integer notificationId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The annotation must keep the reply's spelling "mesage". The field name can change, but the
     * key cannot.
     */
    @SerializedName("mesage")
    @Expose
    private String mesage;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getMarked() {
        return marked;
    }

    /**
     * marked is the only field with a setter, so it can be changed locally after parsing.
     */
    public void setMarked(Integer marked) {
        this.marked = marked;
    }

    public String getMesage() {
        return mesage;
    }

    public Integer getNotificationId() {
        return notificationId;
    }
}
