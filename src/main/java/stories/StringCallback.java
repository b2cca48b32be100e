package stories;

/**
 * Callback that delivers one String result.
 */
public interface StringCallback<T> {
    /**
     * Receives a string result.
     * @param result The string result.
     */
    void onResult(String result);
}
