/*
 * Room entity for one row of linked_electors_table. Each row ties an elector, identified by
 * epic_no, name, age and gender, to a building_id, along with roll position, address, floor and
 * two flags for sync and delink. Room maps each private field to the column named in its
 * @ColumnInfo and reaches it through the matching getter and setter. Queries must therefore use
 * the column names, such as floor_no, not the field names. The entity declares no foreign keys or
 * indices.
 */
package in.gov.dravevik.garuda.model.buildingModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "linked_electors_table")
public class LinkedElectorsDataModel implements Serializable {
    /**
     * autoGenerate means that inserting a row whose id is 0 lets SQLite assign a fresh key. Any
     * other id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * building_id is plain text. With no foreign key or index declared, nothing in the schema
     * checks it against a building or speeds lookups by it.
     */
    @ColumnInfo(name = "building_id")
    private String buildingId;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    @ColumnInfo(name = "epic_no")
    private String epicNo;

    public String getEpicNo() {
        return epicNo;
    }

    public void setEpicNo(String epicNo) {
        this.epicNo = epicNo;
    }

    /**
     * Age is stored as text, so SQL comparisons and ordering on it are lexical: "9" sorts after
     * "10".
     */
    @ColumnInfo(name = "age")
    private String age;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @ColumnInfo(name = "gender")
    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @ColumnInfo(name = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This column name contains a slash, so any handwritten SQL that names it must quote it, for
     * example as `father/husband_name`.
     */
    @ColumnInfo(name = "father/husband_name")
    private String fatherHusbandName;

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    /**
     * Primitive booleans become NOT NULL integer columns that hold 0 or 1. A new object starts
     * with false.
     */
    @ColumnInfo(name = "syncstatus")
    private boolean syncstatus;

    public boolean isSyncstatus() {
        return syncstatus;
    }

    public void setSyncstatus(boolean syncstatus) {
        this.syncstatus = syncstatus;
    }

    @ColumnInfo(name = "delinkstatus")
    private boolean delinkstatus;

    public boolean isDelinkstatus() {
        return delinkstatus;
    }

    public void setDelinkstatus(boolean delinkstatus) {
        this.delinkstatus = delinkstatus;
    }
    /**
     * Serial number is text here, unlike the int Serial_Number in Product, so values may need
     * converting between the two.
     */
    @ColumnInfo(name = "serial_no")
    private String serial_no;

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
    /**
     * parent_epic is free text with no constraint linking it to another row's epic_no.
     */
    @ColumnInfo(name = "parent_epic")
    private String parentEpic;

    public String getParentEpic() {
        return parentEpic;
    }

    public void setParentEpic(String parentEpic) {
        this.parentEpic = parentEpic;
    }

    @ColumnInfo(name = "state")
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @ColumnInfo(name = "blo_id")
    private String bloId;

    public String getBloId() {
        return bloId;
    }

    public void setBloId(String bloId) {
        this.bloId = bloId;
    }

    @ColumnInfo(name = "assembly_constituency")
    private String assemblyConstituency;

    public String getAssemblyConstituency() {
        return assemblyConstituency;
    }

    public void setAssemblyConstituency(String assemblyConstituency) {
        this.assemblyConstituency = assemblyConstituency;
    }

    @ColumnInfo(name = "part")
    private String part;

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    @ColumnInfo(name = "section")
    private String section;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @ColumnInfo(name = "unit_no")
    private String unitNo;

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    @ColumnInfo(name = "address")
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Declared as Integer rather than int, so the column allows NULL and an unknown floor reads
     * back as null instead of 0.
     */
    @ColumnInfo(name = "floor_no")
    private Integer floorNo;

    public Integer getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(Integer floorNo) {
        this.floorNo = floorNo;
    }
    /**
     * createdAt is stored as text; this class enforces no date format, so ordering by it is
     * lexical.
     */
    @ColumnInfo(name = "createdAt")
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


}
