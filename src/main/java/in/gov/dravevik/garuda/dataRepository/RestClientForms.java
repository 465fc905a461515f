/*
 * Each method only describes a request; nothing is sent until the returned Call is executed or
 * enqueued. The NVSP calls need getFormAuthenticationToken first: its token goes into the
 * Authorization header of the later calls, next to the same ApiKey. The field-sync calls instead
 * send their own token in a header named token. Paths are relative, so they resolve against the
 * base URL of whichever Retrofit creates this interface.
 */
package in.gov.dravevik.garuda.dataRepository;

import in.gov.dravevik.garuda.model.formsModel.ERONETStatusResponse;
import in.gov.dravevik.garuda.model.formsModel.ElectoralDetail;
import in.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate;
import in.gov.dravevik.garuda.model.formsModel.FilledFormResponse;
import in.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.AuthenticationTokenResponse;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.SaveFormDetailOnServerResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Calls of the NVSP forms API, the electoral roll search, transliteration and the field-sync
 * server, made through the ApiClientForms clients. The NVSP calls carry the client key and the
 * token that getFormAuthenticationToken hands out.
 */
public interface RestClientForms {

    /**
     * The credentials map is written as the request body; the reply carries the token that the
     * other NVSP calls send as Authorization.
     */
    @POST("GetToken")
    Call<AuthenticationTokenResponse> getFormAuthenticationToken(@Header("ApiKey") String key,
                                                                 @Body Map<String, Object> credentials);

    @POST("SubmitForm")
    Call<NewVoterRegistrationResponse> submitNewVoterRegistrationWithToken(@Header("ApiKey") String key,
                                                                           @Header("Authorization") String token,
                                                                           @Body Map<String, Object> form);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a lookup can pass only the
     * fields it has.
     */
    @GET("GetElectorDetails")
    Call<ElectoralDetail> getElectoralDetails(@Header("ApiKey") String key,
                                              @Header("Authorization") String token,
                                              @Query("st_code") String stCode,
                                              @Query("epic_no") String epicNo,
                                              @Query("ac_no") String acNo,
                                              @Query("part_no") String partNo);

    /**
     * acNo is boxed for the same reason: a null drops ac_no from the query.
     */
    @GET("SearchByName")
    Call<ElectroleSearchUpdate> getElectoralDetailsReference(@Header("ApiKey") String key,
                                                            @Header("Authorization") String token,
                                                            @Query("st_code") String stCode,
                                                            @Query("ac_no") Integer acNo,
                                                            @Query("name") String name,
                                                            @Query("surname") String surname);

    /**
     * Each map entry becomes a query parameter; Retrofit throws on a null key or value rather than
     * skipping it.
     */
    @GET("api/search")
    Call<ElectroleSearchUpdate> searchElectoralOne(@QueryMap Map<String, Object> params);

    /**
     * An absolute url replaces the base URL whole, while a relative one resolves against it. The
     * reply comes back as a String.
     */
    @GET
    Call<String> transliteration(@Url String url);

    /**
     * Field-sync server: authorised only by the token header, with no ApiKey.
     */
    @POST("save_form_details")
    Call<SaveFormDetailOnServerResponse> saveFormDetailsOnServer(@Header("token") String token,
                                                                 @Body Map<String, Object> form);

    /**
     * count travels as text, not as a number.
     */
    @GET("filled_forms")
    Call<FilledFormResponse> getFilledFormList(@Header("token") String token,
                                               @Query("count") String count);

    /**
     * Shares its response model with getQualifyingDate; the two differ only by path.
     */
    @GET("GetRevisionYear")
    Call<GetRevisionYearResponseModel> getRevisionYear(@Header("ApiKey") String key,
                                                       @Header("Authorization") String token,
                                                       @Query("st_code") String stCode,
                                                       @Query("ac_no") String acNo);

    /**
     * Same headers and query as getRevisionYear, with GetRevisionYearResponseModel reused for the
     * reply.
     */
    @GET("GetQualifyingDate")
    Call<GetRevisionYearResponseModel> getQualifyingDate(@Header("ApiKey") String key,
                                                         @Header("Authorization") String token,
                                                         @Query("st_code") String stCode,
                                                         @Query("ac_no") String acNo);

    /**
     * Only the state code is sent; there is no AC number, unlike the revision and qualifying date
     * calls.
     */
    @GET("GetERONETStatus")
    Call<ERONETStatusResponse> getERONETStatus(@Header("ApiKey") String key,
                                               @Header("Authorization") String token,
                                               @Query("st_code") String stCode);
}
