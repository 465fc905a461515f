/*
 * A Room entity and Gson-mapped record of one verified elector. It is stored as a row of
 * verified_electors_table and read from or written to JSON under keys that match the field names.
 * The getters and setters only copy values, and no field is checked or converted. The database
 * assigns the id on insert, and ElectorsDao counts these rows and looks them up by epic_no.
 */
package in.gov.dravevik.garuda.model.verificationModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization, for example as a
 * Serializable extra passed between Android components.
 */
@Entity(tableName = "verified_electors_table")
public class ElectorVerificationModel implements Serializable {

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite pick the next row id, while a nonzero id
     * is stored as given and can collide with an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private  long id;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    private String name;

    @SerializedName("name_v1")
    @ColumnInfo(name = "name_v1")
    private String name_v1;

    /**
     * The column name differs from the field and JSON key: it is stored as
     * "father/husband_name_v1", so raw SQL against this table must quote that name, e.g.
     * `father/husband_name_v1`, because of the slash.
     */
    @SerializedName("father_husband_name_v1")
    @ColumnInfo(name = "father/husband_name_v1")
    private String father_husband_name_v1;

    @SerializedName("epic_no")
    @ColumnInfo(name = "epic_no")
    private String epic_no;

    /**
     * Same split as above: the JSON key is f_or_husband_name, but the column is
     * "father/husband_name" and needs quoting in raw SQL.
     */
    @SerializedName("f_or_husband_name")
    @ColumnInfo(name = "father/husband_name")
    private String f_or_husband_name;

    @SerializedName("gender")
    @ColumnInfo(name = "gender")
    private String gender;
    /**
     * Age is kept as text, so SQL sorting or comparison on it is by characters, e.g. "9" sorts
     * after "10".
     */
    @SerializedName("age")
    @ColumnInfo(name = "age")
    private String age;
    @SerializedName("address")
    @ColumnInfo(name = "address")
    private String address;
    @SerializedName("address_v1")
    @ColumnInfo(name = "address_v1")
    private String address_v1;
    @SerializedName("district")
    @ColumnInfo(name = "district")
    private String district;
    @SerializedName("state")
    @ColumnInfo(name = "state")
    private String state;
    @SerializedName("assembly_constituency")
    @ColumnInfo(name = "assembly_constituency")
    private String assembly_constituency;
    @SerializedName("part")
    @ColumnInfo(name = "part")
    private String part;
    @SerializedName("section")
    @ColumnInfo(name = "section")
    private String section;


    @SerializedName("serial_no")
    @ColumnInfo(name = "serial_no")
    private String serial_no;
    /**
     * Room stores this boolean as an INTEGER 0 or 1, and a newly built instance starts as false.
     */
    @SerializedName("syncstatus")
    @ColumnInfo(name = "syncstatus")
    private  boolean syncstatus;

        public String getAddress() {
        return address;
    }

    public String getAddress_v1() {
        return address_v1;
    }

    public String getAge() {
        return age;
    }

    public String getAssembly_constituency() {
        return assembly_constituency;
    }

    public String getDistrict() {
        return district;
    }

    public String getEpic_no() {
        return epic_no;
    }

    public String getF_or_husband_name() {
        return f_or_husband_name;
    }

    public String getFather_husband_name_v1() {
        return father_husband_name_v1;
    }

    public String getGender() {
        return gender;
    }

    /**
     * For a new instance this is 0 until the insert task in ElectorsRepository writes the row id
     * from the DAO back onto the object.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_v1() {
        return name_v1;
    }

    public String getPart() {
        return part;
    }

    public String getSection() {
        return section;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public String getState() {
        return state;
    }

    public boolean isSyncstatus() {
        return syncstatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_v1(String address_v1) {
        this.address_v1 = address_v1;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAssembly_constituency(String assembly_constituency) {
        this.assembly_constituency = assembly_constituency;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEpic_no(String epic_no) {
        this.epic_no = epic_no;
    }

    public void setF_or_husband_name(String f_or_husband_name) {
        this.f_or_husband_name = f_or_husband_name;
    }

    public void setFather_husband_name_v1(String father_husband_name_v1) {
        this.father_husband_name_v1 = father_husband_name_v1;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_v1(String name_v1) {
        this.name_v1 = name_v1;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSyncstatus(boolean syncstatus) {
        this.syncstatus = syncstatus;
    }
}
