/*
 * Declares, as a Retrofit service interface, every HTTP request the app makes. On each method, the
 * annotations fix the verb, the relative path, the headers and how each argument is encoded. A
 * Retrofit instance supplies the implementation and the base URL that the paths resolve against.
 * Every method returns a Call, which does nothing until it is executed or enqueued, and which can
 * run only once, so clone it to retry. Most endpoints fall into families by the credentials they
 * carry: a secret plus token header pair with form or multipart bodies, an X-API-KEY header
 * usually paired with access_token and state, assembly and part query keys, and a separate API key
 * header for building and elector-linking paths. Replies arrive as a raw ResponseBody, as a
 * String, or as a model type produced by the converter registered on the Retrofit instance.
 */
package in.gov.dravevik.garuda.dataRepository;

import com.dravevik.citizen.offline.db.TSection;

import in.gov.dravevik.garuda.model.cdacModel.CdacResponse;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.cdacModel.EncryptedRequest;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm6Request;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm6Response;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm7Request;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm7Response;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistDetail;
import in.gov.dravevik.garuda.model.facilitiesModel.AmfEmfCdac;
import in.gov.dravevik.garuda.model.facilitiesModel.FacilityCount;
import in.gov.dravevik.garuda.model.facilitiesModel.PsAddressCdac;
import in.gov.dravevik.garuda.model.facilitiesModel.PsPhotoCdac;
import in.gov.dravevik.garuda.model.formsModel.Form6BStatusListItemResponse;
import in.gov.dravevik.garuda.model.pseModel.PSEDSECluster;
import in.gov.dravevik.garuda.model.pseModel.PSEDSEPostRequest;
import in.gov.dravevik.garuda.model.pseModel.PSEDSERecordResponse;
import in.gov.dravevik.garuda.model.pseModel.PSEDSEResponse;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Requests are built from each method's own annotations, not from its name. Overloads such as the
 * two updateAddress and the two getLinkedElectorsDetail variants are therefore separate requests,
 * chosen by argument list at compile time.
 */
public interface RestClient {


    /**
     * The secret travels as a header, while mobile_number and role_id go in the form body. A
     * String field passed as null is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> login(@Header("secret") String secret, @Field("mobile_number") String loginId,
                             @Field("role_id") String roleId);

    /**
     * All nine form values are Strings, so any that are passed as null are dropped from the body
     * entirely, and the server then sees no key at all rather than an empty value.
     */
    @FormUrlEncoded
    @POST("verifyotpNew")
    Call<ResponseBody> verifyOtp(@Header("secret") String key, @Field("otp")String otp,
                                 @Field("imei_number") String imei, @Field("uuid_no") String uuid,
                                 @Field("sim_no") String sim, @Field("os_type") String os,
                                 @Field("fcm_id") String fcm, @Field("role_id") String roleId,
                                 @Field("user_id") String userId, @Field("ps_id") String psId);

    /**
     * Uses the same header and first two fields as login, plus user_id and ps_id, which are also
     * dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("resendotpNew")
    Call<ResponseBody> resendOtp(@Header("secret") String secret, @Field("mobile_number") String loginId,
                                 @Field("role_id") String roleId, @Field("user_id") String userId, @Field("ps_id") String psId);

    /**
     * role_id is a primitive int, so unlike the String fields it is always present, converted to
     * text; for example, role 3 is sent as role_id=3. The Java parameter supervisorName is sent
     * under the key name.
     */
    @FormUrlEncoded
    @POST("mobileverificationNew")
    Call<ResponseBody> mobileVerification(@Header("secret") String secret,
                                          @Field("mobile_number") String mobileNumber,
                                          @Field("device_id") String deviceID,
                                          @Field("os_type") String osType,
                                          @Field("fcm_id") String fcmID,
                                          @Field("role_id") int roleID,
                                          @Field("state_code") String stateCode,
                                          @Field("district_code") String districtCode,
                                          @Field("ac_no") String acNo,
                                          @Field("part_no") String partNo,
                                          @Field("name") String supervisorName);

    /**
     * This is a POST with no body parameter and no form encoding, so Retrofit sends an empty body,
     * and all identification rides in the secret and token headers.
     */
    @POST("pollingbothdetails")
    Call<ResponseBody> getPollingBothDetails(@Header("secret") String authorization, @Header("token") String token);

    /**
     * The reply is parsed into List<TSection>, so the registered converter must handle that type.
     * AC_NO and PART_NO are ints and IsVernacular is a boolean, all sent as text such as AC_NO=12
     * and IsVernacular=true. On a GET, the declared Content-Type goes out as a plain header
     * because there is no body.
     */
    @GET("GetSectionList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<TSection>> getSectionList(@Header("X-API-KEY") String credentials,
                                        @Header("access_token") String authorization,
                                        @Query("ST_CODE") String stateCode,
                                        @Query("AC_NO") int acNo,
                                        @Query("PART_NO") int partNO,
                                        @Query("IsVernacular") boolean isVernacular);

