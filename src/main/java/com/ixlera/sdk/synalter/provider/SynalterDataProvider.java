package com.ixlera.sdk.synalter.provider;

import com.ixlera.sdk.synalter.model.SynalterResponse;
import com.ixlera.sdk.synalter.model.SynalterRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the Synalter rules this SDK holds. No endpoint serves them, so it holds none unless
 * some are stored.
 */
public class SynalterDataProvider {

    private static SynalterDataProvider instance;

    private final List<SynalterRule> rules = new ArrayList<>();

    public static SynalterDataProvider getInstance() {
        if (instance == null) {
            instance = new SynalterDataProvider();
        }
        return instance;
    }

    /**
     * Calls back on a new thread with a copy of the rules, which the caller may filter.
     */
    public void fetchOnNewThread(final OnDataProvided onDataProvided) {
        final SynalterResponse response = new SynalterResponse(new ArrayList<>(rules));
        new Thread(new Runnable() {
            @Override
            public void run() {
                onDataProvided.onDataProvided(response);
            }
        }).start();
    }
}
