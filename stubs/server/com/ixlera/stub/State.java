// Part of the stand-in backend (see StandInServer): its state in memory, read from seed.json.
package com.ixlera.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    }

    List<App> applications = new ArrayList<>();
    List<ClientRecord> clients = new ArrayList<>();

    transient List<String> log;
    private transient long lastId;

    void init() {
        log = new ArrayList<>();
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
        client.uuid = uuid;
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
            default:
                return client.keys.get(field);
        }
    }
}
