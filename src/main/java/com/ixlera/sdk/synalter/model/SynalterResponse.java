/*
 * Wraps the rule list given to its constructor; SynalterDataProvider passes in a fresh copy of its
 * own list.
 */
package com.ixlera.sdk.synalter.model;

import java.util.List;

public class SynalterResponse {

    private final List<SynalterRule> synalterRules;

    public SynalterResponse(List<SynalterRule> synalterRules) {
        this.synalterRules = synalterRules;
    }

    public List<SynalterRule> getSynalterRules() {
        return synalterRules;
    }
}
