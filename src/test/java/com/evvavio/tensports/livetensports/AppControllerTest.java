/*
 * Checks that the application Robolectric creates is AppController and that each ad SDK got its ID
 * at startup. The object from zzabc.zzqf() must hold admob_app_id, and StartAppSDK must hold
 * start_app_id. AudienceNetworkAds must report that it was initialized.
 */
package com.evvavio.tensports.livetensports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evvavio.tensports.livetensports.volley.AppController;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.zzabc;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
    @Test
    public void startsEveryAdNetworkWithItsId() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        assertEquals(app.getString(R.string.admob_app_id), zzabc.zzqf().appId);
        assertTrue(AudienceNetworkAds.initialized);
        assertEquals(app.getString(R.string.start_app_id), StartAppSDK.appId);
    }
}
