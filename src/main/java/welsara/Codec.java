package welsara;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Looks up player names and uuids of online-mode accounts at the Mojang web API. */
final class Codec {
    static final Codec INSTANCE = new Codec();
    private static final String PROFILE_BY_NAME = "https://api.mojang.com/users/profiles/minecraft/";
    private static final String PROFILE_BY_UUID = "https://sessionserver.mojang.com/session/minecraft/profile/";
    private static final int TIMEOUT_MILLIS = 5000;

    /** The current name of the account with the uuid, or null when there is none or the lookup fails. */
    String lookupName(String uuid) {
        JsonObject profile = fetch(PROFILE_BY_UUID + uuid.replace("-", ""));
        return profile == null || !profile.has("name") ? null : profile.get("name").getAsString();
    }

    /** The account with the name, or null when there is none or the lookup fails. */
    PlayerIdentity lookupPlayer(String name) {
        JsonObject profile = fetch(PROFILE_BY_NAME + name);
        if (profile == null || !profile.has("id")) {
            return null;
        }
        UUID uuid = UUID.fromString(UuidFormatter.INSTANCE.format(profile.get("id").getAsString()));
        return new PlayerIdentity(profile.has("name") ? profile.get("name").getAsString() : name, uuid);
    }

    private static JsonObject fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