    /**
     * blo_id is an int, so it is always sent, unlike getCounts, where blo_id is a String and may
     * be omitted when null.
     */
    @FormUrlEncoded
    @POST("checklistdetails")
    Call<ResponseBody> getCheckListData(@Header("secret") String key,
                                        @Header("token") String token,
                                        @Field("blo_id") int bloID);


    /**
     * By default the float coordinates are formatted with Float.toString, so 12.97f is sent as
     * 12.97, while a value such as 0.0001f is sent in exponent form as 1.0E-4. The form key
     * lattitude is sent exactly as written here.
     */
    @FormUrlEncoded
    @POST("amf_emf_update")
    Call<ResponseBody> updateAmfEmf(@Header("secret") String secret,
                                    @Header("token") String token,
                                    @Field("id") int psID,
                                    @Field("status") String status,
                                    @Field("user_id") int userID,
                                    @Field("blo_current_status") int bloCurrentStatus,
                                    @Field("lattitude") float lat,
                                    @Field("longitude") float longn,
                                    @Field("rating") int rating);

    /**
     * Mixes both styles: secret and token headers, query keys in the URL, and the AmfEmfCdac
     * object serialized as the body by the converter. A null body object makes Retrofit throw
     * instead of sending.
     */
    @POST("amf_emf_update_change")
    Call<ResponseBody> postAMFEMFToServer(@Header("secret") String secret,
                                          @Header("token") String token,
                                          @Query("st_code") String stCode,
                                          @Query("ac_no") String acNo,
                                          @Query("part_no") String partNo,
                                          @Body AmfEmfCdac amfEmfCdac);

    // CDAC URLs


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("Post_AMFAndEMFDetails")
    Call<ResponseBody> postAMFEMF(@Header("X-API-KEY") String credentials,
                                  @Header("access_token") String authorization,
                                  @Query("st_code") String stCode,
                                  @Query("ac_no") String acNo,
                                  @Query("part_no") String partNo,
                                  @Body AmfEmfCdac amfEmfCdac);

    /**
     * Reads back an AmfEmfCdac, the same type that postAMFEMF and postAMFEMFToServer send as their
     * bodies, keyed by the same three String query values.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("GetAMFAndEMFDetails")
    Call<AmfEmfCdac> getAMFEMF(@Header("X-API-KEY") String credentials,
                               @Header("access_token") String authorization,
                               @Query("st_code") String stCode,
                               @Query("ac_no") String acNo,
                               @Query("part_no") String partNo);




    /**
     * building_id is an int here, while getBuildingEpicCount takes building_id as a String; in
     * both cases it ends up as plain query text.
     */
    @GET("building")
    Call<ResponseBody> getBuildingDetail(@Header("x-zippr-api-key") String key,
                                         @Query("building_id") int buildingID);

    /**
     * Uses the same path as getBuildingDetail but with POST and a caller-built RequestBody, so the
     * caller fixes the media type and bytes, and no converter touches them.
     */
    @POST("building")
    Call<ResponseBody> getBuildingId(@Header("x-zippr-api-key") String key,
                                     @Body RequestBody requestBody);

    /**
     * The whole reply is returned as a String. The state, assembly and part values are Strings, so
     * a null one is omitted from the query.
     */
    @GET("part-buildings")
    @Streaming
    Call<String> getPartBuildingList(@Header("x-zippr-api-key") String key,
                                     @Query("state") String state,
                                     @Query("assembly_constituency") String ac, @Query("part") String part);

    /**
     * Builds the same request as getPartBuildingList: the same path, key header and query keys.
     */
    @GET("part-buildings")
    @Streaming
    Call<String> getBuildingList(@Header("x-zippr-api-key") String key,
                                 @Query("state") String state,
                                 @Query("assembly_constituency") String ac, @Query("part") String part);

    /**
     * Uses the same path and query keys as the String-returning getLinkedElectorsDetail overload
     * below.
     */
    @GET("part-electors")
    @Streaming
    Call<String> getLinkedPartElectorsDetail(@Header("x-zippr-api-key") String key,
                                             @Query("state") String state,
                                             @Query("assembly_constituency") String ac, @Query("part") String part);

    /**
     * This overload is keyed by blo_id alone rather than by state, assembly and part. It calls a
     * different path and returns the raw body.
     */
    @GET("blo-epics")
    Call<ResponseBody> getLinkedElectorsDetail(@Header("x-zippr-api-key") String key,
                                               @Query("blo_id") int bloID);

    /**
     * Differs from the overload above only in its parameter list, which is how Java tells the two
     * apart; this one calls part-electors and returns a String.
     */
    @GET("part-electors")
    @Streaming
    Call<String> getLinkedElectorsDetail(@Header("x-zippr-api-key") String key,
                                               @Query("state") String state,
                                               @Query("assembly_constituency") String ac, @Query("part") String part);

