/*
 * Hashes the character string of the app's first signing certificate and compares it to a fixed
 * value; on a mismatch it schedules a process exit on the main thread after a random delay. If the
 * package lookup fails, nothing is scheduled.
 */
package com.bratarel.bya;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureChecker {
	
	public static void verifySignature(Context context) {
		Signature[] signatures = null;
		try {
			signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
		} catch (Exception ex) {
		}
		if (signatures != null && signatures[0] != null) {
			String sig = signatures[0].toCharsString();
			if (sig != null) {
				// exit the app if the signing certificate's hash differs from the expected one
				if (sig.hashCode() != Integer.valueOf("1064545897").intValue()) {
					// Bound to the main looper, so the exit runs on the UI thread whichever thread
					// calls this.
					final Handler handler = new Handler(Looper.getMainLooper());
					Random random = new Random();
					// nextInt(5) gives 0 to 4, so a roll of 3 yields 1000 * 5 = 5000 ms.
					final int delayInterval = 1000 * ((random.nextInt(5) + 2)); // delay 2 to 6 seconds
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							System.exit(0);
						}
					}, delayInterval);
				}
			}
		}
	}
}
