/*
 * Reports whether a user has come within a distance threshold of a beacon region, for use as a
 * campaign trigger. Evaluation returns FALSE when the region data is invalid and UNKNOWN when the
 * region state is unknown. Otherwise it returns TRUE only when the proximity is known and the
 * beacon's accuracy distance is at or below the threshold. The bus event and the trigger source
 * are both built from the same region.
 */
package com.dortaro.moca.campaigns.trigger;

import com.dortaro.moca.eventbus.BusEvent;
import com.dortaro.moca.eventbus.BusEventFactory;
import com.dortaro.moca.proximity.Beacon;
import com.dortaro.moca.proximity.MOCAProximity;
import com.dortaro.moca.proximity.MOCARegionState;
import com.dortaro.moca.proximity.interfaces.MOCABeacon;

import java.util.Date;

public class EnterBeaconRangeWithAccuracyTrigger extends BaseTrigger {

    /**
     * The constructor always replaces this 1.0 with its argument, so each instance uses the value
     * it was given.
     */
    private double _accuracyThreshold = 1.0; // meters

    protected EnterBeaconRangeWithAccuracyTrigger(Beacon region, double proximity) {

        if (region == null) {
            throw new IllegalArgumentException("beacon must not be null");
        }
        this.region = region;
        this._accuracyThreshold = proximity;
    }

    @Override
    public BusEvent createBusEvent() {
        return BusEventFactory.fromRegion(this.region, "enter");
    }

    @Override
    public Status evaluateWithTime(Date timestamp) {

        // This check comes before the state check, so invalid data yields FALSE, never UNKNOWN.
        if (!region.isRegionDataValid()) {
            return Status.FALSE;
        }

        MOCARegionState state = region.getState();
        MOCABeacon beacon = (Beacon)region;
        MOCAProximity proximity = beacon.getProximity();
        // State and proximity are both read before this check, but only the state decides the
        // UNKNOWN result.
        if (state == MOCARegionState.Unknown) {
            return Status.UNKNOWN;
        }
        // With a threshold of 1.0, an accuracy of 0.8 gives TRUE and 1.2 gives FALSE; 1.0 itself
        // still counts as inside.
        if (proximity != MOCAProximity.Unknown &&
                beacon.getAccuracy() <= this._accuracyThreshold) {
            return Status.TRUE;
        }

        return Status.FALSE;
    }

    @Override
    public String getCaption() {
        // The %.2f pattern prints the threshold with two decimals, so a threshold of 1.5 reads
        // "1.50 m".
        return String.format("when a user is closer than %.2f m to '%s' beacon",
                _accuracyThreshold, region.getName());
    }

    @Override
    public TriggerSource getSource() {
        return new TriggerSource(this.region);
    }
}
