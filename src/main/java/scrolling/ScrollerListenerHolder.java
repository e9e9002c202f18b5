package scrolling;

/** The fast scroller's two drag behaviours (either may be null). */
public final class ScrollerListenerHolder {
    private DetectResult resultListener;
    private DetectResult adListener;

    public DetectResult getResultListener() {
        return resultListener;
    }

    public void setResultListener(DetectResult listener) {
        resultListener = listener;
    }

    public DetectResult getAdListener() {
        return adListener;
    }

    public void setAdListener(DetectResult listener) {
        adListener = listener;
    }
}
