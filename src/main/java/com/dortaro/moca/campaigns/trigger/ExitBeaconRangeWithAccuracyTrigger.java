/*
 * Reports whether a user has moved beyond a distance threshold from a beacon region, for use as a
 * campaign trigger. Invalid region data gives FALSE. Otherwise the result is TRUE only when the
 * proximity is known and the accuracy distance is positive and above the threshold. The region
 * state is never consulted, so this trigger returns only TRUE or FALSE. The "exit" bus event and
 * the source are built from the same region.
 */
package com.dortaro.moca.campaigns.trigger;

import com.dortaro.moca.eventbus.BusEvent;
import com.dortaro.moca.eventbus.BusEventFactory;
import com.dortaro.moca.proximity.Beacon;
import com.dortaro.moca.proximity.MOCAProximity;
import com.dortaro.moca.proximity.interfaces.MOCABeacon;

import java.util.Date;

public class ExitBeaconRangeWithAccuracyTrigger extends BaseTrigger {

    /**
     * The constructor always overwrites this default with the given proximity value.
     */
    private double _accuracyThreshold = 1.0; // meters

    protected ExitBeaconRangeWithAccuracyTrigger(Beacon region, double proximity) {

        if (region == null) {
            throw new IllegalArgumentException("beacon must not be null");
        }
        this.region = region;
        this._accuracyThreshold = proximity;
    }

    @Override
    public BusEvent createBusEvent() {
        return BusEventFactory.fromRegion(this.region, "exit");
    }

    @Override
    public Status evaluateWithTime(Date timestamp) {

        if (!region.isRegionDataValid()) {
            return Status.FALSE;
        }

        MOCABeacon beacon = (Beacon)region;
        MOCAProximity proximity = beacon.getProximity();
        double accuracy = beacon.getAccuracy();
        // With a threshold of 1.0, an accuracy of 2.5 gives TRUE, while 1.0 or 0 gives FALSE; the
        // positive check keeps zero or negative readings from counting as an exit.
        if (proximity != MOCAProximity.Unknown &&
                accuracy > 0 &&
                beacon.getAccuracy() > this._accuracyThreshold) {
            return Status.TRUE;
        }

        return Status.FALSE;
    }

    @Override
    public String getCaption() {
        // The beacon name comes first here and the threshold second, each matching its format
        // specifier in order.
        return String.format("when a user leaves '%s' beacon %.2f m proximity",
                                region.getName(), _accuracyThreshold);
    }

    @Override
    public TriggerSource getSource() {
        return new TriggerSource(this.region);
    }
}
