/*
 * Room entity for a state from the master download, shown in spinners by name.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "table_state")
public class TState implements Serializable {

    /**
     * The spinners show the name.
     */
    @Override
    public String toString() {
        return state_name;
    }

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String state_name;

    public String state_code;

    /**
     * Gson keeps 1 when the key is missing, and SQL inserts without the column get 1 too.
     */
    @ColumnInfo(defaultValue = "1")
    public int status = 1;
}
