package com.dortaro.moca.reco.core;

import android.location.Location;

import androidx.annotation.NonNull;

import com.dortaro.moca.MOCA;
import com.dortaro.moca.MOCAException;
import com.dortaro.moca.common.MOCACallback;
import com.dortaro.moca.core.MOCAInstance;
import com.dortaro.moca.core.MOCAUser;
import com.dortaro.moca.reco.RecoClient;
import com.dortaro.moca.utils.logger.MLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one reco client per lower-cased category for the current user and forwards login, logout
 * and location events to all of them. A new manager is stopped, and createClient returns null
 * until start() has run.
 */
public class RecoManager implements MOCAInstance.Listener {

    private MOCA.LibContext _ctx;
    private String _userId;
    private RecoStore _store;
    private boolean _isRunning;

    private Map<String, LocalRecoClient> _clients;

    /**
     * Creates a manager instance associated to the provided app context
     * and current MOCA User.
     *
     * @param ctx profile app context used for persistence
     */
    private RecoManager(MOCA.LibContext ctx) {
        _ctx = ctx;
        _userId = getUserId();
        _store = new RecoStore(_userId);
        _clients = new HashMap<>();
    }

    /**
     * Creates a Reco manager instance
     *
     * @param ctx App Context
     * @return new manager instance.
     */
    public static RecoManager getInstance(@NonNull MOCA.LibContext ctx) {
        return new RecoManager(ctx);
    }

    /**
     * Returns the ID of the current MOCA user.
     *
     * @return user ID.
     */
    private String getUserId() {
        MOCAInstance moca = MOCA.getInstance();
        MOCAUser mocaUser = moca.getUser();
        // With nobody logged in, the instance ID serves as the user ID. A logout falls back to the
        // same ID.
        return mocaUser != null ? mocaUser.getId() : moca.getId();
    }

    /**
     * Completes initialization when the user changes with a new ID
     */
    private void onUserChanged(String userId) {
        _userId = userId;
        // A fresh store is bound to the new ID. Existing clients stay registered and learn the new
        // ID only through onUserChanged.
        _store = new RecoStore(_userId);
        // notify all clients of user changes
        for (LocalRecoClient client : _clients.values()) {
            client.onUserChanged(_userId);
        }
    }

    /**
     * Restores a persisted client from the local storage
     */
    private LocalRecoClient restoreClient(String category) {
         return new LocalRecoClient(this, _userId, category);
    }

    /**
     * Restores persisted clients from the local storage
     */
    private Map<String, LocalRecoClient> restoreClients() {
        Map<String, LocalRecoClient> clients = new HashMap<>();
        // The category set lives under a global key, not a per-user one, so the same categories
        // are restored whoever is logged in.
        for (String category : _store.getCategories()) {
            clients.put(category, restoreClient(category));
        }
        return clients;
    }

    /**
     * Checks if the app configurations permits data transmission
     */
    public boolean canTransmitData() {
        return _ctx.canTransmitData();
    }

    /**
     * Creates a new Reco client for the category provided.
     * Category is case-insensitive (i.e. sports == SPORTS == Sports)
     *
     * @param category reco category
     */
    public synchronized RecoClient createClient(@NonNull String category) {
        if (!_isRunning) {
            MLog.w("Recommendation service is not enabled. Please review MOCA config.");
            return null;
        }
        // Lower-casing makes "Sports" and "SPORTS" share one registry entry.
        String normCategory = category.toLowerCase();
        LocalRecoClient client = _clients.get(normCategory);
        if (client == null) {
            client = restoreClient(normCategory);
            _clients.put(normCategory, client);
            // Persisting the whole key set here lets start() recreate this client on the next run.
            _store.setCategories(_clients.keySet());
        }
        return client;
    }

