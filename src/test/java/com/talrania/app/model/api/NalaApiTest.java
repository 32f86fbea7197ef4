/*
 * Robolectric tests that call NalaApi against a backend started once for the whole class. The
 * first test reads its answer synchronously with blockingFirst. The second test sends its stream
 * through dispatchDefault, whose answer arrives on the main thread, so it watches a TestObserver
 * and pumps the main looper through await.
 */
package com.talrania.app.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.backend.BackendServer;
import com.melrovan.commonlib.ext.RxExtensKtKt;
import com.melrovan.commonlib.http.exception.ApiException;
import com.melrovan.commonlib.http.model.BaseResult;
import com.talrania.app.bean.AppAdvertisementVO;
import com.talrania.app.bean.req.AppADVoReq;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NalaApiTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test, so both tests talk to the same running backend.
        BackendServer.start();
    }

    /** Runs the main looper until the observer has its terminal event (answers come on the main thread). */
    private static void await(TestObserver<?> observer) throws InterruptedException {
        // Polls at most 200 rounds of 50 ms, about ten seconds, and stops at the first value or
        // error; on timeout it returns quietly and the asserts that follow fail.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            // Without idling, tasks posted to the main looper stay queued and the observer never
            // receives the answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void knownRequestIsAnsweredWithItsModel() throws Exception {
        AppADVoReq req = new AppADVoReq();
        req.setPosition("INDEX");
        // blockingFirst waits on the test thread for the first emission, so no looper pumping is
        // needed here.
        BaseResult<AppAdvertisementVO> result = NalaApi.INSTANCE.getAppAdvertisement(req).blockingFirst();
        assertTrue(result.getSuccess());
    }

    @Test
    public void unknownRequestIsReportedAsApiException() throws Exception {
        TestObserver<?> observer = RxExtensKtKt.dispatchDefault(NalaApi.INSTANCE.invoiceHistory()).test();
        await(observer);
        observer.assertNoValues();
        // Exactly one error and no values is the expected outcome for a request the backend has no
        // answer for.
        assertEquals(1, observer.errorCount());
        assertTrue(observer.errors().get(0) instanceof ApiException);
    }
}
