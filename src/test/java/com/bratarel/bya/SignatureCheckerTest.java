/*
 * Checks under Robolectric that when the package carries an unexpected signature, verifySignature
 * leaves a main-looper task due two to six seconds later.
 */
package com.bratarel.bya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckerTest {
	
	@Test
	public void foreignSignatureEndsApp() {
		Application app = RuntimeEnvironment.getApplication();
		// Overwrites the signatures recorded in the shadow package manager, so the check sees this
		// one instead.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0123abcd") };
		SignatureChecker.verifySignature(app);
		// Subtracting current uptime turns the task's absolute due time into a delay from now.
		long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		assertTrue(delay >= 2000 && delay <= 6000);
	}
}
