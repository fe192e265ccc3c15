/*
 * Builds the two Retrofit service proxies and turns Retrofit's asynchronous results into
 * ApiCallback calls.
 */
package unnamed;

import com.app.resource.fingerprint.data.network.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseApiHelper {
    public static final String TAG = "BaseApiHelper";
    public static ApiInterface emailApi, linkApi;

    /**
     * Each construction reassigns the static proxies, which every subclass instance shares.
     */
    public BaseApiHelper() {
        emailApi = RetrofitClient.getEmailRetrofit().create(ApiInterface.class);
        linkApi = RetrofitClient.getLinkRetrofit().create(ApiInterface.class);
    }

    public <T> void enqueueCall(Call<T> call, final ApiCallback apiCallback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                apiCallback.onFailure(new ApiError(t.getMessage()));
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only 2xx responses reach onSuccess, which gets the body (possibly null) and no
                // extra params. Other statuses and network failures become an ApiError carrying
                // either the HTTP reason text or the throwable's message.
                if (response.isSuccessful()){
                    apiCallback.onSuccess(response.body());
                } else {
                    apiCallback.onFailure(new ApiError(response.message()));
                }
            }
        });
    }
}
