package unnamed;

public class ApiResponse {
    @SerializedField(a = "response_code")
    String responseCode;
    @SerializedField(a = "response_message")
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
