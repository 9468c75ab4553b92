/*
 * Connects the reco service to the Switch framework: its configured state comes from the config's
 * reco-service flag, it always reports itself available and permitted, and its running state,
 * start and stop are all delegated to the RecoManager given at construction.
 */
package com.dortaro.moca.switches;

import com.dortaro.moca.config.MOCAConfig;
import com.dortaro.moca.reco.core.RecoManager;

public class RecoSwitch extends Switch {
    private RecoManager _manager;

    protected RecoSwitch(RecoManager manager) {
        super("reco", "com.moca.switch.RECO_ENABLED");
        _manager = manager;
    }


    @Override
    public boolean getEnabledInConfig(MOCAConfig config) {
        return config.isRecoServiceEnabled();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isPermitted() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return _manager.isRunning();
    }

    @Override
    protected void startService() {
        _manager.start();
    }

    @Override
    protected void stopService() {
        _manager.stop();
    }

}