    /**
     * Posts a caller-built body under the key header; sendChildDetail follows the same pattern on
     * the family-object path.
     */
    @POST("epic-object")
    Call<ResponseBody> sendParentDetail(@Header("x-zippr-api-key") String key,
                                        @Body RequestBody requestBody);

    /**
     * Same shape as sendParentDetail, posting a caller-built RequestBody to family-object.
     */
    @POST("family-object")
    Call<ResponseBody> sendChildDetail(@Header("x-zippr-api-key") String key,
                                       @Body RequestBody requestBody);

    /**
     * part is an int, so it is always present, while a null building_id String would be dropped
     * from the query.
     */
    @GET("epics")
    Call<ResponseBody> getBuildingEpicCount(@Header("x-zippr-api-key") String key,
                                            @Query("building_id") String buildingID,
                                            @Query("part") int part);

    /**
     * Unlike the other calls on this key header, there is no part key, only state and
     * assembly_constituency.
     */
    @GET("constituency")
    Call<ResponseBody> getGISDashboardData(@Header("x-zippr-api-key") String key,
                                           @Query("state") String state,
                                           @Query("assembly_constituency") String ac);


    /**
     * part_no and blo_id are String fields here, so null values drop out of the form.
     */
    @FormUrlEncoded
    @POST("form_count")
    Call<ResponseBody> getCounts(@Header("secret") String secret,
                                 @Header("token") String token,
                                 @Field("part_no") String partNo,
                                 @Field("blo_id") String bloId);



    /**
     * Each map entry becomes one query parameter, with keys and values percent-encoded, so a value
     * of a b is sent as a%20b. A null map, key or value makes Retrofit throw when the request is
     * created. Parameter order follows the map's iteration order, and no headers are sent.
     */
    @GET("api/search")
    Call<ResponseBody> searchElectoral(@QueryMap Map<String,String> map);


    @Headers({"Content-Type: application/json", "secret: SECRET_PLACEHOLDER"})
    @POST("add_new_form_submission")
    Call<Object> saveForms(@Header("token") String token ,
                              @Body EncryptedRequest encryptedRequest);

    /**
     * Posts to the same addchecklist path with the same headers and body as saveChecklist1; the
     * two differ only in return type.
     */
    @Headers({"Content-Type: application/json", "secret: SECRET_PLACEHOLDER"})
    @POST("addchecklist")
    Call<Object> saveChecklist(@Header("token") String token,
                               @Body EncryptedRequest encryptedRequest);

    /**
     * Same request as saveChecklist, but returns the raw ResponseBody, which holds the underlying
     * connection until the caller closes it.
     */
    @Headers({"Content-Type: application/json", "secret: SECRET_PLACEHOLDER"})
    @POST("addchecklist")
    Call<ResponseBody> saveChecklist1(@Header("token") String token,
                                      @Body EncryptedRequest encryptedRequest);


    /**
     * An empty-bodied POST carrying only the secret and token headers.
     */
    @POST("verify_ps_photos")
    Call<ResponseBody> verifyPsImage(@Header("secret") String secret,
                                     @Header("token") String token);

    /**
     * Sends X-API-KEY with no access_token header. ac_no is an int while part_no is a String. The
     * String body passes through the registered converter, which decides whether it goes out
     * verbatim or re-encoded.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("Login2")
    Call<CdacUserModel> cdacLogin(@Header("X-API-KEY") String credentials,
                                  @Query("st_code") String stCode,
                                  @Query("ac_no") int acNo,
                                  @Query("part_no") String partNo,
                                  @Body String body);

    @Multipart
    @POST("psphotoadd")
    Call<ResponseBody> addPSPhotos(@Header("secret") String secret, @Header("token") String token,
                                   @Part("latitude") RequestBody lat,
                                   @Part("longitude") RequestBody lng,
                                   @Part("img_type") RequestBody imgType,
                                   @Part MultipartBody.Part image);

    /**
     * Adds an id part ahead of the same latitude, longitude, img_type and image parts that
     * addPSPhotos sends.
     */
    @Multipart
    @POST("psphotoupdate")
    Call<ResponseBody> updatePSPhotos(@Header("secret") String secret, @Header("token") String token,
                                      @Part("id") RequestBody id,
                                      @Part("latitude") RequestBody lat,
                                      @Part("longitude") RequestBody lng,
                                      @Part("img_type") RequestBody imgType,
                                      @Part MultipartBody.Part image);

    /**
     * Sends three text parts and no file part, unlike the add and update photo calls.
     */
    @Multipart
    @POST("delete_photos")
    Call<ResponseBody> deletePSPhotos(@Header("secret") String secret, @Header("token") String token,
                                      @Part("id") RequestBody id,
                                      @Part("deleted") RequestBody delete,
                                      @Part("user_id") RequestBody userID);

