package com.dravevik.citizen.offline.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "table_ac")
public class TAc implements Serializable {

    /**
     * The spinners show the name.
     */
    @Override
    public String toString() {
        return ac_name;
    }

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String ac_name;

    public String ac_code;

    public String state_code;

    public String dist_code;

    /**
     * Language code of the state's regional script, used for transliteration.
     */
    public String st_lang_code;
}
