/*
 * Keeps a per-user, per-category recommendation cache in a RecoState and refreshes it through
 * cloud requests. Tracking calls and location changes go through triggerUpdate, which starts a
 * request now, defers it on the shared Timer, or does nothing, depending on the update mode and
 * the cache's age. Responses replace the cached list and notify a weakly held listener, while
 * failures schedule retries according to the error code. Reads apply the blacklist, whitelist and
 * boost rules to the cache on every call. close nulls the state and listener, so other methods
 * must not be called after it.
 */
package com.dortaro.moca.reco.core;

import android.location.Location;
import android.os.AsyncTask;

import com.dortaro.moca.MOCA;
import com.dortaro.moca.MOCAException;
import com.dortaro.moca.cloud.MOCACloudClient;
import com.dortaro.moca.common.MOCACallback;
import com.dortaro.moca.reco.RecoClient;
import com.dortaro.moca.reco.RecoListener;
import com.dortaro.moca.reco.RecoMethod;
import com.dortaro.moca.reco.Recommendation;
import com.dortaro.moca.reco.rules.BlackList;
import com.dortaro.moca.reco.rules.BoostList;
import com.dortaro.moca.reco.rules.Filters;
import com.dortaro.moca.reco.rules.WhiteList;
import com.dortaro.moca.utils.geo.GeoHashUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocalRecoClient implements RecoClient {

    /**
     * 1000 * 60 * 10 = 600000 ms.
     */
    private static final long RETRY_TIMER_MS = 1000 * 60 * 10; // 10 min (in milliseconds)

    /**
     * Set by forceSyncWithDelay, this callback hears every later response or failure until
     * clearInternalSyncListener clears it.
     */
    private MOCACallback<?> managerSyncCallback;
    private RecoManager manager;
    private String userId;
    private String category;
    private RecoState state;
    private Location lastLocation;
    /**
     * The in-flight cloud request; beginUpdateNow cancels it before starting a new one, so at most
     * one is tracked.
     */
    private MOCACloudClient.RecoAsyncTask task;
    /**
     * It starts out wrapping null, so listener.get() checks work before any listener is set.
     */
    private WeakReference<RecoListener> listener;
    /**
     * Only one scheduled update is kept; scheduleUpdateTask cancels the old task before it creates
     * a new one.
     */
    private TimerTask syncDataTask;
    /**
     * TimerTasks run on the Timer's own background thread, so triggerUpdate can run there as well
     * as on the caller's thread.
     */
    private Timer timer;

    protected LocalRecoClient(RecoManager manager, String userId, String category) {

        this.manager = manager;
        this.userId = userId;
        this.category = category;
        this.state = new RecoState(new RecoStore(userId, category));
        this.listener = new WeakReference<>(null);

        this.timer = new Timer();
    }

    private void cancelPendingTask() {
        // cancel pending task
        if (hasPendingTask()) {
            try {
                // Anything thrown by cancel is swallowed, so the task reference is always cleared.
                task.cancel(true);
            } catch (Throwable ex) {

            }
            task = null;
        }
    }

    private String getLastGeoHash() {

        if (lastLocation == null) {
            return null;
        }

        return GeoHashUtils.encode(
                lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    private long getNextUpdateAt() {

        long updatedAt = state.getRecoList().getUpdatedAt();
        int eventCounter = state.getEventCounter();
        long updatePeriodicallyAt = updatedAt + state.getUpdateIntervalMs();

        if (eventCounter >= 10) {
            // Once 10 or more events are counted, the maximum interval is added instead of the
            // regular one.
            return updatedAt + state.getMaxUpdateIntervalMs();
        }

        // For example, updatedAt 1000000 with a 300000 ms interval gives a next update at 1300000.
        return updatePeriodicallyAt;
    }

    private long getRandomTimer(long maxTimer) {
        long minTimer = 15000;
        // With maxTimer at 600000, the result lies between 15000 and 600000 ms.
        return minTimer + Math.round(Math.random() * (maxTimer - minTimer));
    }

    private boolean hasPendingTask() {
        // A finished task counts as not pending, so a new request may start.
        return (task != null) && (task.getStatus() != AsyncTask.Status.FINISHED);
    }

    private boolean isSameUser(String userId) {

        if (userId == null) {
            // A response that carries no user id is treated as belonging to the current user.
            return true;
        }
        return userId.equals(getUserId());
    }

    /**
     * Items are filtered in a fixed order: blacklisted ids are dropped, then only whitelisted ids
     * are kept if a whitelist exists, then boosts multiply the score of a copy of the item (0.4 *
     * 3.0 = 1.2). forceAdd renumbers the copies from 0; the cached items keep their scores and
     * indices, so a boost is applied once per call.
     */
    private RecoList postProcess(RecoList input) {

        BlackList blackList = state.getBlackList();
        WhiteList whiteList = state.getWhiteList();
        BoostList boostList = state.getBoostList();

        // When no rules are set, the cached list itself is returned, without copying.
        boolean isEmpty = blackList.isEmpty() && whiteList.isEmpty() && boostList.isEmpty();
        if (isEmpty) {
            return input;
        }

        int count = 0;
        boolean isWhiteList = whiteList.size() > 0;
        boolean isBlackList = blackList.size() > 0;
        boolean isBoostList = boostList.size() > 0;
        RecoList output = new RecoList(input.size());

        for (RecoItem item : input) {

            String itemId = item.getItemId();

            if (isBlackList && blackList.contains(item.getItemId())) {
                continue;
            }

            if (isWhiteList && !whiteList.contains(itemId)) {
                continue;
            }

            RecoItem copy = new RecoItem();
            copy.setItemId(itemId);
            copy.setName(item.getName());
            copy.setScore(item.getScore());

            if (isBoostList) {
                Double coeff = boostList.get(itemId);
                if (coeff != null) {
                    copy.setScore(copy.getScore() * coeff);
                    // Only boosted items are counted, so lists without any boosted entries keep
                    // their server order.
                    count += 1;
                }
            }

            output.forceAdd(copy);
        }

        // need to sort because of possible boosts
        if (count > 0) {
            output.sortAndReindex();
        }

        return output;
    }

    private void processFailure(RecoRequest request, MOCAException error) {

        if (managerSyncCallback != null) {
            // The manager's callback is notified before the retry decision, whatever the error
            // code.
            managerSyncCallback.failure(error);
        }

        // no connection > reattempt after 10 min
        // error from server > reattempt after random range <15 s, 10 min>

        switch (error.getErrorCode()) {
            case NoInternetConnection:
                triggerUpdateWithDelay(UpdateMode.BeginNew, RETRY_TIMER_MS);
                break;

            case HTTPServerError:
                triggerUpdateWithDelay(UpdateMode.BeginNew, getRandomTimer(RETRY_TIMER_MS));
                break;

            default:
                // Any other error is not retried and reaches only the listener, if one is still
                // referenced.
                if (listener.get() != null) {
                    listener.get().onRecoError(this, error.getMessage(), error);
                }
                break;
        }
    }

    private void processResponse(RecoRequest request, RecoResponse response) {

        if (this.managerSyncCallback != null) {
            // The manager is told of success even when the response is about to be ignored for
            // belonging to another user.
            this.managerSyncCallback.success(null);
        }

        if (!isSameUser(response.getUserId())) {
            // ignore old data from previous user
            return;
        }

        RecoList newData = response.getItems();
        // RecoList equality compares items only, not updatedAt, so an identical payload lands in
        // the else branch.
        if (!state.getRecoList().equals(newData)) {
            // latest data has been changed
            state.setRecoList(newData);
            if (listener.get() != null) {
                listener.get().onRecoUpdated(this);
            }
        } else {
            // reset update timer
            state.getRecoList().setUpdatedAt(System.currentTimeMillis());
        }
    }

    private void scheduleUpdateTask(final UpdateMode mode, long delay) {

        // replace timer if exists
        if (syncDataTask != null) {
            syncDataTask.cancel();
        }

        // A cancelled TimerTask cannot be scheduled again, so a fresh one is built for each call.
        syncDataTask = new TimerTask() {
            @Override
            public void run() {
                triggerUpdate(mode);
            }
        };

        timer.schedule(syncDataTask, delay);
    }

    private boolean shouldUpdateNow(UpdateMode mode) {

        if (mode == UpdateMode.ForceNow) {
            return true;
        }

        if (mode == UpdateMode.BeginNew) {
            // BeginNew never interrupts a request that is already running.
            return !hasPendingTask();
        }

        // based on maxUpdateInterval and number of events
        long now = System.currentTimeMillis();
        // For example, updatedAt 1000000 with a 300000 ms interval and now at 1400000 gives
        // 1300000 < now, so an update starts.
        long nextUpdateAt = getNextUpdateAt();
        // update now if next update time is over
        return nextUpdateAt < now;
    }

    // internal synchronization for manager
    private void triggerUpdate(UpdateMode mode) {

        // A null manager means the client has been closed.
        if (this.manager == null) {
            return;
        }

        if (!manager.canTransmitData()) {
            // reattempt after 10 min
            triggerUpdateWithDelay(mode, RETRY_TIMER_MS);
        } else {
            if (shouldUpdateNow(mode)) {
                beginUpdateNow();
            }
        }
    }

    // internal synchronization for manager
    private void triggerUpdateWithDelay(UpdateMode mode, long delay) {

        if (manager == null) {
            return;
        }

        // Negative delays are dropped without scheduling anything.
        if (delay < 0) {
            return;
        }

        // purge removes cancelled tasks from the timer's queue.
        timer.purge();

        // keep the pending task if it runs earlier
        long now = System.currentTimeMillis();
        long updateTime = now + delay;
        long taskExecuteTime = 0;
        if (syncDataTask != null) {
            taskExecuteTime = syncDataTask.scheduledExecutionTime();
        }

        // replace timer if new is earlier, or if the last task has already run
        if (taskExecuteTime < now || taskExecuteTime > updateTime) {
            scheduleUpdateTask(mode, delay);
        }
    }

    public void beginUpdateNow() {

        final RecoRequest request = new RecoRequest();
        request.setUserId(getUserId());
        request.setMethod(getRecoMethod());
        request.setItemType(getCategory());

        // request extra items to make up for the blacklisted ones
        // that are filtered out on client side
        request.setResolve(state.getResolve());
        // For example, 50 max recommendations and 1 blacklisted id request 51 items.
        request.setLimit(state.getMaxRecos() + state.getBlackList().size());

        request.setTimeFilter(getFilters().isTimeEnabled());

        // Location fields are sent only when the filter is on and a location has been received.
        if (getFilters().isLocationEnabled() && lastLocation != null) {
            request.setLocType("geohash");
            request.setLocValue(getLastGeoHash());
        }

        // Cancelling first keeps a single tracked request and keeps processResponse from being fed
        // by the replaced one through this field.
        cancelPendingTask();
        task = MOCACloudClient.get().getUserRecommendations(request,
            new MOCACallback<RecoResponse>() {

                @Override
                public void success(RecoResponse result) {
                    processResponse(request, result);
                }

                @Override
                public void failure(MOCAException error) {
                    processFailure(request, error);
                }
            });
    }

    void clearInternalSyncListener() {
        // After this, responses and failures no longer reach the manager.
        managerSyncCallback = null;
    }

    @Override
    public void close() {

        // A second close finds manager null and returns without doing anything.
        if (manager == null) {
            return;
        }

        if (listener.get() != null) {
            // The listener is notified while the client's fields are still set.
            listener.get().onRecoClosed(this);
        }

        // cancel pending task execution if client is not active
        cancelPendingTask();

        manager.onClientClosed(this);

        userId = null;
        category = null;
        state = null;
        manager = null;
        listener = null;
    }

    // use synchronization to execute any other wrapped async operation
    void forceSyncWithDelay(int timeout, MOCACallback<?> syncCallback) {
        managerSyncCallback = syncCallback;
        // The delay is in milliseconds and passes through triggerUpdateWithDelay, so an earlier
        // pending task wins over this one.
        triggerUpdateWithDelay(UpdateMode.ForceNow, timeout);
    }

    @Override
    public BlackList getBlackList() {
        return state.getBlackList();
    }

    @Override
    public BoostList getBoostList() {
        return state.getBoostList();
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public Filters getFilters() {
        return state.getFilters();
    }

    @Override
    public int getMaxRecommendations() {
        return state.getMaxRecos();
    }

    @Override
    public int getMinUpdateInterval() {
        return state.getUpdateIntervalMs();
    }

    @Override
    public RecoMethod getRecoMethod() {
        return state.getMethod();
    }

    @Override
    public List<Recommendation> getRecommendations(int count) {

        // apply blacklist/whitelist/boost list filters
        RecoList items = postProcess(state.getRecoList());

        // asList returns at most count items; a cache of 3 items asked for 5 returns 3.
        return items.asList(count);
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public WhiteList getWhiteList() {
        return state.getWhiteList();
    }

    @Override
    public boolean isLoggedIn() {
        return this.userId != null;
    }

    public void onLocationChanged(Location location) {

        // The location is always stored, even when the filter is off, so enabling the filter later
        // uses the latest fix.
        this.lastLocation = location;

        // do nothing if location filter is not enabled
        if (getFilters().isLocationEnabled()) {
            triggerUpdate(UpdateMode.UpdateIfNecessary);
        }
    }

    public void onUserChanged(String userId) {

        this.userId = userId;
        // A fresh state replaces the lists, filters and settings of the previous user, and
        // isSameUser then drops responses meant for that user.
        this.state = new RecoState(new RecoStore(userId, category));

        triggerUpdate(UpdateMode.ForceNow);

        if (listener.get() != null) {
            // The listener receives null rather than the new user id.
            listener.get().onUserChanged(this, null);
        }
    }

    void scheduleSyncWithDelay(int timeout) {
        triggerUpdateWithDelay(UpdateMode.UpdateIfNecessary, timeout);
    }

    @Override
    public void setListener(RecoListener listener) {

        // Held weakly, so the caller must keep its own reference or callbacks stop once the
        // listener is collected.
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void setMaxRecommendations(int count) {
        state.setMaxRecos(count);
    }

    @Override
    public void setMinUpdateInterval(int msec) {
        state.setUpdateIntervalMs(msec);
    }

    @Override
    public void setRecoMethod(RecoMethod recoMethod) {
        state.setMethod(recoMethod);
    }

    @Override
    public void setResolve(boolean resolve) {
        state.setResolve(resolve);
    }

    @Override
    public void trackBuyItem(String itemId, int count, double amount, boolean fromReco) {

        if (itemId == null || itemId.isEmpty()) {
            throw new IllegalArgumentException("invalid item id");
        }

        String action = fromReco ? "reco_buy" : "search_buy";
        // For example, 3 items at 2.49 give round(7.47) = 7.
        long value = Math.round(count * amount);
        MOCA.track(action, category, itemId, value);
        // Reco-sourced events pass 10 and search-sourced events pass 1; the counter feeds
        // getNextUpdateAt's switch to the maximum interval.
        state.incEventCounter(fromReco ? 10 : 1);
        triggerUpdate(UpdateMode.UpdateIfNecessary);
    }

    @Override
    public void trackLikeItem(String itemId, boolean liked) {

        if (itemId == null || itemId.isEmpty()) {
            throw new IllegalArgumentException("invalid item id");
        }

        String action = liked ? "like" : "unlike";
        MOCA.track(action, category, itemId);
        // Likes and unlikes use the counter's no-argument increment.
        state.incEventCounter();
        triggerUpdate(UpdateMode.UpdateIfNecessary);
    }

    @Override
    public void trackViewItem(String itemId, boolean fromReco) {

        if (itemId == null || itemId.isEmpty()) {
            throw new IllegalArgumentException("invalid item id");
        }

        MOCA.track(fromReco ? "reco_view" : "search_view", category, itemId);
        state.incEventCounter(fromReco ? 10 : 1);
        triggerUpdate(UpdateMode.UpdateIfNecessary);
    }

    @Override
    public void updateAsync() {
        // BeginNew starts a request when none is pending, unless the manager cannot transmit, in
        // which case it is deferred by 10 minutes.
        triggerUpdate(UpdateMode.BeginNew);
    }
}
