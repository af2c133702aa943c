package com.selveto.hipay.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.app.App;
import acquire.app.activity.StartTest;
import acquire.app.utils.init.StartUpWork;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminalRepositoryTest {
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /**
     * What one run of the app writes is read by the next run: the in-memory preferences of the
     * process are dropped and the store is opened again from its file.
     */
    @Test
    public void keepsValuesAcrossARestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TerminalRepository.init(app);
        TerminalRepository.setString("merchantName", "Corner Shop");
        TerminalRepository.setInt("chargeMode", 2);
        TerminalRepository.setBoolean("FIRST_RUN", false);

        File file = new File(app.getDataDir(), "shared_prefs/terminal_parameters.xml");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Corner Shop"));

        // the process ends: nothing of the preferences stays in memory
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        ReflectionHelpers.setStaticField(TerminalRepositoryLocal.class, "preferences", null);

        TerminalRepository.init(app);
        assertEquals("Corner Shop", TerminalRepository.getString("merchantName"));
        assertEquals(2, TerminalRepository.getInt("chargeMode", 0));
        assertEquals(false, TerminalRepository.getBoolean("FIRST_RUN", true));
    }

    /**
     * Another app writes a setting as text through the terminal data provider; the app reads it
     * with its type, and the provider reads it back as text, several keys in one row.
     */
    @Test
    @Config(application = App.class)
    public void providerWritesTextThatTheAppReadsTyped() throws Exception {
        StartTest.initDone();
        Uri uri = Uri.parse("content://acquire.app.terminaldata/params");
        ContentValues values = new ContentValues();
        values.put("HIPAY_PORT", "8583");
        values.put("extPinPadEnabled", "true");

        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);

        assertEquals(8583, TerminalRepository.getInt("HIPAY_PORT"));
        assertTrue(TerminalRepository.getBoolean("extPinPadEnabled"));
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{"merchantName", "HIPAY_PORT"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("Demo Store", cursor.getString(0));
            assertEquals("8583", cursor.getString(1));
        }
    }

    /**
     * Imported parameter files give whole numbers where the app reads floats or longs.
     */
    @Test
    public void importedJsonNumbersReadAsTheCallersType() throws Exception {
        TerminalRepository.init(RuntimeEnvironment.getApplication());
        TerminalRepository.setJson(new JSONObject(
                "{\"serviceFeePercent\":5,\"HIPAY_MAX_REFUND_AMOUNT\":200000,\"currencyCode\":\"840\",\"tipEnabled\":true}"));

        assertEquals(5f, TerminalRepository.getFloat("serviceFeePercent"), 0f);
        assertEquals(200000L, TerminalRepository.getLong("HIPAY_MAX_REFUND_AMOUNT", 1000000L));
        assertEquals("840", TerminalRepository.getString("currencyCode"));
        assertTrue(TerminalRepository.getBoolean("tipEnabled", false));
    }
}