    /**
     * The address payload is passed as a prepared String body rather than a model object, and all
     * three query values are Strings.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("Post_PollingStationsAddress")
    Call<ResponseBody> postPollingStationsAddress(@Header("X-API-KEY") String credentials,
                                                  @Header("access_token") String authorization,
                                                  @Query("st_code") String stCode,
                                                  @Query("ac_no") String acNo,
                                                  @Query("part_no") String partNo, @Body String psAddressRequestModels);

    /**
     * Unlike the other X-API-KEY posts, there is no part_no. isGaruda is a boolean query value,
     * sent as true or false.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("Post_PollingStationsLatLong")
    Call<ResponseBody> postLatLng(@Header("X-API-KEY") String credentials, @Header("access_token") String authorization,
                                  @Query("st_code") String stCode, @Query("ac_no") String acNo, @Query("isGaruda") boolean isGaruda,
                                  @Body String psAddressRequestModels);

    /**
     * Has no headers or parameters, so the request is just this path resolved against the base
     * URL.
     */
    @GET("getStateDistAc")
    @Streaming
    Call<String> getStatesDistAcJson();


    /**
     * The shorter overload; the one below sends the same fields plus lattitude and longitude.
     */
    @FormUrlEncoded
    @POST("ps_address_update")
    Call<ResponseBody> updateAddress(@Header("secret") String key,
                                     @Header("token") String token,
                                     @Field("id") int psID,
                                     @Field("ps_address") String newAddress, @Field("ps_address_v1") String newAddressVer1,
                                     @Field("user_id") int userID);

    /**
     * The coordinates are Strings here, unlike the floats in updateAmfEmf, so the caller's own
     * formatting reaches the form unchanged, and a null coordinate is dropped.
     */
    @FormUrlEncoded
    @POST("ps_address_update")
    Call<ResponseBody> updateAddress(@Header("secret") String key,
                                     @Header("token") String token,
                                     @Field("id") int psID,
                                     @Field("ps_address") String newAddress, @Field("ps_address_v1") String newAddressVer1,
                                     @Field("user_id") int userID, @Field("lattitude") String lat, @Field("longitude") String longitude);

    /**
     * Sends X-API-KEY only, with no access_token and no ac_no. The reply is parsed into
     * CdacUserModel rather than left raw.
     */
    @GET("ValidateBLOOTP")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CdacUserModel> validateBLOOTP(@Header("X-API-KEY") String credentials,
                                       @Query("st_code") String stCode,
                                       @Query("part_no") String partNo,
                                       @Query("mobile_no") String mobileNo,
                                       @Query("otp") String otp);


    /**
     * Uses the same header and keys as validateBLOOTP minus otp, and returns the raw body.
     */
    @GET("IsBlOValid")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResponseBody> isBlOValid(@Header("X-API-KEY") String credentials,
                                  @Query("st_code") String stCode,
                                  @Query("part_no") String partNo,
                                  @Query("mobile_no") String mobileNo);


    /**
     * The id and user_id values must already be wrapped as RequestBody parts by the caller, and
     * the image part carries its own name.
     */
    @Multipart
    @POST("amf_emf_image")
    Call<ResponseBody> updateAmfEmfImage(@Header("secret") String authorization,
                                         @Header("token") String token,
                                         @Part("id") RequestBody id,
                                         @Part("user_id") RequestBody userId,
                                         @Part MultipartBody.Part image);

    /**
     * psID and userId are ints and so always sent, while the String coordinates are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("ps_latlong_update")
    Call<ResponseBody> updateLocation(@Header("secret") String key,
                                      @Header("token") String token,
                                      @Field("id") int psID,
                                      @Field("user_id") int userId,
                                      @Field("lattitude") String latitude,
                                      @Field("longitude") String longitude);

    /**
     * Each text value is a separate RequestBody part, and a null one is omitted from the multipart
     * body, as is a null image part.
     */
    @Multipart
    @POST("busstandupdate")
    Call<ResponseBody> updateBusStand(@Header("secret") String key,
                                      @Header("token") String token,
                                      @Part("id") RequestBody id,
                                      @Part("bus_stand_name") RequestBody busStandName,
                                      @Part("address") RequestBody address,
                                      @Part("latitude") RequestBody latitude,
                                      @Part("longitude") RequestBody longitude,
                                      @Part MultipartBody.Part image);

    /**
     * The Java parameter busStandName is sent as the station_name part; only the name in the
     * annotation reaches the server.
     */
    @Multipart
    @POST("policestationupdate")
    Call<ResponseBody> updatePoliceStation(@Header("secret") String key,
                                           @Header("token") String token,
                                           @Part("id") RequestBody id,
                                           @Part("station_name") RequestBody busStandName,
                                           @Part("officer_name") RequestBody officerName,
                                           @Part("contact_number") RequestBody contactNumber,
                                           @Part("address") RequestBody address,
                                           @Part("latitude") RequestBody latitude,
                                           @Part("longitude") RequestBody longitude,
                                           @Part MultipartBody.Part image);

