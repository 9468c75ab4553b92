/*
 * Persists reco settings in the app's default SharedPreferences, reached through the MOCA
 * application context. The set of categories lives under one global key. The typed property, set
 * and score-map accessors prefix each key with the root, user and category, while reco lists are
 * stored under the key as passed. Each load and save catches Exception, logs it and then returns
 * the default or skips the write, so callers see no persistence failure. Saves use apply, which
 * updates memory at once and writes to disk in the background; score maps and reco lists are held
 * as JSON text.
 */
package com.dortaro.moca.reco.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.dortaro.moca.MOCA;
import com.dortaro.moca.utils.logger.MLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public class RecoStore {

    /**
     * Versioned prefix shared by the global and user-scoped keys.
     */
    private static final String ROOT_KEY = "moca.reco.v1";

    /**
     * userId and category are fixed at construction; RecoManager builds a new store when the user
     * changes instead of altering one.
     */
    private final String userId;
    private final String category;

    /**
     * Creates a store for the given user with no category.
     * @param userId the user Id as String
     */
    public RecoStore(@NonNull String userId) {
        // A store made this way has a null category, which makeKey appends as the text null, so
        // its user-scoped keys read like moca.reco.v1.<user>.null.<key>; RecoManager uses such a
        // store for the global category set.
        this.userId = userId;
        this.category = null;
    }

    public RecoStore(@NonNull String category, @NonNull String userId) {
        this.category = category;
        this.userId = userId;
    }

    /* Private */

    private boolean loadBoolProperty(String key, boolean defValue) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            return preferences.getBoolean(key, defValue);
        } catch (Exception ex) {
            MLog.e("Load reco boolean property failed. Continue with default", ex);
            return defValue;
        }
    }

    private int loadIntProperty(String key, int defValue) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            return preferences.getInt(key, defValue);
        } catch (Exception ex) {
            MLog.e("Load reco int property failed. Continue with default", ex);
            return defValue;
        }
    }

    /**
     * Keys land in a TreeMap, so they come back sorted. If a value is not numeric, getDouble
     * throws, and the entries read before it are still returned.
     */
    private Map<String, Double> loadScoreMap(String key) {
        Map<String, Double> map = new TreeMap<>();
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            String jsonText = prefs.getString(key, null);
            if (jsonText != null) {
                JSONObject jsonObject = new JSONObject(jsonText);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    map.put(k, jsonObject.getDouble(k));
                }
            }
            return map;
        } catch (Exception ex) {
            MLog.e("Load reco score map failed. Continue with default", ex);
            return map;
        }
    }

    private String loadStringProperty(String key, String defValue) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            return prefs.getString(key, defValue);
        } catch (Exception ex) {
            MLog.e("Load reco string property failed. Continue with default", ex);
            return defValue;
        }
    }

    /**
     * A missing key yields a new empty HashSet; on failure an empty set is returned as well.
     */
    private Set<String> loadStringSet(String key) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            return prefs.getStringSet(key, new HashSet<String>());
        } catch (Exception ex) {
            MLog.e("Load reco string set failed. Continue with default", ex);
            return new HashSet<>();
        }
    }

    /**
     * Example: categories becomes moca.reco.v1.categories, the same for all users.
     */
    private String makeGlobalKey(String key) {
        return makeKey(ROOT_KEY, key);
    }

    /**
     * Joins the parts with dots, with no dot before the first part. StringBuffer.append of a null
     * String adds the four letters null, so a null part is not skipped.
     */
    private String makeKey(String... params) {
        StringBuffer sb = new StringBuffer();
        for (String param : params) {
            if (sb.length() > 0) sb.append(".");
            sb.append(param);
        }
        return sb.toString();
    }

    /**
     * Example: user u1, category sports and key max-recos give moca.reco.v1.u1.sports.max-recos.
     */
    private String makeUserKey(String key) {
        return makeKey(ROOT_KEY, userId, category, key);
    }

    private void saveBoolProperty(String key, boolean bool) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, bool);
            // apply returns without waiting for the disk write, so a failure there is not seen by
            // this catch.
            editor.apply();
        } catch (Exception ex) {
            MLog.e("Persist reco boolean property failed. Continue.", ex);
        }
    }

    private void saveIntProperty(String key, int value) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception ex) {
            MLog.e("Persist reco int property failed. Continue.", ex);
        }
    }


    private void saveScoreMap(String key, Map<String, Double> map) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = preferences.edit();
            // The JSONObject built from the map writes each score as a number, matching the
            // getDouble reads in loadScoreMap.
            JSONObject jsonObject = new JSONObject(map);
            editor.putString(key, jsonObject.toString());
            editor.apply();
        } catch (Exception ex) {
            MLog.e("Persist reco score map failed. Continue.", ex);
        }
    }

    private void saveStringProperty(String key, String value) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception ex) {
            MLog.e("Persist reco string property failed. Continue.", ex);
        }
    }

    private void saveStringSet(String key, Set<String> set) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(key, set);
            editor.apply();
        } catch (Exception ex) {
            MLog.e("Persist reco string set failed. Continue.", ex);
        }
    }

    public boolean getBoolProperty(@NonNull String key, boolean defValue) {
        return loadBoolProperty(makeUserKey(key), defValue);
    }

    /**
     * Read under the global key, not the user key, so RecoManager restores the same categories
     * whichever user is current.
     */
    public Set<String> getCategories() {
        return loadStringSet(makeGlobalKey("categories"));
    }

    public String getCategory() {
        return category;
    }

    public int getIntProperty(@NonNull String key, int defValue) {
        return loadIntProperty(makeUserKey(key), defValue);
    }

    public Map<String, Double> getScoreMap(@NonNull String key) {
        return loadScoreMap(makeUserKey(key));
    }

    public String getStringProperty(@NonNull String key, String defValue) {
        return loadStringProperty(makeUserKey(key), defValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        return loadStringSet(makeUserKey(key));
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Uses the key exactly as given, with no root, user or category prefix. A missing entry and
     * any failure both give a new empty RecoList.
     */
    public RecoList loadRecoList(String key) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            String jsonText = preferences.getString(key, null);
            if (jsonText != null) {
                JSONObject jsonObject = new JSONObject(jsonText);
                return RecoList.parse(jsonObject);
            }
            return new RecoList();
        } catch (Exception ex) {
            MLog.e("Load reco list failed. Continue with default", ex);
            return new RecoList();
        }
    }

    /**
     * Written under the unprefixed key, pairing with loadRecoList; an exception from toJSON is
     * caught and logged before putString runs, leaving the previously stored list in place.
     */
    public void saveRecoList(String key, RecoList recos) {
        try {
            Context appContext = MOCA.getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, recos.toJSON().toString());
            editor.apply();
        } catch (Exception ex) {
            MLog.e("Persist reco score map failed. Continue.", ex);
        }
    }

    public void setBoolProperty(@NonNull String key, boolean bool) {
        saveBoolProperty(makeUserKey(key), bool);
    }

    /**
     * Replaces the whole stored set; RecoManager passes its live client key set after each client
     * is added or closed.
     */
    public void setCategories(@NonNull Set<String> categories) {
        saveStringSet(makeGlobalKey("categories"), categories);
    }


    public void setIntProperty(@NonNull String key, int value) {
        saveIntProperty(makeUserKey(key), value);
    }

    public void setScoreMap(@NonNull String key, @NonNull Map<String, Double> map) {
        saveScoreMap(makeUserKey(key), map);
    }

    public void setStringProperty(@NonNull String key, String value) {
        saveStringProperty(makeUserKey(key), value);
    }

    public void setStringSet(@NonNull String key, @NonNull Set<String> set) {
        saveStringSet(makeUserKey(key), set);
    }
}
