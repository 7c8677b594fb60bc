/* Stand-in for Unity's native activity class, which can't be had here. */
package com.unity3d.player;

import android.app.NativeActivity;

public class UnityPlayerNativeActivity extends NativeActivity {
}
