/*
 * Carries an error message and a numeric code, which stays 0 until set, to API callbacks. The
 * message comes from a string resource id or plain text, and getMessage returns an empty string
 * whenever StringUtils.isEmpty reports it empty.
 */
package unnamed;

import com.app.resource.fingerprint.BaseApplication;

public class ApiError {

    private String message;
    private int errorCode;

    public ApiError() {
    }

    public ApiError(int id) {
        message = BaseApplication.getInstance().getString(id);
    }

    public ApiError(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {


        return !StringUtils.isEmpty(message) ? message : "";
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
