package unnamed;

public interface ApiCallback<T> {

	/**
	 * Đăng ký callback khi api được gọi thành công
	 * @param ts kết quả của api trả về dưới dạng T
	 */
	void onSuccess(T ts, String... params);

	/**
	 * Đăng ký callback khi api bị lỗi
	 */
	void onFailure(ApiError apiError);
}
