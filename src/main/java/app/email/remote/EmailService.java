package app.email.remote;

import app.mention.EmailsResponse;
import app.model3.EmptyRecord;
import app.remote.ApiResponse;

import models.DeleteRequest;
import models.EmailRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

/**
 * Retrofit endpoints of the emails resource. Every call takes the caller's header map.
 */
public interface EmailService {

    @GET("emails")
    Call<EmailsResponse> emails(@HeaderMap Map<String, String> header, @Query("page") int page, @Query("type") String type);

    @GET("emails/{id}")
    Call<EmailsResponse> getEmail(@HeaderMap Map<String, String> header, @Path("id") String id);

    @DELETE("emails/{id}")
    Call<EmptyRecord> deleteEmail(@HeaderMap Map<String, String> header, @Path("id") String id);

    /**
     * Deletes the listed ids (or all, with delete_all) of one folder; the request goes as a JSON
     * body of DELETE emails.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "emails", hasBody = true)
    Call<EmptyRecord> deleteEmails(@HeaderMap Map<String, String> header, @Body DeleteRequest deleteRequest);

    @Headers("Content-Type: application/json")
    @POST("emails")
    Call<ApiResponse> sendEmail(@HeaderMap Map<String, String> header, @Body EmailRequest emailRequest);
}
