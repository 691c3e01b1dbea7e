// Part of the stand-in backend (see StandInServer): its state in memory, read from seed.json.
package com.ixlera.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    static final class App {
        String appId;
        String clientApiKey;
        String businessApiKey;
    }

    /** One client of an application: what it signs in with and what the server keeps of it. */
    static final class ClientRecord {
        long id;
        String app;
        String uuid;
        String email;
        String phone;
        String password;
        boolean active = true;
        /** External identities: key name to value ("facebook" for a Facebook token). */
        Map<String, String> keys = new HashMap<>();
        /** Personal information, as the client or the business last wrote it. */
        Map<String, Object> fields = new HashMap<>();
        /** The code that confirms a registration or a new phone number, and that number. */
        String pendingCode;
        String pendingPhone;
        /** Promotion uuids the client activated, and how often it redeemed each. */
        Set<String> activePromotions = new HashSet<>();
        Map<String, Integer> redeemed = new HashMap<>();
        List<Map<String, Object>> linkedDevices = new ArrayList<>();
    }

    /** A pool of voucher codes; each code goes to one client. */
    static final class VoucherPool {
        String uuid;
        String app;
        List<String> codes = new ArrayList<>();
    }

    /** A voucher code handed out, as the SDK reads it. */
    static final class Voucher {
        String code;
        String status = "ASSIGNED";
        String clientUuid;
        String poolUuid;
        String assignedAt;
        String createdAt;
    }

    /** A walkthrough, banner or push: kind, who sees it (null: every client) and its content. */
    static final class Campaign {
        String app;
        String kind;
        List<String> audience;
        JsonObject content;
    }

    List<App> applications = new ArrayList<>();
    List<ClientRecord> clients = new ArrayList<>();
    /** Promotions as the SDK reads them; status is the business one (PUBLISH, DRAFT, HIDDEN). */
    List<JsonObject> promotions = new ArrayList<>();
    List<VoucherPool> voucherPools = new ArrayList<>();
    List<Campaign> campaigns = new ArrayList<>();

    transient List<Voucher> vouchers;
    /** Events received, as sent. */
    transient List<JsonObject> events;
    /** Password reset tokens and the client each resets. */
    transient Map<String, ClientRecord> resetTokens;
    transient Map<String, ClientRecord> activationTokens;

    transient List<String> log;
    private transient long lastId;

    void init() {
        log = new ArrayList<>();
        vouchers = new ArrayList<>();
        events = new ArrayList<>();
        resetTokens = new HashMap<>();
        activationTokens = new HashMap<>();
        for (ClientRecord client : clients) {
            lastId = Math.max(lastId, client.id);
        }
    }

    App appByClientKey(String key) {
        for (App app : applications) {
            if (app.clientApiKey.equals(key)) {
                return app;
            }
        }
        throw new StandInServer.HttpError(401, "Unknown client API key");
    }

    App appByBusinessKey(String key) {
        for (App app : applications) {
            if (app.businessApiKey.equals(key)) {
                return app;
            }
        }
        throw new StandInServer.HttpError(401, "Unknown business API key");
    }

    ClientRecord newClient(String app, String uuid) {
        ClientRecord client = new ClientRecord();
        client.id = ++lastId;
        client.app = app;
        client.uuid = uuid != null ? uuid : UUID.randomUUID().toString();
        clients.add(client);
        return client;
    }

    /** The client that the token names; 401 once it is deleted. */
    ClientRecord client(StandInServer.Claims claims) {
        ClientRecord client = clientById(claims.app, Long.parseLong(claims.sub));
        if (client == null) {
            throw new StandInServer.HttpError(401, "Client no longer exists");
        }
        return client;
    }

    ClientRecord clientById(String app, long id) {
        for (ClientRecord client : clients) {
            if (client.app.equals(app) && client.id == id) {
                return client;
            }
        }
        return null;
    }

    ClientRecord clientBy(String app, String field, String value) {
        for (ClientRecord client : clients) {
            if (client.app.equals(app) && value != null && value.equals(valueOf(client, field))) {
                return client;
            }
        }
        return null;
    }

    private static String valueOf(ClientRecord client, String field) {
        switch (field) {
            case "email":
                return client.email;
            case "phone":
                return client.phone;
            case "uuid":
                return client.uuid;
            case "clientId":
                return String.valueOf(client.id);
            case "externalId":
                return (String) client.fields.get("customId");
            default:
                return client.keys.get(field);
        }
    }

    List<JsonObject> promotions(String app) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject promotion : promotions) {
            if (app.equals(promotion.get("app").getAsString())) {
                found.add(promotion);
            }
        }
        return found;
    }

    /** The promotion whose "uuid" or "code" has the value; 404 when none. */
    JsonObject promotion(String app, String key, String value) {
        if (!key.equals("uuid") && !key.equals("code")) {
            throw new StandInServer.HttpError(400, "Unknown promotion key " + key).cause("key", "must be uuid or code");
        }
        for (JsonObject promotion : promotions(app)) {
            if (promotion.get(key).getAsString().equals(value)) {
                return promotion;
            }
        }
        throw new StandInServer.HttpError(404, "No promotion with " + key + " " + value);
    }

    /**
     * Hands the client the pool's next free code. With reuse, a code the client already holds from
     * the pool is returned instead.
     */
    Voucher assignVoucher(String app, String poolUuid, String clientUuid, boolean reuse) {
        if (poolUuid == null || clientUuid == null) {
            throw new StandInServer.HttpError(400, "Missing poolUuid or clientUuid");
        }
        VoucherPool pool = null;
        for (VoucherPool candidate : voucherPools) {
            if (candidate.app.equals(app) && candidate.uuid.equals(poolUuid)) {
                pool = candidate;
            }
        }
        if (pool == null) {
            throw new StandInServer.HttpError(404, "No voucher pool " + poolUuid);
        }
        Set<String> handedOut = new HashSet<>();
        for (Voucher voucher : vouchers) {
            if (voucher.poolUuid.equals(poolUuid)) {
                if (reuse && voucher.clientUuid.equals(clientUuid)) {
                    return voucher;
                }
                handedOut.add(voucher.code);
            }
        }
        for (String code : pool.codes) {
            if (!handedOut.contains(code)) {
                Voucher voucher = new Voucher();
                voucher.code = code;
                voucher.clientUuid = clientUuid;
                voucher.poolUuid = poolUuid;
                voucher.assignedAt = StandInServer.date(System.currentTimeMillis());
                voucher.createdAt = voucher.assignedAt;
                vouchers.add(voucher);
                return voucher;
            }
        }
        throw new StandInServer.HttpError(400, "Voucher pool " + poolUuid + " has no code left");
    }

    List<Voucher> vouchersOf(String clientUuid) {
        List<Voucher> found = new ArrayList<>();
        for (Voucher voucher : vouchers) {
            if (voucher.clientUuid.equals(clientUuid)) {
                found.add(voucher);
            }
        }
        return found;
    }
}
