// Stand-in for NeoForge.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.bus.api.IEventBus;

public class ModContainer {
  private final String modId;
  private final IEventBus eventBus;
  private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

  public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }
  public String getModId() { return modId; }
  public IEventBus getEventBus() { return eventBus; }
  public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }

  public <T> Optional<T> getCustomExtension(Class<T> point) {
    return Optional.ofNullable(point.cast(extensionPoints.get(point)));
  }
}
