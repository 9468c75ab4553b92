/*
 * Exercises a recommendation client for the "exhibitor" category and logs each listener callback
 * it receives. test1 sets the client's limits, update interval, method, filters, blacklist and
 * boost list, then registers itself as listener. It then requests an update, reads
 * recommendations, requests another update and closes the client. onRecoUpdated also reads
 * recommendations whenever the cached list changes.
 */
package com.dortaro.moca.reco;

import android.util.Log;

import com.dortaro.moca.MOCA;
import com.dortaro.moca.reco.rules.BlackList;
import com.dortaro.moca.reco.rules.BoostList;

public class RecoClientTest implements RecoListener {

    @Override
    public void onRecoClosed(RecoClient tag) {
        Log.i("RECO:" + tag.getCategory(), "Closde");
    }

    @Override
    public void onRecoError(RecoClient tag, String message, Exception exception) {
        Log.e("RECO:" + tag. getCategory(), "Error: " + message, exception);
    }

    @Override
    public void onRecoUpdated(RecoClient tag) {

        Log.i("RECO:" + tag.getCategory(), "Updated");
        // The returned list is discarded; the call only runs the client's filtering and
        // truncation.
        tag.getRecommendations(5);

    }

    @Override
    public void onUserChanged(RecoClient tag, String userId) {

    }

    public void test1() {

        RecoClient tag = MOCA.createRecoClient("exhibitor");

        // override defaults
        tag.setMaxRecommendations(50);
        // 5 * 60 * 1000 = 300000 ms, that is five minutes.
        tag.setMinUpdateInterval(5 * 60 * 1000);
        tag.setRecoMethod(RecoMethod.TopTrends);

        // With the location filter on, later location changes can trigger updates and requests
        // carry a geohash.
        tag.getFilters().setLocation(true);
        tag.getFilters().setTime(true);

        BlackList blackList = tag.getBlackList();
        blackList.add("293847");

        BoostList boostList = tag.getBoostList();
        // A coefficient of 3.0 triples the score of this item whenever it appears in the cached
        // list.
        boostList.add("445", 3.0);

        // register listener
        tag.setListener(this);

        // force update all fields now if required
        tag.updateAsync();

        // synchronous getting of recommendations
        tag.getRecommendations(5);

        // force update again
        tag.updateAsync();

        // clean up
        tag.close();
    }
}
