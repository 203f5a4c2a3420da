// Stand-in for the Unity engine's player activity: Unity isn't rebuilt here, so this is a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
