/*
 * Picks a speed-test source for a target ID: a non-blank override wins after trimming, otherwise
 * the trimmed string stored under that ID in a bundled JSON object is used. IDs other than the two
 * editable ones always resolve to an empty string.
 */
package io.obnetro.client.tool.diagnostics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpeedTestSources {
  public static final String ASSET_NAME = "liquicool-speed-sources.json";
  public static final String NAS_4F = "nas4f";
  public static final String NAS_5F = "nas5f";

  private final JSONObject bundled;

  private SpeedTestSources(JSONObject bundled) {
    this.bundled = bundled;
  }

  public static SpeedTestSources fromJson(String json) {
    try {
      return new SpeedTestSources(new JSONObject(json));
    } catch (JSONException ignored) {
      // Malformed JSON leaves an empty object, so resolve falls back to an empty string whenever
      // no override is given.
      return new SpeedTestSources(new JSONObject());
    }
  }

  public static boolean isEditable(String targetID) {
    return NAS_4F.equals(targetID) || NAS_5F.equals(targetID);
  }

  public String resolve(String targetID, String override) {
    if (!isEditable(targetID)) return "";
    if (override != null && !override.trim().isEmpty()) {
      return override.trim();
    }
    Object source = bundled.opt(targetID);
    // A missing entry or a non-string value yields an empty string rather than null.
    return source instanceof String ? ((String) source).trim() : "";
  }
}
