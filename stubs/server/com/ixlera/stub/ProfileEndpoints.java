// Part of the stand-in backend (see StandInServer): the business-side calls, under the profile
// token. E-mail and SMS are not rebuilt: the activation link, the confirmation code and the
// password reset token it would send are written to its log.
package com.ixlera.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {

    private final StandInServer server;

    ProfileEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "v4/clients/by-email/([^/]+)", "profile", call -> {
            State.ClientRecord client = found(server.state.clientBy(call.claims.app, "email", call.param(0)));
            Map<String, Object> profile = ClientEndpoints.personalInformation(client);
            profile.put("id", client.id);
            return profile;
        });
        server.route("POST", "v4/clients", "profile", call -> {
            newClient(call.claims.app, call.json());
            return null;
        });
        server.route("POST", "v4/clients/(\\d+)", "profile", call -> {
            fill(byId(call), call.json());
            return null;
        });
        server.route("DELETE", "v4/clients/(\\d+)", "profile", call -> {
            server.state.clients.remove(byId(call));
            return null;
        });
        server.route("POST", "v4/clients/registered/(|by-phone|without-activation)", "profile", this::registerClient);
        server.route("POST", "v4/clients/confirmation/by-phone", "profile", call -> {
            JsonObject json = call.json();
            State.ClientRecord client = found(server.state.clientBy(call.claims.app, "phone", StandInServer.required(json, "phone")));
            if (client.pendingCode == null || !client.pendingCode.equals(StandInServer.string(json, "code"))) {
                throw new StandInServer.HttpError(400, "Wrong confirmation code").cause("code", "does not match");
            }
            client.active = true;
            client.pendingCode = null;
            return null;
        });
        server.route("POST", "v4/clients/activation/request", "profile", call -> {
            sendActivation(found(server.state.clientBy(call.claims.app, "email", StandInServer.required(call.json(), "email"))));
            return null;
        });
        // The link of the activation e-mail, which the client opens; no SDK call.
        server.route("GET", "v4/clients/activation/confirm", null, call -> {
            State.ClientRecord client = server.state.activationTokens.remove(call.query.get("token"));
            if (client == null) {
                throw new StandInServer.HttpError(400, "Unknown activation token");
            }
            client.active = true;
            return null;
        });
        server.route("POST", "v4/clients/password-reset/request", "profile", call -> {
            State.ClientRecord client = found(server.state.clientBy(call.claims.app, "email", StandInServer.required(call.json(), "email")));
            String token = StandInServer.code(12);
            server.state.resetTokens.put(token, client);
            server.log("E-mail to " + client.email + ": password reset token " + token);
            return null;
        });
        server.route("POST", "v4/clients/password-reset/confirmation", "profile", call -> {
            JsonObject json = call.json();
            State.ClientRecord client = server.state.resetTokens.remove(StandInServer.required(json, "token"));
            if (client == null) {
                throw new StandInServer.HttpError(400, "Unknown password reset token").cause("token", "is not valid");
            }
            client.password = StandInServer.required(json, "password");
            return null;
        });
        server.route("POST", "v4/clients/by-uuid/([^/]+)/linked-devices", "profile", call -> {
            State.ClientRecord client = found(server.state.clientBy(call.claims.app, "uuid", call.param(0)));
            Map<String, Object> device = StandInServer.GSON.fromJson(call.json(), Map.class);
            client.linkedDevices.removeIf(linked -> linked.get("deviceId") != null && linked.get("deviceId").equals(device.get("deviceId")));
            client.linkedDevices.add(device);
            return null;
        });
        server.route("GET", "v4/vouchers/promotion/list", "profile", call -> {
            List<JsonObject> promotions = server.state.promotions(call.claims.app);
            int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : 100;
            return promotionData(promotions.subList(0, Math.min(limit, promotions.size())));
        });
        server.route("GET", "v4/vouchers/promotion/get-for-client/([^/]+)/([^/]+)", "profile", call -> {
            State.ClientRecord client = found(server.state.clientBy(call.claims.app, call.param(0), call.param(1)));
            List<JsonObject> promotions = new ArrayList<>();
            for (JsonObject promotion : server.state.promotions(call.claims.app)) {
                if ("PUBLISH".equals(promotion.get("status").getAsString())) {
                    JsonObject forClient = promotion.deepCopy();
                    forClient.addProperty("currentRedeemedQuantity", client.redeemed.getOrDefault(promotion.get("uuid").getAsString(), 0));
                    promotions.add(forClient);
                }
            }
            return promotionData(promotions);
        });
        server.route("GET", "v4/vouchers/promotion/(uuid|code)/([^/]+)", "profile",
                call -> promotionData(Collections.singletonList(server.state.promotion(call.claims.app, call.param(0), call.param(1)))));
        server.route("POST", "v4/vouchers/promotion/redeem", "profile", call -> {
            JsonObject json = call.json();
            JsonObject promotion = server.state.promotion(call.claims.app, "code", StandInServer.required(json, "code"));
            State.ClientRecord client = found(server.state.clientBy(call.claims.app,
                    StandInServer.required(json, "clientKey"), StandInServer.required(json, "clientKeyValue")));
            String uuid = promotion.get("uuid").getAsString();
            int redeemed = client.redeemed.getOrDefault(uuid, 0);
            if (redeemed >= promotion.get("redeemLimitPerClient").getAsInt()) {
                throw new StandInServer.HttpError(400, "Redeem limit reached").cause("code", "redeem limit per client reached");
            }
            client.redeemed.put(uuid, redeemed + 1);
            return null;
        });
        server.route("POST", "v4/vouchers/item/(get-or-assign|assign)-for-client", "profile", call -> {
            JsonObject json = call.json();
            return Collections.singletonMap("data", server.state.assignVoucher(call.claims.app,
                    StandInServer.string(json, "poolUuid"), StandInServer.string(json, "clientUuid"),
                    call.param(0).equals("get-or-assign")));
        });
        server.route("GET", "v4/vouchers/item/get-assigned-for-client/([^/]+)", "profile",
                call -> Collections.singletonMap("data", server.state.vouchersOf(call.param(0))));
    }

    /**
     * By e-mail the client is active once it opens the activation link; by phone once it confirms
     * the code; without activation at once.
     */
    private Object registerClient(StandInServer.Call call) {
        JsonObject json = call.json();
        StandInServer.required(json, "password");
        StandInServer.required(json, call.param(0).equals("by-phone") ? "phone" : "email");
        State.ClientRecord client = newClient(call.claims.app, json);
        if (call.param(0).isEmpty()) {
            client.active = false;
            sendActivation(client);
        } else if (call.param(0).equals("by-phone")) {
            client.active = false;
            client.pendingCode = StandInServer.code(6);
            server.log("SMS to " + client.phone + ": confirmation code " + client.pendingCode);
        }
        return null;
    }

    private void sendActivation(State.ClientRecord client) {
        String token = StandInServer.code(12);
        server.state.activationTokens.put(token, client);
        server.log("E-mail to " + client.email + ": activation link " + server.getBaseUrl()
                + "v4/clients/activation/confirm?token=" + token);
    }

    private State.ClientRecord newClient(String app, JsonObject json) {
        for (String login : new String[]{"email", "phone"}) {
            if (StandInServer.string(json, login) != null && server.state.clientBy(app, login, StandInServer.string(json, login)) != null) {
                throw new StandInServer.HttpError(400, "A client with this " + login + " exists").cause(login, "is taken");
            }
        }
        State.ClientRecord client = server.state.newClient(app, StandInServer.string(json, "uuid"));
        fill(client, json);
        return client;
    }

    /** Writes the request's fields to the record; e-mail, phone, uuid and password are its logins. */
    private static void fill(State.ClientRecord client, JsonObject json) {
        for (Map.Entry<String, JsonElement> field : json.entrySet()) {
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : null;
            switch (field.getKey()) {
                case "password":
                    client.password = value;
                    continue;
                case "uuid":
                    client.uuid = value;
                    continue;
                case "email":
                    client.email = value;
                    break;
                case "phone":
                    client.phone = value;
                    break;
                default:
                    break;
            }
            client.fields.put(field.getKey(), StandInServer.GSON.fromJson(field.getValue(), Object.class));
        }
    }

    private State.ClientRecord byId(StandInServer.Call call) {
        return found(server.state.clientById(call.claims.app, Long.parseLong(call.param(0))));
    }

    private static State.ClientRecord found(State.ClientRecord client) {
        if (client == null) {
            throw new StandInServer.HttpError(404, "No such client");
        }
        return client;
    }

    private static Object promotionData(List<JsonObject> promotions) {
        return Collections.singletonMap("data", Collections.singletonMap("items", promotions));
    }
}
