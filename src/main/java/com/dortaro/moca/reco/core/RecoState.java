/*
 * Holds the settings and rules of one reco category client, backed by a RecoStore. The constructor
 * starts from the class defaults and replaces each with the stored value when one exists. The
 * black, white and boost lists and the filters get persistent wrappers bound to their own keys.
 * Each setter changes its field and writes it back to the store at once, and most report through
 * their return value whether anything changed.
 */
package com.dortaro.moca.reco.core;

import com.dortaro.moca.reco.RecoMethod;
import com.dortaro.moca.reco.rules.BlackList;
import com.dortaro.moca.reco.rules.BoostList;
import com.dortaro.moca.reco.rules.Filters;
import com.dortaro.moca.reco.rules.WhiteList;
import com.dortaro.moca.utils.logger.MLog;

/**
 * State of a persisted reco client for a specific reco category.
 */
public class RecoState {
    /**
     * Property names handed to the store; RecoStore prefixes the typed ones with the store's user
     * and category, so the same names do not collide between categories or users.
     */
    private static final String KEY_BLACK_LIST = "black-list";
    private static final String KEY_BOOST_LIST = "boost-list";
    private static final String KEY_EVENT_COUNTER = "event-counter";
    private static final String KEY_FILTERS = "filters";
    private static final String KEY_MAX_RECOS = "max-recos";
    private static final String KEY_RECO_LIST = "reco-list";
    private static final String KEY_RECO_METHOD = "reco-method";
    private static final String KEY_RESOLVE = "resolve";
    private static final String KEY_UPDATE_INTERVAL_MS = "update-interval-ms";
    private static final String KEY_WHITE_LIST = "white-list";

    public static final RecoMethod DEFAULT_RECO_METHOD = RecoMethod.ItemSimilarity;
    public static final int DEFAULT_NUM_RECOS = 50;

    /**
     * The minimum and default intervals are both one hour, while DEFAULT_MAX_UPDATE_INTERVAL_MS is
     * fifteen minutes; that fifteen-minute value is the lower bound in setUpdateIntervalMs and is
     * what getMaxUpdateIntervalMs returns.
     */
    public static final int DEFAULT_MIN_UPDATE_INTERVAL_MS = 60 * 60 * 1000;
    public static final int DEFAULT_UPDATE_INTERVAL_MS = 60 * 60 * 1000;
    public static final int DEFAULT_MAX_UPDATE_INTERVAL_MS = 15 * 60 * 1000;

    private BlackList blackList;
    private BoostList boostList;
    private int eventCounter;
    private Filters filters;
    private int maxRecos;
    private RecoMethod method;
    private RecoList recoList;
    private final RecoStore store;
    private boolean resolve;
    private int updateIntervalMs;
    private WhiteList whiteList;

    /**
     * The field defaults assigned first are passed as fallbacks to the store reads below, so a
     * fresh user or category starts with ItemSimilarity, 50 recos and a one-hour interval. If the
     * stored method name is not a RecoMethod constant, valueOf throws IllegalArgumentException out
     * of the constructor.
     */
    public RecoState(RecoStore store) {
        this.store = store;
        this.method = DEFAULT_RECO_METHOD;
        this.maxRecos = DEFAULT_NUM_RECOS;
        this.updateIntervalMs = DEFAULT_UPDATE_INTERVAL_MS;
        this.resolve = false;

        this.blackList = new BlackList(new PersistentIdList(store, KEY_BLACK_LIST));
        this.whiteList = new WhiteList(new PersistentIdList(store, KEY_WHITE_LIST));
        this.boostList = new BoostList(new PersistentScoreMap(store, KEY_BOOST_LIST));
        this.filters = new PersistentFilters(store, KEY_FILTERS);
        // The reco list is loaded with the bare key, since loadRecoList does not add the user and
        // category prefix used by the typed properties.
        this.recoList = store.loadRecoList(KEY_RECO_LIST);
        this.method = RecoMethod.valueOf(store.getStringProperty(KEY_RECO_METHOD, method.name()));
        this.maxRecos = store.getIntProperty(KEY_MAX_RECOS, maxRecos);
        this.updateIntervalMs = store.getIntProperty(KEY_UPDATE_INTERVAL_MS, updateIntervalMs);
        this.eventCounter = store.getIntProperty(KEY_EVENT_COUNTER, 0);
        this.resolve = store.getBoolProperty(KEY_RESOLVE, false);
    }

    public BlackList getBlackList() {
        return blackList;
    }

    public BoostList getBoostList() {
        return boostList;
    }

    public int getEventCounter() {
        return eventCounter;
    }

    public void incEventCounter() {
        incEventCounter(1);
    }

    /**
     * Each increment is written through to the store, so the counter survives restarts; a negative
     * argument decreases it.
     */
    public void incEventCounter(int i) {
        this.eventCounter += i;
        store.setIntProperty(KEY_EVENT_COUNTER, eventCounter);
    }

    public Filters getFilters() {
        return filters;
    }

    public int getMaxRecos() {
        return maxRecos;
    }

    public int getMaxUpdateIntervalMs() {
        return DEFAULT_MAX_UPDATE_INTERVAL_MS;
    }

    public RecoMethod getMethod() {
        return method;
    }

    public RecoList getRecoList() {
        return recoList;
    }

    public boolean getResolve() {
        return resolve;
    }

    public int getUpdateIntervalMs() {
        return updateIntervalMs;
    }

    public WhiteList getWhiteList() {
        return whiteList;
    }

    public void resetEventCounter(){
        eventCounter = 0;
        store.setIntProperty(KEY_EVENT_COUNTER, eventCounter);
    }

    /**
     * Rejects values below 1 with IllegalArgumentException; returns true and persists only when
     * the value differs from the current one.
     */
    public boolean setMaxRecos(int numRecos) {
        if (numRecos < 1) throw new IllegalArgumentException("Max recos must be positive");
        if (maxRecos != numRecos) {
            maxRecos = numRecos;
            store.setIntProperty(KEY_MAX_RECOS, numRecos
            );
            return true;
        }
        return false;
    }

    public boolean setMethod(RecoMethod method) {
        if (this.method != method) {
            this.method = method;
            store.setStringProperty(KEY_RECO_METHOD, method.name());
            return true;
        }
        return false;
    }

    /**
     * Compares with equals, so an equal list replaces nothing and causes no write.
     */
    public void setRecoList(RecoList recoList) {
        if (!this.recoList.equals(recoList)) {
            this.recoList = recoList;
            store.saveRecoList(KEY_RECO_LIST, recoList);
        }
    }

    public void setResolve(boolean value) {
        if (this.resolve != value) {
            this.resolve = value;
            store.setBoolProperty(KEY_RESOLVE, value);
        }
    }

    /**
     * The change check runs before the value is clamped: with the interval at 900000 ms, a call
     * with 300000 ms differs, is raised to 900000, is stored again and returns true, although the
     * value stays the same.
     */
    public boolean setUpdateIntervalMs(int updateIntervalMs) {
        if (this.updateIntervalMs != updateIntervalMs) {
            if (updateIntervalMs < DEFAULT_MAX_UPDATE_INTERVAL_MS) {
                MLog.d("Reco updated interval truncated to %d ms", DEFAULT_MAX_UPDATE_INTERVAL_MS);
                updateIntervalMs = DEFAULT_MAX_UPDATE_INTERVAL_MS;
            }
            this.updateIntervalMs = updateIntervalMs;
            store.setIntProperty(KEY_UPDATE_INTERVAL_MS, updateIntervalMs);
            return true;
        }
        return false;
    }
}
