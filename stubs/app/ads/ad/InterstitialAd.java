// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads.ad;

public class InterstitialAd {
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }
}
