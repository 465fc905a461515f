/*
 * Gives the UI access to elector, linked-elector, verified-elector and building data by passing
 * every call to one ElectorsRepository created with the application. No method adds logic, caching
 * or checks. Arguments go to the repository unchanged, and its results come back unchanged. Reads
 * come in two forms: LiveData queries for lists a screen observes, and plain int, long or List
 * results returned directly from the call. The ViewModel takes the Application, not an Activity,
 * and the repository it builds holds only that Application.
 */
package in.gov.dravevik.garuda.service;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;

import java.util.List;

public class ElectorsViewModel extends AndroidViewModel {

    /**
     * Public and assigned once in the constructor, so callers can reach the repository directly as
     * well as through the methods below.
     */
    public ElectorsRepository repository;


    /**
     * The Application goes both to AndroidViewModel and to the repository, so no Activity context
     * is held here.
     */
    public ElectorsViewModel(Application application) {
        super(application);
        repository = new ElectorsRepository(application);
    }


    public void insert(List<ElectorsList> electorsLists){
        repository.insertElectors(electorsLists);
    }

    public void insertAll(List<LinkedElectorsDataModel> list){
        repository.insertLinkedElectors(list);
    }
    /**
     * Returns the long produced by repository.insertLinkedElector; what that number means is
     * decided there, not here.
     */
    public long insertLinked(LinkedElectorsDataModel electorsLists){
       return repository.insertLinkedElector(electorsLists);
    }

    public void insertBuilding(Properties properties){
        repository.insertBuilding(properties);
    }



    /**
     * property and isLinked are handed to repository.getList as they are, and the returned
     * LiveData is the repository's own.
     */
    public LiveData<List<LinkedElectorsDataModel>> getList(String property, boolean isLinked) {
        return  repository.getList(property, isLinked);
    }
    /**
     * Same pattern as getList, narrowed by a parent id and a type.
     */
    public LiveData<List<LinkedElectorsDataModel>> getChildList(String parentId, String type, boolean isLinked) {
        return  repository.getChildList(parentId, type, isLinked);
    }

    public void deleteLinkedElector(LinkedElectorsDataModel object){
        repository.deleteLinkedElector(object);
    }

    public LiveData<String> getBuildingId(String epic){
        return repository.getBuildingId(epic);
    }


    public int getCount(){
       return  repository.getCount();
    }


    public long updateLinked(LinkedElectorsDataModel model) {
        return repository.updateLinkedElector(model);
    }
    public long insertVerifiedElector(ElectorVerificationModel model) {
        return repository.insertVerifiedElector(model);
    }
    /**
     * Calls repository.updateVerifiedElector; the names differ, so trace it by the repository
     * name.
     */
    public long updateVerifiedElectorStatus(ElectorVerificationModel model) {
        return repository.updateVerifiedElector(model);
    }
    public int getVerifiedElectorEpicCount(String epic) {
        return repository.getVerifiedElectorEpicCount(epic);
    }

    public LiveData<List<ElectorVerificationModel>> getAllVerifiedElectorList() {
        return  repository.getAllVerifiedElectorList();
    }

    /**
     * The serial, name and EPIC lookups map to getRecordBySerial, getRecordByName and
     * getRecordByEpic, and getAllElectorsList maps to fetchAllElectors.
     */
    public LiveData<List<ElectorsList>> getElectorBySerial(String serialNo) {
        return  repository.getRecordBySerial(serialNo);
    }
    public LiveData<List<ElectorsList>> getElectorByName(String name) {
        return  repository.getRecordByName(name);
    }
    public LiveData<List<ElectorsList>> getElectorByEpic(String epic) {
        return  repository.getRecordByEpic(epic);
    }
    public LiveData<List<ElectorsList>> getAllElectorsList() {
        return  repository.fetchAllElectors();
    }

    public LiveData<Integer> getRowCount() {
        return  repository.getRowCount();
    }

    /**
     * Unlike the LiveData methods, this and the counts below return their result from the call
     * itself, so the caller gets a value only once the repository has produced it.
     */
    public List<String> getLinkedBuildingId(boolean isLinked){
        return repository.getLinkedBuildingIds(isLinked);
    }

    public  int getLinkedElectorsCount(boolean isLinked){
        return repository.getLinkedElectorsCount(isLinked);
    }
    public  int getPartLinkedElectorsCount(String part, boolean isLinked){
        return repository.getPartLinkedElectorsCount(part,isLinked);
    }

    public  int getOtherPartLinkedElectorsCount(String part, boolean isLinked){
        return repository.getOtherPartLinkedElectorsCount(part,isLinked);
    }

    public  int getPartBuildingLinkedElectorsCount(String part, boolean isLinked){
        return repository.getPartBuildingLinkedElectorsCount(part,isLinked);
    }

    /**
     * Argument order is buildingId, then part, then isLinked, unlike the two-argument part counts
     * above.
     */
    public  int getOtherPartBuildingLinkedElectorsCount(String buildingId,String part, boolean isLinked){
        return repository.getOtherPartBuildingLinkedElectorsCount(buildingId, part,isLinked);
    }

    public int getGeneratedBuildingCount(){
        return repository.getGeneratedBuildingCount();
    }


    public int getVerifiedElectorCount(){
        return  repository.getVerifiedElectorCount();
    }

    public  int getEpicCount(String epic){
        return repository.getEpicCount(epic);
    }

    public LinkedElectorsDataModel getLinkedElector(String epic){
        return repository.getLinkedElector(epic);
    }

    /**
     * Maps to repository.fetchAllBuildings and returns a plain List, not LiveData.
     */
    public List<Properties> getAllBuildingsList(){
        return repository.fetchAllBuildings();
    }

    public  int getChildCount(String parent){
        return repository.getChildCount(parent);
    }
    /**
     * Bulk counterpart of insertBuilding; the whole list goes to repository.insertBuildings.
     */
    public void insertAllBuilding(List<Properties> list){
        repository.insertBuildings(list);
    }


}