    /**
     * Parts go out in parameter order under the names in their annotations, so reordering the Java
     * parameters changes the order of the parts but not their keys.
     */
    @Multipart
    @POST("hospitalupdate")
    Call<ResponseBody> updateHospital(@Header("secret") String key,
                                      @Header("token") String token,
                                      @Part("id") RequestBody id,
                                      @Part("hospital_name") RequestBody hospitalName,
                                      @Part("contact_name") RequestBody contactName,
                                      @Part("contact_number") RequestBody contactNumber,
                                      @Part("address") RequestBody address,
                                      @Part("emergency_services") RequestBody emergencyServices,
                                      @Part("latitude") RequestBody latitude,
                                      @Part("longitude") RequestBody longitude,
                                      @Part MultipartBody.Part image);

    /**
     * The largest facility upload, with timings and fuel_types sent as plain text parts like the
     * rest.
     */
    @Multipart
    @POST("fuelpumpupdate")
    Call<ResponseBody> updateFuelPump(@Header("secret") String key,
                                      @Header("token") String token,
                                      @Part("id") RequestBody id,
                                      @Part("fuel_pump_name") RequestBody fuelPumpName,
                                      @Part("contact_name") RequestBody contactName,
                                      @Part("contact_number") RequestBody contactNumber,
                                      @Part("address") RequestBody address,
                                      @Part("timings") RequestBody timings,
                                      @Part("fuel_types") RequestBody fuelTypes,
                                      @Part("latitude") RequestBody latitude,
                                      @Part("longitude") RequestBody longitude,
                                      @Part MultipartBody.Part image);

    /**
     * Same layout as updateHospital without emergency_services: a name, contact details, address,
     * coordinates and an image.
     */
    @Multipart
    @POST("firestationupdate")
    Call<ResponseBody> updateFireStation(@Header("secret") String key,
                                         @Header("token") String token,
                                         @Part("id") RequestBody id,
                                         @Part("fire_station_name") RequestBody fireStationName,
                                         @Part("contact_name") RequestBody contactName,
                                         @Part("contact_number") RequestBody contactNumber,
                                         @Part("address") RequestBody address,
                                         @Part("latitude") RequestBody latitude,
                                         @Part("longitude") RequestBody longitude,
                                         @Part MultipartBody.Part image);

    /**
     * Has no name or contact parts, only id, address, coordinates and the image.
     */
    @Multipart
    @POST("parkingareaupdate")
    Call<ResponseBody> updateParking(@Header("secret") String key,
                                     @Header("token") String token,
                                     @Part("id") RequestBody id,
                                     @Part("address") RequestBody address,
                                     @Part("latitude") RequestBody latitude,
                                     @Part("longitude") RequestBody longitude,
                                     @Part MultipartBody.Part image);

    /**
     * Query keys here are uppercase, and keys are sent exactly as written, so ST_CODE and the
     * lowercase st_code used by other calls are different keys on the wire.
     */
    @GET("GetDSEClusters")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<PSEDSECluster>> getDSEClusters(@Header("X-API-KEY") String credentials,
                                             @Header("access_token") String authorization,
                                             @Query("ST_CODE") String stCode,
                                             @Query("AC_NO") int acNo,
                                             @Query("PART_NO") int partNO);

    /**
     * Takes one more key than getDSEClusters: DSE_ID, a long sent as its decimal text, so
     * 9000000001 becomes DSE_ID=9000000001.
     */
    @GET("GetDSERecords")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PSEDSERecordResponse> getDSERecords(@Header("X-API-KEY") String credentials,
                                             @Header("access_token") String authorization,
                                             @Query("ST_CODE") String stCode,
                                             @Query("AC_NO") int acNo,
                                             @Query("PART_NO") int partNO,
                                             @Query("DSE_ID") long DSE_ID);

    /**
     * Mirrors getDSEClusters on the PSE path, with the same headers and uppercase keys.
     */
    @GET("GetPSEClusters")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<PSEDSECluster>> getPSEClusters(@Header("X-API-KEY") String credentials,
                                             @Header("access_token") String authorization,
                                             @Query("ST_CODE") String stCode,
                                             @Query("AC_NO") int acNo,
                                             @Query("PART_NO") int partNO);

    /**
     * Mirrors getDSERecords, with PSE_ID in place of DSE_ID.
     */
    @GET("GetPSERecords")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PSEDSERecordResponse> getPSERecords(@Header("X-API-KEY") String credentials,
                                             @Header("access_token") String authorization,
                                             @Query("ST_CODE") String stCode,
                                             @Query("AC_NO") int acNo,
                                             @Query("PART_NO") int partNO,
                                             @Query("PSE_ID") long PSE_ID);

