package unnamed;

public interface ApiCallback<T> {
    /**
     * The message can be null, since Throwable.getMessage may be null.
     */
    void onError(String message);
    /**
     * BaseThemeApi passes no extra args, so args is empty on that path.
     */
    void onSuccess(T data, String... args);
}
