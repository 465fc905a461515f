/*
 * Single entry point to the local Room database. Reads go straight to ElectorsDao, while each
 * write is handed to a small AsyncTask subclass that runs it on a background thread. Synchronous
 * reads run on the caller's thread and return at once, but writes are only queued, so a count read
 * just after an insert call can still miss the new row. All tasks start with execute(), so the
 * platform runs them one at a time in the order they were queued, and a delete queued after an
 * insert is applied after it.
 */
package in.gov.dravevik.garuda.service;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;

import java.util.List;

public class ElectorsRepository {
    /**
     * Public and shared as is, so writes made directly through it bypass the background tasks
     * below.
     */
    public ElectorsDao dao;
    /**
     * Holds the id that the last insert or update call read from its model object at call time,
     * and is -1 before any such call. A background insert that later assigns a row id does not
     * change it.
     */
    public long lastInsertedId = -1;

    public ElectorsRepository(Application application) {
        // getDatabase returns one shared instance, so every repository built in the process uses
        // the same database and DAO.
        ElectorsRoomDatabase db = ElectorsRoomDatabase.getDatabase(application);
        dao = db.electorsDao();
    }

    public LiveData<String> getBuildingId(String epic) {
        return dao.getBuildingId(epic);
    }

    public LiveData<Integer> getRowCount() {
        return dao.getRowCount();
    }

    public LiveData<List<LinkedElectorsDataModel>> getList(String building_id, boolean delinkstatus) {
        return dao.getList(building_id, delinkstatus);
    }

    public LiveData<List<LinkedElectorsDataModel>> getChildList(String building_id, String parent_epic, boolean delinkStatus) {
        return dao.getChildList(building_id, parent_epic,delinkStatus);
    }

    // Fetch data from database
    public LiveData<List<ElectorsList>> fetchAllElectors() {
        return dao.getAllData();
    }

    // Fetch data from database
    public LiveData<List<ElectorVerificationModel>> getAllVerifiedElectorList() {
        return dao.getAllVerifiedElectorData();
    }

    public List<Properties> fetchAllBuildings() {
        return dao.getAllBuildingData();
    }

    public List<String> getLinkedBuildingIds(boolean delinkStatus) {
        return dao.getLinkedBuildingId(delinkStatus);
    }

    public LiveData<List<ElectorsList>> getRecordByEpic(String Epic) {
        return dao.findByEpic(Epic);
    }

    public LiveData<List<ElectorsList>> getRecordByName(String Name) {
        return dao.findByName(Name);
    }

    public LiveData<List<ElectorsList>> getRecordBySerial(String Serial) {
        return dao.findBySerial(Serial);
    }

    public int getEpicCount(String Epic) {
        return dao.epicCount(Epic);
    }

    public LinkedElectorsDataModel getLinkedElector(String epic) {
        return dao.getLinkedElector(epic);
    }

    public int getVerifiedElectorEpicCount(String Epic) {
        return dao.verifiedElectorEpicCount(Epic);
    }

    public int getCount() {
        return dao.count();
    }

    public int getLinkedElectorsCount(boolean delinkStatus) {
        return dao.getLinkedElectorsCount(delinkStatus);
    }

    public int getVerifiedElectorCount() {
        return dao.getVerifiedElectorCount();
    }

    public int getPartBuildingLinkedElectorsCount(String buildingId, boolean delinkStatus) {
        return dao.getPartBuildingLinkedElectorCount(buildingId, delinkStatus);
    }

    public int getOtherPartBuildingLinkedElectorsCount(String buildingId, String parts, boolean delinkStatus) {
        return dao.getOtherPartBuildingLinkedElectorCount(buildingId, parts, delinkStatus);
    }

    public int getPartLinkedElectorsCount(String parts, boolean delinkStatus) {
        return dao.getPartLinkedElectorCount(parts, delinkStatus);
    }

    public int getOtherPartLinkedElectorsCount(String parts, boolean delinkStatus) {
        return dao.getOtherPartLinkedElectorCount(parts, delinkStatus);
    }

    public int getGeneratedBuildingCount() {
        return dao.generatedBuildingCount();
    }

    public int getChildCount(String parent_epic) {
        return dao.getChildCount(parent_epic);
    }

    /**
     * Replaces the whole electors table, so an empty list leaves the table empty.
     */
    public void insertElectors(List<ElectorsList> electorsList) {
        new ReplaceElectorsTask(dao).execute(electorsList);
    }

    public void insertLinkedElectors(List<LinkedElectorsDataModel> linkedElectorsDataModelList) {
        new ReplaceLinkedElectorsTask(dao).execute(linkedElectorsDataModelList);
    }

    public void insertBuildings(List<Properties> properties) {
        new ReplaceBuildingsTask(dao).execute(properties);
    }

    /**
     * The returned id is the object's id at call time, because the insert has not run yet and its
     * task does not write the new row id back.
     */
    public long insertLinkedElector(LinkedElectorsDataModel linkedElector) {
        new InsertLinkedElectorTask(dao).execute(linkedElector);
        lastInsertedId = linkedElector.getId();
        return linkedElector.getId();
    }

    public void deleteLinkedElector(LinkedElectorsDataModel linkedElector) {
        new RemoveLinkedElectorTask(dao).execute(linkedElector);
    }

