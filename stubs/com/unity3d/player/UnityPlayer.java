// Stand-in for the Unity engine's UnityPlayer: Unity isn't rebuilt here. UnitySendMessage prints each
// message and keeps it, as "obj.method: msg", so the example and the tests can read what the game would receive.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

	public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

	public static void UnitySendMessage(String obj, String method, String msg) {
		String line = obj + "." + method + ": " + msg;
		System.out.println("UnitySendMessage " + line);
		sent.add(line);
	}
}
