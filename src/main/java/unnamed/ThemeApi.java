/*
 * Lazily created singleton that requests every theme category for an app id and passes the parsed
 * ThemeCategories, or an error message, to the callback.
 */
package unnamed;

import retrofit2.Call;

public class ThemeApi extends BaseThemeApi {
    public static ThemeApi instance;

    public static ThemeApi getInstance() {
        if (instance == null) {
            instance = new ThemeApi();
        }
        return instance;
    }

    public void loadThemes(String appId, ApiCallback<ThemeCategories> callback) {
        Call<ThemeCategories> call = apiService.allThemes(appId);
        enqueueRequest(call, callback);
    }
}
