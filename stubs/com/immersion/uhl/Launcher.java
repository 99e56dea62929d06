// Stand-in for Immersion's haptics Launcher (a device): every effect is a brief vibration through
// Android's Vibrator.
package com.immersion.uhl;

import android.content.Context;
import android.os.Vibrator;

public class Launcher
{
	private static final long EFFECT_MILLIS = 50;

	private final Vibrator mVibrator;

	public Launcher(final Context pContext)
	{
		mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void play(final int pEffect)
	{
		mVibrator.vibrate(EFFECT_MILLIS);
	}
}
