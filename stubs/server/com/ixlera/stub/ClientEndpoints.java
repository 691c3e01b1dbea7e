// Part of the stand-in backend (see StandInServer): the signed-in client's own calls. SMS is a
// device it does not rebuild: the confirmation code it would send is written to its log.
package com.ixlera.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ClientEndpoints {

    private final StandInServer server;

    ClientEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "v4/my-account/personal-information", "client", call -> {
            State.ClientRecord client = client(call);
            for (Map.Entry<String, JsonElement> field : call.json().entrySet()) {
                client.fields.put(field.getKey(), StandInServer.GSON.fromJson(field.getValue(), Object.class));
            }
            return null;
        });
        server.route("GET", "v4/my-account/personal-information", "client", call -> personalInformation(client(call)));
        server.route("GET", "analytics-backend/analytics/clients/metrics/calculate/profile-usage", "client",
                call -> metrics(client(call)));
        server.route("GET", "v4/vouchers/promotion/get-for-client", "client", this::promotions);
        server.route("POST", "v4/vouchers/promotion/(activate|deactivate)", "client", call -> {
            JsonObject json = call.json();
            State.ClientRecord client = client(call);
            JsonObject promotion = server.state.promotion(client.app, StandInServer.required(json, "key"),
                    StandInServer.required(json, "value"));
            String uuid = promotion.get("uuid").getAsString();
            if (call.param(0).equals("activate")) {
                client.activePromotions.add(uuid);
            } else if (!client.activePromotions.remove(uuid)) {
                throw new StandInServer.HttpError(400, "Promotion " + uuid + " is not active");
            }
            return null;
        });
        server.route("POST", "v4/vouchers/item/(get-or-assign|assign)", "client", call -> {
            JsonObject json = call.json();
            return Collections.singletonMap("data", server.state.assignVoucher(client(call).app,
                    StandInServer.string(json, "poolUuid"), StandInServer.string(json, "clientUuid"),
                    call.param(0).equals("get-or-assign")));
        });
        server.route("GET", "v4/vouchers/item/get-assigned", "client",
                call -> Collections.singletonMap("data", server.state.vouchersOf(client(call).uuid)));
        server.route("POST", "v4/my-account/phone-update/request", "client", call -> {
            State.ClientRecord client = client(call);
            client.pendingPhone = StandInServer.required(call.json(), "phone");
            client.pendingCode = StandInServer.code(6);
            server.log("SMS to " + client.pendingPhone + ": confirmation code " + client.pendingCode);
            return null;
        });
        server.route("POST", "v4/my-account/phone-update/confirmation", "client", call -> {
            JsonObject json = call.json();
            State.ClientRecord client = client(call);
            if (client.pendingCode == null || !client.pendingCode.equals(StandInServer.string(json, "confirmationCode"))
                    || !client.pendingPhone.equals(StandInServer.string(json, "phone"))) {
                throw new StandInServer.HttpError(400, "Wrong confirmation code").cause("confirmationCode", "does not match");
            }
            client.phone = client.pendingPhone;
            client.fields.put("phone", client.phone);
            client.pendingCode = null;
            return null;
        });
        server.route("POST", "v4/my-account/change-password", "client", call -> {
            client(call).password = StandInServer.required(call.json(), "password");
            return null;
        });
        server.route("DELETE", "v4/my-account", "client", call -> {
            server.state.clients.remove(client(call));
            return null;
        });
    }

    private State.ClientRecord client(StandInServer.Call call) {
        return server.state.client(call.claims);
    }

    static Map<String, Object> personalInformation(State.ClientRecord client) {
        Map<String, Object> information = new HashMap<>(client.fields);
        information.put("uuid", client.uuid);
        information.put("email", client.email);
        information.put("phone", client.phone);
        return information;
    }

    /** One metric per event type the server received for the client, and one for all of them. */
    private List<Map<String, Object>> metrics(State.ClientRecord client) {
        Map<String, Integer> counts = new TreeMap<>();
        int all = 0;
        for (JsonObject event : server.state.events) {
            JsonElement uuid = event.has("client") && event.get("client").isJsonObject()
                    ? event.getAsJsonObject("client").get("uuid") : null;
            if (uuid != null && !uuid.isJsonNull() && uuid.getAsString().equals(client.uuid)) {
                counts.merge(event.get("type").getAsString(), 1, Integer::sum);
                all++;
            }
        }
        List<Map<String, Object>> metrics = new ArrayList<>();
        metrics.add(metric("events", "Events received", all));
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            metrics.add(metric("events." + count.getKey(), "Events of type " + count.getKey(), count.getValue()));
        }
        return metrics;
    }

    private static Map<String, Object> metric(String name, String description, int result) {
        Map<String, Object> metricData = new HashMap<>();
        metricData.put("name", name);
        metricData.put("description", description);
        Map<String, Object> metric = new HashMap<>();
        metric.put("result", (float) result);
        metric.put("clientMetrics", Collections.emptyList());
        metric.put("eventMetrics", Collections.emptyList());
        metric.put("numberMetrics", Collections.emptyList());
        metric.put("metricData", metricData);
        return metric;
    }

    /**
     * The application's published promotions with the client's own status: REDEEMED once it used up
     * its redeems, ACTIVE once it activated one, else ASSIGNED.
     */
    private Object promotions(StandInServer.Call call) throws Exception {
        State.ClientRecord client = client(call);
        boolean presentOnly = Boolean.parseBoolean(call.query.get("presentOnly"));
        String status = call.query.get("status");
        List<String> statuses = status == null ? null : Arrays.asList(status.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject promotion : server.state.promotions(client.app)) {
            if (!"PUBLISH".equals(promotion.get("status").getAsString())
                    || presentOnly && StandInServer.parseDate(promotion.get("expireIn").getAsString()) < System.currentTimeMillis()) {
                continue;
            }
            JsonObject forClient = promotion.deepCopy();
            String uuid = promotion.get("uuid").getAsString();
            int redeemed = client.redeemed.getOrDefault(uuid, 0);
            forClient.addProperty("currentRedeemedQuantity", redeemed);
            forClient.addProperty("status", redeemed >= promotion.get("redeemLimitPerClient").getAsInt() ? "REDEEMED"
                    : client.activePromotions.contains(uuid) ? "ACTIVE" : "ASSIGNED");
            if (statuses == null || statuses.contains(forClient.get("status").getAsString())) {
                found.add(forClient);
            }
        }
        return Collections.singletonMap("data", found);
    }
}
