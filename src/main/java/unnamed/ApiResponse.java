/*
 * Gson maps the JSON fields response_code and response_message onto this response body. Both are
 * kept as strings and stay null when the JSON lacks them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("response_code")
    String responseCode;
    @SerializedName("response_message")
    String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
