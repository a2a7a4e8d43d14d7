// Stand-in for AdMost's AdMostInitListener (AdMost is served by no registry).
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