    /**
     * Authorization is supplied per call while the secret is fixed. The encrypted request is the
     * body, and the reply is read as a single String.
     */
    @Streaming
    @POST("validate_api")
    @Headers({"Content-Type: application/json", "secret: SECRET_PLACEHOLDER"})
    Call<String> getEroll(@Header("Authorization") String header, @Body EncryptedRequest data);

    /**
     * Reads back a PsPhotoCdac, the type that postPSphoto sends as its body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("GetPSImages")
    Call<PsPhotoCdac> getPSphoto(@Header("X-API-KEY") String credentials,
                                 @Header("access_token") String authorization,
                                 @Query("st_code") String stCode,
                                 @Query("ac_no") String acNo,
                                 @Query("part_no") String partNo);

    /**
     * Uses the same headers and String query values as getPSphoto, with the reply parsed into
     * PsAddressCdac.
     */
    @GET("GetPSAddressDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PsAddressCdac> getPSAddressDetail(@Header("X-API-KEY") String credentials,
                                           @Header("access_token") String authorization,
                                           @Query("st_code") String stCode,
                                           @Query("ac_no") String acNo,
                                           @Query("part_no") String partNo);

    /**
     * Unlike most posts here, the reply is parsed into a CdacResponse rather than left raw.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("Post_PSImages")
    Call<CdacResponse> postPSphoto(@Header("X-API-KEY") String credentials,
                                   @Header("access_token") String authorization,
                                   @Query("st_code") String stCode,
                                   @Query("ac_no") String acNo,
                                   @Query("part_no") String partNo,
                                   @Body PsPhotoCdac body);

    /**
     * ac_no and part_no are ints here, while getPSphoto uses Strings for the same keys; either way
     * they reach the URL as text.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("GetErollElectorList")
    Call<List<ElectorsList>> getElectorsList_BLONET(@Header("X-API-KEY") String credentials,
                                                    @Header("access_token") String authorization,
                                                    @Query("st_code") String stCode,
                                                    @Query("ac_no") int acNo,
                                                    @Query("part_no") int partNo);

    /**
     * Sends the usual three location keys plus refNo, formType and formSubType. These three are
     * Strings and are omitted when null.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("GetFormChecklistData")
    Call<ChecklistDetail> getChecklistDetail(@Header("X-API-KEY") String credentials,
                                             @Header("access_token") String authorization,
                                             @Query("st_code") String stCode,
                                             @Query("ac_no") int acNo,
                                             @Query("part_no") int partNo,
                                             @Query("refNo") String refNo,
                                             @Query("formType") String formType,
                                             @Query("formSubType") String FormSubType);

    /**
     * Uses the uppercase keys of the cluster calls. xApi and authToken fill the same headers that
     * other methods name credentials and authorization.
     */
    @GET("GetForm6bList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<Form6BStatusListItemResponse>> getForm6bStatusList(@Header("X-API-KEY") String xApi,
                                                                 @Header("access_token") String authToken,
                                                                 @Query("ST_CODE") String stCode,
                                                                 @Query("AC_NO") int acNo,
                                                                 @Query("PART_NO") int partNo);


    /**
     * Sends a Hash-Value header in place of access_token, and the String body passes through the
     * registered converter.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("GetGenderWiseElectorsCount")
    Call<ResponseBody> getElectoralCount(@Header("X-API-KEY") String xApi,
                                         @Header("Hash-Value") String hash,
                                         @Body String body);


    /**
     * Returns the raw reply, using the same header pair and lowercase String keys as
     * getPSAddressDetail.
     */
    @GET("GetBLOAppointedForms")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResponseBody> getChecklist(@Header("X-API-KEY") String xApi,
                                    @Header("access_token") String authToken,
                                    @Query("st_code") String stCode,
                                    @Query("ac_no") String acNo,
                                    @Query("part_no") String partNo);


    /**
     * Sends X-API-KEY with no access_token and no ac_no; validateBLOOTP sends the same three keys
     * plus otp.
     */
    @GET("SendOTP")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResponseBody> sendOtp(@Header("X-API-KEY") String xApi,
                               @Query("st_code") String stateCode,
                               @Query("part_no") String partNo,
                               @Query("mobile_no") String mobileNo);


