/*
 * Response model that Gson fills by reflection from JSON, exposing a float result, three integer
 * lists and a nested MetricData through read-only getters.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO that represents Analytics Metrics
 */
public final class AnalyticsMetrics {

    /**
     * Any field absent from the JSON keeps its default, so the list getters and getMetricData may
     * return null and getResult may return 0.
     */
    @SerializedName("result")
    private float result;

    @SerializedName("clientMetrics")
    private List<Integer> clientMetrics;

    @SerializedName("eventMetrics")
    private List<Integer> eventMetrics;

    @SerializedName("numberMetrics")
    private List<Integer> numberMetrics;

    @SerializedName("metricData")
    private MetricData metricData;

    public float getResult() {
        return result;
    }

    public List<Integer> getClientMetrics() {
        return clientMetrics;
    }

    public List<Integer> getEventMetrics() {
        return eventMetrics;
    }

    public List<Integer> getNumberMetrics() {
        return numberMetrics;
    }

    public MetricData getMetricData() {
        return metricData;
    }
}
