// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.server.packs.resources.Resources;

public final class Component {
  private static Map<String, String> language;
  private final String text;
  private final boolean translatable;

  private Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
  public static Component literal(String text) { return new Component(text, false); }
  public static Component translatable(String key) { return new Component(key, true); }

  /**
   * Translations always come from the en_us lang files on the class path, read once and kept, with
   * no language choice as in Minecraft's client.
   */
  public String getString() {
    if (!translatable) {
      return text;
    }
    if (language == null) {
      Map<String, String> entries = new HashMap<>();
      for (String path : Resources.list("assets/")) {
        if (path.endsWith("/lang/en_us.json")) {
          Resources.readAll(path).forEach(file -> file.getAsJsonObject().entrySet()
              .forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString())));
        }
      }
      language = entries;
    }
    return language.getOrDefault(text, text);
  }
}
