/*
 * Room entity for table_ssr rows holding a year, a state code and a status, parsed by Gson, with
 * toString showing ssr_year.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_ssr")
public class TSsr implements Serializable {

    @Override
    public String toString() {
        return (this.ssr_year);
    }

    @PrimaryKey(autoGenerate = true)
    public long id;

    @SerializedName("ssr_year")
    public String ssr_year;

    @SerializedName("state_code")
    public String state_code;

    /**
     * The SQL default of 1 applies only to inserts that omit the column; Room entity inserts write
     * the Java value, which is 0 unless set.
     */
    @SerializedName("status")
    @ColumnInfo(defaultValue = "1")
    public int status;

}