    /**
     * Carries no key header at all, only the JSON content type, three query values and a String
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("ForgotPassword")
    Call<ResponseBody> resetPwd(@Query("st_code") String stateCode,
                                @Query("ac_no") String acNo,
                                @Query("part_no") String partNo,
                                @Body String body);

    /**
     * The list of PSEDSEPostRequest is serialized by the converter as the whole body, and an empty
     * list is still sent.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostPSECheckList")
    Call<PSEDSEResponse> postPSEChecklist(@Header("X-API-KEY") String credentials,
                                          @Header("access_token") String authorization,
                                          @Query("ST_CODE") String stCode,
                                          @Query("AC_NO") int acNo,
                                          @Query("PART_NO") int PART_NO,
                                          @Body List<PSEDSEPostRequest> body);

    /**
     * Same shape as postPSEChecklist on the DSE path, sharing the same request list and response
     * types.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostDSECheckList")
    Call<PSEDSEResponse> postDSEChecklist(@Header("X-API-KEY") String credentials,
                                          @Header("access_token") String authorization,
                                          @Query("ST_CODE") String stCode,
                                          @Query("AC_NO") int acNo,
                                          @Query("PART_NO") int PART_NO,
                                          @Body List<PSEDSEPostRequest> body);

    /**
     * The Form 8 post reuses CheckForm6Request and CheckForm6Response, and formType travels as a
     * query key alongside the body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostForm8ChecklistDetails")
    Call<CheckForm6Response> postChecklistForm8(@Header("X-API-KEY") String xApi,
                                                 @Header("access_token") String authToken,
                                                 @Query("st_code") String stCode,
                                                 @Query("ac_no") String acNo,
                                                 @Query("part_no") String partNo,
                                                 @Query("formType") String formType,
                                                 @Body CheckForm6Request body);

    /**
     * Same parameters and types as postChecklistForm8, on the Form 6 path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostForm6ChecklistDetails")
    Call<CheckForm6Response> postChecklistForm6(@Header("X-API-KEY") String xApi,
                                                @Header("access_token") String authToken,
                                                @Query("st_code") String stCode,
                                                @Query("ac_no") String acNo,
                                                @Query("part_no") String partNo,
                                                @Query("formType") String formType,
                                                @Body CheckForm6Request body);

    /**
     * Same parameters and types as postChecklistForm6, on the Form 6a path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostForm6aChecklistDetails")
    Call<CheckForm6Response> postChecklistForm6a(@Header("X-API-KEY") String xApi,
                                                 @Header("access_token") String authToken,
                                                 @Query("st_code") String stCode,
                                                 @Query("ac_no") String acNo,
                                                 @Query("part_no") String partNo,
                                                 @Query("formType") String formType,
                                                 @Body CheckForm6Request body);

    /**
     * The only checklist post that uses its own request and response types, CheckForm7Request and
     * CheckForm7Response.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostForm7ChecklistDetails")
    Call<CheckForm7Response> postChecklistForm7(@Header("X-API-KEY") String xApi,
                                                @Header("access_token") String authToken,
                                                @Query("st_code") String stCode,
                                                @Query("ac_no") String acNo,
                                                @Query("part_no") String partNo,
                                                @Query("formType") String formType,
                                                @Body CheckForm7Request body);

    /**
     * Also reuses the Form 6 request and response types, on the Form 8a path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("PostForm8aChecklistDetails")
    Call<CheckForm6Response> postChecklistForm8A(@Header("X-API-KEY") String xApi,
                                                 @Header("access_token") String authToken,
                                                 @Query("st_code") String stCode,
                                                 @Query("ac_no") String acNo,
                                                 @Query("part_no") String partNo,
                                                 @Query("formType") String formType,
                                                 @Body CheckForm6Request body);

    /**
     * Declared as GET, so every value, including SLNO_PART and ASD_MARKING, travels as a query key
     * and no body is sent.
     */
    @GET("PostASDMarking")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CdacUserModel> postASD(@Header("X-API-KEY") String xApi,
                                @Header("access_token") String authToken,
                                @Query("ST_CODE") String stCode,
                                @Query("AC_NO") int acNo,
                                @Query("PART_NO") int partNo,
                                @Query("SLNO_PART") String partSlNo,
                                @Query("ASD_MARKING") String asd);

    /**
     * The reply is parsed into a FacilityCount instead of being returned raw.
     */
    @FormUrlEncoded
    @POST("facility_count")
    Call<FacilityCount> getFacilityCount(@Header("secret") String secret,
                                         @Header("token") String token,
                                         @Field("blo_id") int bloID);

    @HTTP(hasBody = true, method = "DELETE", path = "epic")
    Call<ResponseBody> deLinkElector(@Header("x-zippr-api-key") String apiKey, @Body RequestBody body);

    /**
     * Sends sixteen form fields. blo_id is an int and always sent, while every other field is a
     * String and drops out when null, including age.
     */
    @FormUrlEncoded
    @POST("electorverification")
    Call<ResponseBody> sendElectorVerification(@Header("secret") String key, @Header("token") String token,
                                               @Field("blo_id") int bloId, @Field("epic_no") String epicNo,
                                               @Field("name") String name,
                                               @Field("name_v1") String nameV1,
                                               @Field("f_or_husband_name") String fOrHusbandName,
                                               @Field("father_husband_name_v1") String fatherHusbandNameV1,
                                               @Field("age") String age, @Field("gender") String gender,
                                               @Field("state") String state, @Field("district") String district,
                                               @Field("assembly_constituency") String assemblyConstituency,
                                               @Field("address") String address, @Field("address_v1") String addressV1,
                                               @Field("part") String part, @Field("section") String section,
                                               @Field("serial_no") String serialNo);

