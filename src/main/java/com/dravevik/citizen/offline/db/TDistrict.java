/*
 * Room entity for a district from the master download, shown in spinners by name and linked to its
 * state by state_code.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "table_district")
public class TDistrict implements Serializable {

    /**
     * The spinners show the name.
     */
    @Override
    public String toString() {
        return dist_name;
    }

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String dist_name;

    public String state_code;

    public String dist_code;

    /**
     * Defaulted both in Java and in SQL, so rows without these keys read as enabled with status 1.
     */
    @ColumnInfo(defaultValue = "true")
    public boolean core_document_enabled = true;

    @ColumnInfo(defaultValue = "1")
    public int status = 1;
}
