// Stand-in for the cocos2d-x engine's script bridge (the engine is not rebuilt here): it keeps, in
// order, each script that the Java side hands the game.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<String>();

    /**
     * Records the script instead of running it natively; always returns 0.
     */
    public static int evalString(String script) {
        scripts.add(script);
        return 0;
    }
}
