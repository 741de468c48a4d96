// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public final class Resources {
  private Resources() {
  }

  private static ClassLoader loader() { return Thread.currentThread().getContextClassLoader(); }

  public static List<JsonElement> readAll(String path) {
    List<JsonElement> found = new ArrayList<>();
    try {
      for (URL url : Collections.list(loader().getResources(path))) {
        found.add(read(url));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return found;
  }

  public static JsonElement read(String path) {
    URL url = loader().getResource(path);
    return url == null ? null : read(url);
  }

  private static JsonElement read(URL url) {
    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static boolean exists(String path) { return loader().getResource(path) != null; }

  /** The paths of all files below a folder, in every folder on the class path. */
  public static List<String> list(String folder) {
    List<String> paths = new ArrayList<>();
    try {
      for (URL url : Collections.list(loader().getResources(folder))) {
        Path root = Path.of(url.toURI());
        try (Stream<Path> files = Files.walk(root)) {
          files.filter(Files::isRegularFile).forEach(file -> paths.add(folder + root.relativize(file).toString().replace('\\', '/')));
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Cannot list " + folder, e);
    }
    return paths;
  }
}
