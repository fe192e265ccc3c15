package unnamed;

public interface ApiCallback<T> {

	/**
	 * Đăng ký callback khi api được gọi thành công
	 * @param ts kết quả của api trả về dưới dạng T
	 */
	void onSuccess(T ts, String... params);
	// BaseThemeApi passes no extra args, so params is empty on that path.

	/**
	 * Đăng ký callback khi api bị lỗi
	 */
	default void onFailure(ApiError apiError) {
		onError(apiError.getMessage());
	}

    ThreadLocal<Boolean> ERROR_FORWARDING = new ThreadLocal<>();

    /**
     * The message can be null, since Throwable.getMessage may be null.
     * (theme API path: BaseThemeApi; the account/mail path reports through onFailure)
     */
    default void onError(String message) {
        if (Boolean.TRUE.equals(ERROR_FORWARDING.get())) {
            return;
        }
        ERROR_FORWARDING.set(Boolean.TRUE);
        try {
            onFailure(new ApiError(message));
        } finally {
            ERROR_FORWARDING.remove();
        }
    }
}
