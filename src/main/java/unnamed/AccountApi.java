/*
 * Lazily builds one shared instance, whose construction assigns the static email API, then sends a
 * forgot-password call with imei, model and version and reports back to the given callback.
 */
package unnamed;

public class AccountApi extends BaseApiHelper {

    public static AccountApi instance;

    public static AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    public void forgotPassword(String imei, String model, String version, ApiCallback<ApiResponse> apiCallback) {
        enqueueCall(emailApi.forgotPassword(imei, model, version), apiCallback);
    }
}
