/*
 * Room entity for table_section rows, each holding a section name and number parsed from
 * SECTION_NAME and SECTION_NO, with toString showing the name.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_section")
public class TSection implements Serializable {

    @Override
    public String toString() {
        return (this.sectionName);
    }
    @PrimaryKey(autoGenerate = true)
    public long id;

    @Expose
    @SerializedName("SECTION_NAME")
    public String sectionName;

    @Expose
    @SerializedName("SECTION_NO")
    public int sectionNo;
}
