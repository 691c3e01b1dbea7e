// Part of the stand-in backend (see StandInServer): it stores the events the SDK sends, and tells
// the server's time.
package com.ixlera.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

final class EventEndpoints {

    private final StandInServer server;

    EventEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "v4/events/batch", "profile", call -> {
            JsonElement body = JsonParser.parseString(call.body);
            if (!body.isJsonArray()) {
                throw new StandInServer.HttpError(400, "A list of events is expected");
            }
            JsonArray events = body.getAsJsonArray();
            StandInServer.HttpError error = new StandInServer.HttpError(400, "Invalid events");
            for (int i = 0; i < events.size(); i++) {
                if (!isValid(events.get(i))) {
                    error.cause("list[" + i + "]", "type must not be empty");
                }
            }
            // A batch is stored whole or not at all.
            if (!error.causes.isEmpty()) {
                throw error;
            }
            for (JsonElement event : events) {
                server.state.events.add(event.getAsJsonObject());
            }
            return null;
        });
        server.route("POST", "v4/events/(application-started|custom)", "profile", call -> {
            JsonObject event = call.json();
            // A single event has no index in a list, so it is refused with no causes.
            if (!isValid(event)) {
                throw new StandInServer.HttpError(400, "Invalid event");
            }
            server.state.events.add(event);
            return null;
        });
        server.route("GET", "v4/server/time", null,
                call -> Collections.singletonMap("serverTime", StandInServer.date(System.currentTimeMillis())));
    }

    private static boolean isValid(JsonElement event) {
        return event.isJsonObject() && StandInServer.string(event.getAsJsonObject(), "type") != null
                && !StandInServer.string(event.getAsJsonObject(), "type").isEmpty();
    }
}
