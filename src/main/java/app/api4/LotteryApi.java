/*
 * Retrofit declarations for the lotteries endpoint: a GET that reads the LotteryState and a
 * form-encoded POST that sends a quantity field, both with headers the caller supplies.
 */
package app.api4;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

import app.lottery.LotteryState;

public interface LotteryApi {

    @GET("lotteries")
    Call<LotteryState> lottery(@HeaderMap Map<String, String> map);

    @FormUrlEncoded
    @POST("lotteries")
    Call<LotteryState> buyTickets(@HeaderMap Map<String, String> map, @Field("quantity") int quantity);
}
