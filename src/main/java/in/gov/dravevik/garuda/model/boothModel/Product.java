/*
 * Carries one elector's record across three forms: JSON through Gson, Java serialization, and
 * Android Parcel. Gson fills the fields by their serialized names, and the long constructor builds
 * a record from separate values. The Parcel constructor rebuilds a record from the bytes
 * writeToParcel produced, so those two methods must handle the same fields in the same order. Two
 * getters compute their output instead of returning the stored field: getGendor substitutes a
 * placeholder, and getGender_regional derives a label from gendor.
 */
package in.gov.dravevik.garuda.model.boothModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable, Parcelable {

    @SerializedName("Epic_number")
    private String Epic_number;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("father_name")
    private String father_name;
    @SerializedName("ps_name")
    private String ps_name;
    /**
     * Serial_Number and voterSlip come from separate JSON keys, yet the long constructor fills
     * both from one argument.
     */
    @SerializedName("Serial_Number")
    private int Serial_Number;
    /**
     * status, sync_status and form_49o are plain ints, and this class gives none of their values a
     * meaning.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("gendor")
    private String gendor;
    @SerializedName("acName")
    private String acName;
    @SerializedName("stateName")
    private String stateName;
    @SerializedName("father_name_regional")
    private String father_name_regional;
    @SerializedName("user_name_regional")
    private String user_name_regional;
    @SerializedName("acNumber")
    private int acNumber;
    @SerializedName("PcNumber")
    private int PcNumber;
    /**
     * Partnumber and voterSerialNumber are strings, while acNumber and PcNumber are ints, so
     * callers must convert when they compare these values.
     */
    @SerializedName("Partnumber")
    private String Partnumber;
    @SerializedName("voterSerialNumber")
    private String voterSerialNumber;
    @SerializedName("voterSlip")
    private int voterSlip;
    @SerializedName("dob_birth")
    private String dob_birth;
    @SerializedName("address")
    private String address;
    @SerializedName("image")
    private String image;

    @SerializedName("scanned_with")
    private int scanned_with;


    /**
     * Both scan times are kept as raw strings and are never parsed or checked here.
     */
    @SerializedName("scan_started_at")
    private String scan_started_at;


    @SerializedName("scan_finished_at")
    private String scan_finished_at;


    /**
     * duplicate is neither written by writeToParcel nor read back, so a Product rebuilt from a
     * Parcel always has it false. JSON and Java serialization still carry it.
     */
    @SerializedName("duplicate")
    private boolean duplicate;

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }

    public String getScan_started_at() {
        return scan_started_at;
    }

    public void setScan_started_at(String scan_started_at) {
        this.scan_started_at = scan_started_at;
    }

    public String getScan_finished_at() {
        return scan_finished_at;
    }

    public void setScan_finished_at(String scan_finished_at) {
        this.scan_finished_at = scan_finished_at;
    }

    @SerializedName("age")
    private String age;
    /**
     * Gson fills this field and writeToParcel writes it as stored, but getGender_regional never
     * reads it.
     */
    @SerializedName("gender_regional")
    private String gender_regional;
    @SerializedName("page_no")
    private String page_no;
    @SerializedName("column_no")
    private String column_no;
    @SerializedName("row_no")
    private String row_no;
    @SerializedName("form_49o")
    private int form_49o;
    @SerializedName("sync_status")
    private int sync_status;
    @SerializedName("sid")
    private int sid;

    /**
     * Gson can use this no-argument constructor before it sets fields. Each field keeps its Java
     * default (null, 0 or false) unless the JSON supplies it.
     */
    public Product() {
    }

    /**
     * Sets every field except dob_birth, address and duplicate, which stay null, null and false.
     * The parameter order differs from the field order (acNumber comes before the serial number),
     * so callers must match positions exactly.
     */
    public Product(String epicNumber, String user_name, String father_name, String ps_name, int acNumber, int pcNumber, String partnumber, String voterSerialNumber, int serial_number, String user_name_regional, String father_name_regional, String acName,
                   String stateName, String gender, int status, String image, int scanned_with, String scan_started_at, String scan_finished_at, String age, String gender_regional, String page_no, String column_no, String row_no, int form_49o, int sync_status, int sid) {
        this.Epic_number = epicNumber;
        this.user_name = user_name;
        this.father_name = father_name;
        this.ps_name = ps_name;
        this.acNumber = acNumber;
        this.PcNumber = pcNumber;
        this.Partnumber = partnumber;
        this.voterSerialNumber = voterSerialNumber;
        this.Serial_Number = serial_number;
        // voterSlip also takes serial_number, so a Product built here starts with equal serial and
        // slip values; for example, 42 yields Serial_Number 42 and voterSlip 42.
        this.voterSlip = serial_number;
        this.user_name_regional = user_name_regional;
        this.father_name_regional = father_name_regional;
        this.acName = acName;
        this.stateName = stateName;
        this.gendor = gender;
        this.status = status;
        this.image = image;
        this.scanned_with = scanned_with;
        this.scan_started_at = scan_started_at;
        this.scan_finished_at = scan_finished_at;
        this.age = age;
        this.gender_regional = gender_regional;
        this.page_no = page_no;
        this.column_no = column_no;
        this.row_no = row_no;
        this.form_49o = form_49o;
        this.sync_status = sync_status;
        this.sid = sid;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each readString or readInt
     * consumes the next value, so adding, removing or reordering a field on only one side shifts
     * every later field and corrupts the result.
     */
    public Product(Parcel in) {
        Epic_number = in.readString();
        user_name = in.readString();
        father_name = in.readString();
        ps_name = in.readString();
        Serial_Number = in.readInt();
        status = in.readInt();
        gendor = in.readString();
        acName = in.readString();
        stateName = in.readString();
        father_name_regional = in.readString();
        user_name_regional = in.readString();
        acNumber = in.readInt();
        PcNumber = in.readInt();
        Partnumber = in.readString();
        voterSerialNumber = in.readString();
        voterSlip = in.readInt();
        dob_birth = in.readString();
        address = in.readString();
        image = in.readString();
        scanned_with =  in.readInt();
        scan_started_at = in.readString();
        scan_finished_at = in.readString();
        age = in.readString();
        gender_regional = in.readString();
        page_no = in.readString();
        column_no = in.readString();
        row_no = in.readString();
        form_49o = in.readInt();
        sync_status = in.readInt();
        sid = in.readInt();
    }

    /**
     * Parcelable requires this static field. The platform calls createFromParcel to rebuild each
     * instance, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getEpic_number() {
        return Epic_number;
    }

    public void setEpic_number(String epic_number) {
        this.Epic_number = epic_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getPs_name() {
        return ps_name;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public int getSerial_Number() {
        return Serial_Number;
    }

    public void setSerial_Number(int serial_Number) {
        this.Serial_Number = serial_Number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGendor() {

        // TextUtils.isEmpty is true for both null and "", so either one yields "NA". Any other
        // value, even whitespace, is returned unchanged. writeToParcel writes the raw field, so an
        // empty gendor stays empty after a parcel round trip.
        return TextUtils.isEmpty(gendor) ?"NA":gendor;
    }

    public void setGendor(String gendor) {
        this.gendor = gendor;
    }

    public String getAcName() {
        return acName;
    }

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getFather_name_regional() {
        return father_name_regional;
    }

    public void setFather_name_regional(String father_name_regional) {
        this.father_name_regional = father_name_regional;
    }

    public String getUser_name_regional() {
        return user_name_regional;
    }

    public void setUser_name_regional(String user_name_regional) {
        this.user_name_regional = user_name_regional;
    }

    public int getAcNumber() {
        return acNumber;
    }

    public void setAcNumber(int acNumber) {
        this.acNumber = acNumber;
    }

    public int getPcNumber() {
        return PcNumber;
    }

    public void setPcNumber(int pcNumber) {
        this.PcNumber = pcNumber;
    }

    public String getPartnumber() {
        return Partnumber;
    }

    public void setPartnumber(String partnumber) {
        this.Partnumber = partnumber;
    }

    public String getVoterSerialNumber() {
        return voterSerialNumber;
    }

    public void setVoterSerialNumber(String voterSerialNumber) {
        this.voterSerialNumber = voterSerialNumber;
    }

    public int getVoterSlip() {
        return voterSlip;
    }

    public void setVoterSlip(int voterSlip) {
        this.voterSlip = voterSlip;
    }

    public String getDob_birth() {
        return dob_birth;
    }

    public void setDob_birth(String dob_birth) {
        this.dob_birth = dob_birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getScanned_with() {
        return scanned_with;
    }

    public void setScanned_with(int scanned_with) {
        this.scanned_with = scanned_with;
    }


    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * The result depends only on gendor, not on the gender_regional field; the first letter after
     * lowercasing picks it. For example, "Male" or "m" gives "पु", "Female" gives "म", and null,
     * "", "NA" or "Other" give "अ".
     */
    public String getGender_regional() {
        String retVal = "अ";
        if (TextUtils.isEmpty(gendor))
            return "अ";
        // Lowercasing first makes the test ignore case, so "M" and "m" both match the first
        // branch.
        if (gendor.toLowerCase().startsWith("m"))
            retVal = "पु";
        else if (gendor.toLowerCase().startsWith("f"))
            retVal = "म";
        else
            retVal = "अ";
        return retVal;

    }

    public void setGender_regional(String gender_regional) {
        this.gender_regional = gender_regional;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getColumn_no() {
        return column_no;
    }

    public void setColumn_no(String column_no) {
        this.column_no = column_no;
    }

    public String getRow_no() {
        return row_no;
    }

    public void setRow_no(String row_no) {
        this.row_no = row_no;
    }

    public int getForm_49o() {
        return form_49o;
    }

    public void setForm_49o(int form_49o) {
        this.form_49o = form_49o;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format that Product(Parcel) reads back, so keep both lists in
        // step. writeString and readString pass null strings through, so null fields survive the
        // round trip.
        dest.writeString(Epic_number);
        dest.writeString(user_name);
        dest.writeString(father_name);
        dest.writeString(ps_name);
        dest.writeInt(Serial_Number);
        dest.writeInt(status);
        dest.writeString(gendor);
        dest.writeString(acName);
        dest.writeString(stateName);
        dest.writeString(father_name_regional);
        dest.writeString(user_name_regional);
        dest.writeInt(acNumber);
        dest.writeInt( PcNumber);
        dest.writeString(Partnumber);
        dest.writeString(voterSerialNumber);
        dest.writeInt(voterSlip);
        dest.writeString(dob_birth);
        dest.writeString(address);
        dest.writeString(image);
        dest.writeInt(scanned_with );
        dest.writeString(scan_started_at );
        dest.writeString(scan_finished_at );
        dest.writeString(age);
        // Writes the stored gender_regional field, not the value getGender_regional computes, so
        // the two can differ after unparceling.
        dest.writeString(gender_regional );
        dest.writeString( page_no);
        dest.writeString( column_no);
        dest.writeString( row_no);
        dest.writeInt( form_49o);
        dest.writeInt( sync_status);
        dest.writeInt( sid);
    }

}
