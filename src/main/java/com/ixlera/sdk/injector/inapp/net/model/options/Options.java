package com.ixlera.sdk.injector.inapp.net.model.options;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * How an in-app message is shown: its priority, its delay in seconds, the utm parameters added to
 * its links and the parameters added to its events.
 */
public class Options {

    @SerializedName("priority")
    private int priority;
    @SerializedName("delay")
    private int delay;
    @SerializedName("utm")
    private HashMap<String, String> utm = new HashMap<>();
    @SerializedName("additionalParameters")
    private HashMap<String, Object> additionalParameters = new HashMap<>();

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public Map<String, String> getUtm() {
        return utm;
    }

    public void setUtm(HashMap<String, String> utm) {
        this.utm = utm;
    }

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }
}
