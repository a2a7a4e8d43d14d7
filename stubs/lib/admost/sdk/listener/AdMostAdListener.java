// Stand-in for AdMost's AdMostAdListener (AdMost is served by no registry).
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onDismiss(String message);

    void onComplete(String network);

    void onShown(String network);

    void onClicked(String network);

    void onStatusChanged(int statusCode);
}