    /**
     * Returns the object's own id; the update is only queued and has not run when this returns.
     */
    public long updateLinkedElector(LinkedElectorsDataModel linkedElector) {
        new UpdateLinkedElectorTask(dao).execute(linkedElector);
        lastInsertedId = linkedElector.getId();
        return linkedElector.getId();
    }

    public long updateVerifiedElector(ElectorVerificationModel electorsVerifiedList) {
        new UpdateVerifiedElectorTask(dao).execute(electorsVerifiedList);
        lastInsertedId = electorsVerifiedList.getId();
        return electorsVerifiedList.getId();
    }

    /**
     * The insert runs later on a background thread and then gives the object its new row id. The
     * value returned is the id the object held before, so for a new model with id 0 this is 0.
     */
    public long insertVerifiedElector(ElectorVerificationModel electorsVerifiedList) {
        new InsertVerifiedElectorTask(dao).execute(electorsVerifiedList);
        lastInsertedId = electorsVerifiedList.getId();
        return electorsVerifiedList.getId();
    }

    public void insertBuilding(Properties properties) {
        new InsertBuildingTask(dao).execute(properties);
    }

    // AsyncTask classes running database work in the background
    public static class ReplaceElectorsTask extends AsyncTask<List<ElectorsList>, Void, Void> {
        public ElectorsDao dao;

        public ReplaceElectorsTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        /**
         * Only the first argument list is used. The delete and the inserts run as separate
         * statements rather than one transaction, and with IGNORE a key repeated in the list keeps
         * its first occurrence.
         */
        @Override
        public Void doInBackground(List<ElectorsList>... voids) {
            dao.deleteAll();
            for (int i = 0; i < voids[0].size(); i++) {
                dao.insert(voids[0].get(i));
            }
            return null;
        }
    }
    public static class ReplaceBuildingsTask extends AsyncTask<List<Properties>, Void, Void> {
        public  ElectorsDao dao;

        public ReplaceBuildingsTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        @Override
        public Void doInBackground(List<Properties>... voids) {
            // Because the table is cleared first, a conflict in the bulk insert can only come from
            // a key repeated within the list itself. Such a conflict aborts that insert and leaves
            // the table empty.
            dao.deleteAllBuildingDetail();
            dao.insertAllBuilding(voids[0]);
            return null;
        }
    }

    public static class ReplaceLinkedElectorsTask extends AsyncTask<List<LinkedElectorsDataModel>, Void, Void> {
        public ElectorsDao dao;

        public ReplaceLinkedElectorsTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        @Override
        public Void doInBackground(List<LinkedElectorsDataModel>... voids) {
            // Each item is inserted with REPLACE, so for a key repeated in the list the later item
            // wins.
            dao.deleteAllLinkedData();
            for (int i = 0; i < voids[0].size(); i++) {
                dao.insert(voids[0].get(i));
            }
            return null;
        }
    }

    public static class InsertLinkedElectorTask extends AsyncTask<LinkedElectorsDataModel, Void, Void> {
        public ElectorsDao dao;

        public InsertLinkedElectorTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        @Override
        public Void doInBackground(LinkedElectorsDataModel... linkedElectorsDataModel) {
            // The row id returned by the DAO is discarded here, so the model's id is left
            // unchanged.
            dao.insert(linkedElectorsDataModel[0]);
            return null;
        }
    }
    public  static class UpdateLinkedElectorTask extends AsyncTask<LinkedElectorsDataModel,Void,Void> {

        public ElectorsDao dao;
        public UpdateLinkedElectorTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }
        @Override
        public Void doInBackground(LinkedElectorsDataModel... linkedElectorsDataModelWithDetails) {
            dao.updateLinkedElector(linkedElectorsDataModelWithDetails[0]);
            return null;
        }
    }
    public  static class UpdateVerifiedElectorTask extends AsyncTask<ElectorVerificationModel,Void,Void> {

        public ElectorsDao dao;
        public UpdateVerifiedElectorTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }
        @Override
        public Void doInBackground(ElectorVerificationModel... electorsVerifiedList) {
            dao.updateVerifiedElector(electorsVerifiedList[0]);
            return null;
        }
    }
    public static class InsertVerifiedElectorTask extends AsyncTask<ElectorVerificationModel, Void, Void> {
        public ElectorsDao dao;

        public InsertVerifiedElectorTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        @Override
        public Void doInBackground(ElectorVerificationModel... electorsVerifiedList) {
            // Writes the new row id back onto the caller's object on this background thread; if
            // the insert was ignored, the id becomes -1.
            electorsVerifiedList[0].setId(dao.insertVerifiedElector(electorsVerifiedList[0]));
            return null;
        }
    }
    public static class RemoveLinkedElectorTask extends AsyncTask<LinkedElectorsDataModel, Void, Void> {
        public ElectorsDao dao;

        public RemoveLinkedElectorTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        @Override
        public Void doInBackground(LinkedElectorsDataModel... linkedElector) {
            // Deletes by primary key, so a model whose id matches no row deletes nothing.
            dao.removeLinkedElector(linkedElector[0]);
            return null;
        }
    }
    public static class InsertBuildingTask extends AsyncTask<Properties, Void, Void> {
        public ElectorsDao dao;

        public InsertBuildingTask(ElectorsDao electorsDao) {
            dao = electorsDao;
        }

        @Override
        public Void doInBackground(Properties... buildings) {
            // Inserts with REPLACE, so a building with the same key overwrites the stored one.
            dao.insertBuilding(buildings[0]);
            return null;
        }
    }
}
