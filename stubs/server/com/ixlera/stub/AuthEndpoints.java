// Part of the stand-in backend (see StandInServer): sign-in and token refresh for clients and
// for the business profile. Facebook is a sign-in service that is not rebuilt: its token is taken
// as the identity it names.
package com.ixlera.stub;

import com.google.gson.JsonObject;

import java.util.Collections;

final class AuthEndpoints {

    private final StandInServer server;

    AuthEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "v4/public\\.pem", null, call -> new StandInServer.Text(server.publicKeyText()));
        server.route("POST", "v4/auth/login/client/(|by-phone)", null, this::clientLogin);
        server.route("POST", "v4/auth/login/client/facebook", null, call -> {
            JsonObject json = call.json();
            return externalLogin(call, json, "facebook", StandInServer.required(json, "facebookToken"));
        });
        server.route("POST", "v4/auth/login/external-client", null, call -> {
            JsonObject json = call.json();
            return externalLogin(call, json, StandInServer.required(json, "clientKey"),
                    StandInServer.required(json, "clientKeyValue"));
        });
        server.route("GET", "v4/auth/refresh/client", "client", call -> token(call.claims.sub, "client", call.claims.app));
        server.route("POST", "v4/auth/login/profile", null, call -> {
            State.App app = checkApp(call, server.state.appByBusinessKey(StandInServer.required(call.json(), "apiKey")));
            return token(app.appId, "profile", app.appId);
        });
        server.route("GET", "v4/auth/refresh/profile", "profile", call -> token(call.claims.sub, "profile", call.claims.app));
    }

    private Object clientLogin(StandInServer.Call call) throws Exception {
        JsonObject json = call.json();
        State.App app = checkApp(call, server.state.appByClientKey(StandInServer.required(json, "apiKey")));
        String field = call.param(0).isEmpty() ? "email" : "phone";
        State.ClientRecord client = server.state.clientBy(app.appId, field, StandInServer.required(json, field));
        if (client == null || !client.active || !StandInServer.required(json, "password").equals(client.password)) {
            throw new StandInServer.HttpError(401, "Invalid login or password");
        }
        return signedIn(client, StandInServer.string(json, "uuid"));
    }

    /** Signs in the client that the external identity names, created on its first sign-in. */
    private Object externalLogin(StandInServer.Call call, JsonObject json, String key, String value) throws Exception {
        State.App app = checkApp(call, server.state.appByClientKey(StandInServer.required(json, "apiKey")));
        State.ClientRecord client = server.state.clientBy(app.appId, key, value);
        if (client == null) {
            client = server.state.newClient(app.appId, StandInServer.string(json, "uuid"));
            client.keys.put(key, value);
        }
        return signedIn(client, StandInServer.string(json, "uuid"));
    }

    /** The device's uuid becomes the client's, so later calls by uuid find it. */
    private Object signedIn(State.ClientRecord client, String uuid) throws Exception {
        if (uuid != null) {
            client.uuid = uuid;
        }
        return token(String.valueOf(client.id), "client", client.app);
    }

    /** The Application-Id header, when sent, must name the application that the key belongs to. */
    private static State.App checkApp(StandInServer.Call call, State.App app) {
        String appId = call.headers.get("application-id");
        if (appId != null && !appId.equals(app.appId)) {
            throw new StandInServer.HttpError(401, "API key does not belong to application " + appId);
        }
        return app;
    }

    private Object token(String sub, String kind, String app) throws Exception {
        return Collections.singletonMap("token", server.issueToken(sub, kind, app));
    }
}
