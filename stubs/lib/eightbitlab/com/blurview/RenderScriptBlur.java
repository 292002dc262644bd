// Stand-in for BlurView 1.6 (com.eightbitlab:blurview), not served by Maven Central: the blur algorithm BlurView takes; blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
