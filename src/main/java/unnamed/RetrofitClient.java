/*
 * Lazily builds two Retrofit clients with Gson conversion, one for the email service and one for
 * the link service. Later calls get the same instance back.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit emailRetrofit = null;
    private static Retrofit linkRetrofit = null;

    public static Retrofit getEmailRetrofit() {
        if (emailRetrofit == null) {
            // The base URL comes from the security.api.url system property and falls back to a
            // built-in default when the property is unset.
            emailRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("security.api.url", "http://mail-service.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return emailRetrofit;
    }

    public static Retrofit getLinkRetrofit() {
        if(linkRetrofit == null) {
            linkRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("security.api.url", "http://links-service.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return linkRetrofit;
    }
}