    /**
     * blo_id is an int and always sent; the reply is returned raw.
     */
    @FormUrlEncoded
    @POST("notificationlist")
    Call<ResponseBody> getNotificationList(@Header("secret") String secret, @Header("token") String token, @Field("blo_id") int bloId);

    /**
     * All three form values are ints, so a readStatus of 1 is sent as read_status=1, and none of
     * them can be omitted.
     */
    @FormUrlEncoded
    @POST("changereadstatus")
    Call<ResponseBody> updateNotificationStatus(@Header("secret") String secret, @Header("token") String token, @Field("blo_id") int bloId, @Field("read_status") int readStatus, @Field("notification_id") int notificationId);

    /**
     * Elector counts are passed as Strings, so the caller's text reaches the form unchanged, while
     * id is an int.
     */
    @FormUrlEncoded
    @POST("electorupdate")
    Call<ResponseBody> updateElectors(@Header("secret") String secret,
                                      @Header("token") String token,
                                      @Field("id") int psId,
                                      @Field("electors_male") String male,
                                      @Field("electors_female") String female,
                                      @Field("electors_other") String other,
                                      @Field("electors_pwd") String pwd);

    /**
     * state_code and ac_no are sent as form fields rather than query keys.
     */
    @FormUrlEncoded
    @POST("acwiseformcount")
    Call<ResponseBody> getSupervisorDashboardData(@Header("secret") String secret,
                                                  @Header("token") String token,
                                                  @Field("state_code") String stCode,
                                                  @Field("ac_no") String acNo);


    /**
     * Same request shape as getSupervisorDashboardData, on a different path.
     */
    @FormUrlEncoded
    @POST("acwiseblolist")
    Call<ResponseBody> getSupervisorFacilityData(@Header("secret") String secret,
                                                 @Header("token") String token,
                                                 @Field("state_code") String stCode,
                                                 @Field("ac_no") String acNo);

    /**
     * The remark is form-encoded by Retrofit, so the caller passes plain text and a null remark is
     * dropped.
     */
    @FormUrlEncoded
    @POST("facilityremark")
    Call<ResponseBody> postSupervisorFacilityRemark(@Header("secret") String secret,
                                                    @Header("token") String token,
                                                    @Field("part_no") String part,
                                                    @Field("remark") String remark);

    /**
     * blo_id is a String here, unlike the int blo_id in getNotificationList.
     */
    @FormUrlEncoded
    @POST("verifiedelectorslist")
    Call<ResponseBody> getVerifiedElectorList(@Header("secret") String secret, @Header("token") String token, @Field("blo_id") String bloId);

    /**
     * One of three POSTs, with completed_facility and reverification_required, that send only the
     * two headers and an empty body.
     */
    @POST("approval_pending")
    Call<ResponseBody> getPendingAmfEmf(@Header("secret") String secret, @Header("token") String token);

    /**
     * Same header-only shape as getPendingAmfEmf.
     */
    @POST("completed_facility")
    Call<ResponseBody> getCompletedAmfEmf(@Header("secret") String secret, @Header("token") String token);

    /**
     * Same header-only shape as getPendingAmfEmf.
     */
    @POST("reverification_required")
    Call<ResponseBody> getReverificationAmfEmf(@Header("secret") String secret, @Header("token") String token);

    /**
     * All four form values are ints, so every one is always present in the body.
     */
    @FormUrlEncoded
    @POST("rating_update")
    Call<ResponseBody> updateRating(@Header("secret") String secret,
                                    @Header("token") String token,
                                    @Field("id") int id,
                                    @Field("rating") int rating,
                                    @Field("user_id") int userID,
                                    @Field("blo_current_status") int blo_current_status);

    /**
     * Sends five text parts and an image part. A null image part is skipped, so the request can go
     * out with text parts only.
     */
    @Multipart
    @POST("profileupdate")
    Call<ResponseBody> updateProfile(@Header("secret") String secret,
                                     @Header("token") String token,
                                     @Part("full_name") RequestBody fullName,
                                     @Part("designation") RequestBody designation,
                                     @Part("email") RequestBody email,
                                     @Part("address") RequestBody address,
                                     @Part("language") RequestBody language,
                                     @Part MultipartBody.Part image);

    /**
     * An empty-bodied POST carrying just the secret and token headers.
     */
    @POST("logout")
    Call<ResponseBody> logOut(@Header("secret") String secret,
                              @Header("token") String token);

    /**
     * The full target is passed at call time: an absolute URL replaces the base URL, while a
     * relative one resolves against it. No headers are added here.
     */
    @GET
    Call<String> transliteration(@Url String url);
}
