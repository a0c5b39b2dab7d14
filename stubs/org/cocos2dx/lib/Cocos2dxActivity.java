// Stand-in for the Cocos2d-x engine's Java activity, which can't be had here: the engine is not rebuilt.
// A plain Activity, so that GameBase's overrides of Activity's own methods run.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
