// Stand-in for a GroMore mediation adapter loader the tree names but lacks (not served by any registry): called members only; no ad is ever loaded.
package ads;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAdLoader {
    public LiteAbstractAD ad;
}
