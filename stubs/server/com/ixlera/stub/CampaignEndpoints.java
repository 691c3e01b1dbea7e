// Part of the stand-in backend (see StandInServer): the campaigns of its data file, for the client
// that a uuid names. A campaign with an audience is for the clients with those e-mail addresses.
package com.ixlera.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CampaignEndpoints {

    private final StandInServer server;

    CampaignEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "campaign-backend/campaign/get-walkthrough/([^/]+)", "profile", call -> {
            List<JsonObject> walkthroughs = campaigns(call, "walkthrough");
            if (walkthroughs.isEmpty()) {
                throw new StandInServer.HttpError(404, "No walkthrough for this client");
            }
            return walkthroughs.get(0);
        });
        // A banner goes out in the shape of the push that would carry it.
        server.route("GET", "campaign-backend/campaign/ANDROID/get-banners/([^/]+)", "profile", call -> {
            List<Object> banners = new ArrayList<>();
            for (JsonObject banner : campaigns(call, "banner")) {
                Map<String, String> data = new HashMap<>();
                data.put("issuer", "ixlera");
                data.put("content_type", "template-banner");
                data.put("message_type", "notification");
                data.put("content", banner.toString());
                banners.add(Collections.singletonMap("data", data));
            }
            return banners;
        });
        server.route("GET", "campaign-backend/campaign/ANDROID/get-pushes/([^/]+)", "profile", call -> {
            List<Object> pushes = new ArrayList<>();
            for (JsonObject push : campaigns(call, "push")) {
                pushes.add(Collections.singletonMap("data", push));
            }
            return pushes;
        });
    }

    private List<JsonObject> campaigns(StandInServer.Call call, String kind) {
        State.ClientRecord client = server.state.clientBy(call.claims.app, "uuid", call.param(0));
        List<JsonObject> found = new ArrayList<>();
        for (State.Campaign campaign : server.state.campaigns) {
            if (campaign.app.equals(call.claims.app) && campaign.kind.equals(kind) && (campaign.audience == null
                    || client != null && campaign.audience.contains(client.email))) {
                found.add(campaign.content);
            }
        }
        return found;
    }
}