    /**
     * Performs a fetch for each registered client.
     */
    public void fetchAsync() {
        int i = 0;
        for (LocalRecoClient client : _clients.values()) {
            // With four clients the delays are 0, 40000, 80000 and 120000 ms.
            client.scheduleSyncWithDelay(i * 40000); // staggered 40s apart
            i++;
        }
    }

    public boolean isRunning() {
        return _isRunning;
    }

    /**
     * Listens the after login event
     */
    @Override
    public void onAfterLogin(MOCAInstance moca, MOCAUser mocaUser) {
        onUserChanged(mocaUser.getId());
    }

    /**
     * Listens the before logout event
     */
    @Override
    public void onBeforeLogout(MOCAInstance moca, MOCAUser mocaUser) {
        onUserChanged(moca.getId());
    }

    public void onClientClosed(RecoClient client) {
        try {
            _clients.remove(client.getCategory());
            // Rewriting the set drops the closed category, so the next start() does not restore
            // it.
            _store.setCategories(_clients.keySet());
        } catch (Exception e) {
            MLog.e("Close reco client failed", e);
        }
    }

    @Override
    public void onLocationChanged(MOCAInstance mocaInstance, Location location) {
        for (LocalRecoClient client : _clients.values()) {
            client.onLocationChanged(location);
        }
    }

    /**
     * Initializes and starts the manager and all registered clients.
     */
    public synchronized void start() {
        try {
            // Set before restoring, so a failure below can turn it back off. Only a running
            // manager hands out clients.
            _isRunning = true;
            MOCA.getInstance().addListener(this);
            // Replaces the registry with clients for the persisted categories.
            _clients = restoreClients();
        } catch (Exception e) {
            MLog.e("Can't start RecoManager", e);
            _isRunning = false;
        }
    }

    /**
     * Closes all reco clients and clears the client registry.
     */
    public synchronized void stop() {
        try {
            MOCA.getInstance().removeListener(this);
            for (RecoClient client : _clients.values()) {
                client.close();
            }
        } catch(Exception e){
            // ignore
        } finally {
            // Runs even when a close() throws, so afterwards the registry is empty and the manager
            // is stopped.
            _clients.clear();
            _isRunning = false;
        }
    }

    public void syncRecoClientsNow(@NonNull MOCACallback<?> callback) {
        int count = _clients.size();
        if(count > 0) {
            internalSyncListener internalListener = new internalSyncListener(callback, _clients);
            int i = 0;
            // All forced syncs are spread over 120 s. With 4 clients, sec is 30000 and the delays
            // are 0, 30, 60 and 90 s.
            int sec = 120000 / count;
            for (LocalRecoClient client : _clients.values()) {
                client.forceSyncWithDelay(i * sec, internalListener);
                i++;
            }
        }
        else{
            // With no clients there is nothing to wait for, so success is reported at once.
            callback.success(null);
        }
    }


    /**
     * Counts per-client successes and reports success to the caller once as many have arrived as
     * the registry holds. A single failure is forwarded immediately. Either outcome detaches the
     * listener from every client.
     */
    private static class internalSyncListener implements MOCACallback<Void>{

        private final MOCACallback<?> externalCallback;
        /**
         * This is the manager's registry map itself, not a copy, so its size can change while a
         * sync is running.
         */
        private final Map<String, LocalRecoClient> clients;
        int successEvents = 0;

        internalSyncListener(@NonNull MOCACallback<?> externalCallback,
                             @NonNull Map<String, LocalRecoClient> clients){
            this.externalCallback = externalCallback;
            this.clients = clients;
        }

        @Override
        public void success(Void ignore) {
            int count = clients.size();
            successEvents = successEvents + 1;
            if(successEvents >= count){
                externalCallback.success(null);
                clearInternalSyncListener();
            }
        }

        private void clearInternalSyncListener(){
            for(LocalRecoClient client : clients.values()){
                client.clearInternalSyncListener();
            }
        }

        @Override
        public void failure(MOCAException e) {
            externalCallback.failure(e);
            clearInternalSyncListener();
        }
    }
}
