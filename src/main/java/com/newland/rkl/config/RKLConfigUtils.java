/*
 * Loads an RKLConfig by reading a file line by line into one string, logging it, and parsing it
 * with Gson. The class is a stateless lazy singleton. Failures surface as RKLException: code 101
 * for an empty path, 102 for any read or parse failure.
 */
package com.newland.rkl.config;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.location.LocationUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class RKLConfigUtils {
	private static volatile RKLConfigUtils instance = null;

	private RKLConfigUtils() {
	}

	public static RKLConfigUtils getInstance() {
		if (instance == null) {
			// The lock is LocationUtils.class, so creating this instance also serialises with
			// LocationUtils.getInstance.
			synchronized (LocationUtils.class) {
				if (instance == null) {
					instance = new RKLConfigUtils();
				}
			}
		}
		return instance;
	}

	public RKLConfig readConfig(String configSDcardFilePath) throws RKLException {
		if (TextUtils.isEmpty(configSDcardFilePath)) {
			throw new RKLException(101, "Config path shall not be empty.");
		}

		BufferedReader br = null;
		StringBuilder content = new StringBuilder();
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(configSDcardFilePath)));

			String line = null;
			while ((line = br.readLine()) != null) {
				// readLine strips line terminators, so lines are joined with nothing between them;
				// JSON treats newlines as whitespace, so parsing is unaffected.
				content.append(line);
			}

			String json = content.toString();

			Log.d("RKLConfigUtils", String.format("RKL config: %s", json));

			Gson gson = new Gson();
			// Gson returns null rather than throwing for an empty file, so callers can receive
			// null here.
			return gson.fromJson(json, RKLConfig.class);
		} catch (Exception e) {
			e.printStackTrace();
			// Missing files, read errors and malformed JSON all end up here, wrapped with the
			// cause.
			throw new RKLException(102, "Failed to read config file.", e);
		} finally {
			// Runs on both the success and failure paths, so the stream is closed even after a
			// parse error.
			if (br != null) {
				try {
					br.close();
					br = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
