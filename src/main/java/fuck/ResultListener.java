/*
 * Callback interface with separate methods for success and failure.
 */
package fuck;

interface ResultListener {
    void onSuccess();
    void onFailure();
}
