/*
 * Empty Room DAO interface that declares no queries.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.Dao;

@Dao
public interface TaskDAO {

}
