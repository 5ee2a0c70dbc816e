// Replacement for Firebase Remote Config (a server): fetchAndActivate reads the published
// template, a JSON object of key to string value, from the file that the system property
// remoteconfig.file names; with no property or no readable, parsable file the task fails, as
// offline. The file is read at the call; the task's listeners run on the main thread.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private JSONObject activated = new JSONObject();
    private long fetchedAtMillis;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** True when the fetched template changed the active values. */
    public Task<Boolean> fetchAndActivate() {
        try {
            long now = System.currentTimeMillis();
            if (fetchedAtMillis != 0 && now - fetchedAtMillis < settings.minimumFetchIntervalInSeconds * 1000) {
                return Tasks.forResult(false);
            }
            String path = System.getProperty("remoteconfig.file");
            if (path == null) throw new IOException("offline: remoteconfig.file is not set");
            JSONObject fetched = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            fetchedAtMillis = now;
            boolean changed = !fetched.toString().equals(activated.toString());
            activated = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The active value of key, or "" when there is none. */
    public String getString(String key) {
        return activated.optString(key);
    }
}
