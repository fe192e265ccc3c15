/*
 * Sends Retrofit calls and reports their results to an ApiCallback. The constructor builds the
 * shared interface from RetrofitClient2, and enqueueRequest maps each asynchronous outcome to
 * onSuccess or onError.
 */
package unnamed;

import com.app.resource.fingerprint.themes.remote.ApiThemeInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseThemeApi {
    /**
     * Static, so every construction of this class or a subclass overwrites it for all users.
     */
    public static ApiThemeInterface apiService;
    public static final String TAG = "BaseApiThemeHelper";

    public BaseThemeApi(){
        apiService = RetrofitClient2.getRetrofit().create(ApiThemeInterface.class);
    }

    public <T>void enqueueRequest(Call<T> call, final ApiCallback callback){
        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(t.getMessage());
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-2xx response goes to onError with the HTTP status message, never its body.
                if (response.isSuccessful()){
                    callback.onSuccess(response.body());
                }
                else {
                    callback.onError(response.message());
                }
            }
        });
    }
}
