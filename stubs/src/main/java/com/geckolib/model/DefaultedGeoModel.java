// Stand-in for GeckoLib.
package com.geckolib.model;

import com.google.gson.JsonElement;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resources;

/**
 * The files GeckoLib looks for by default for an asset of a kind (entity, block, item):
 * geckolib/models/<kind>/<path>.geo.json, geckolib/animations/<kind>/<path>.animation.json and
 * textures/<kind>/<path>.png under assets/<namespace>/. A missing one fails.
 */
public class DefaultedGeoModel {
  private final Set<String> animations;

  public DefaultedGeoModel(Identifier assetId, String kind) {
    String root = "assets/" + assetId.getNamespace() + "/";
    String file = kind + "/" + assetId.getPath();
    for (String path : new String[]{root + "geckolib/models/" + file + ".geo.json", root + "textures/" + file + ".png"}) {
      if (!Resources.exists(path)) {
        throw new IllegalStateException("Unable to find file " + path);
      }
    }
    JsonElement animationFile = Resources.read(root + "geckolib/animations/" + file + ".animation.json");
    if (animationFile == null) {
      throw new IllegalStateException("Unable to find animation file for " + assetId);
    }
    this.animations = Set.copyOf(animationFile.getAsJsonObject().getAsJsonObject("animations").keySet());
  }

  public boolean hasAnimation(String name) { return animations.contains(name); }
}
