// Stand-in for NeoForge.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.client.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
* Starts the game with the mod on the class path, the way NeoForge does: the mod bus, the @Mod
* classes for this dist, the @EventBusSubscriber classes, registration in the game's registry
* order, then attributes, spawn placements and, on a client, the client events.
*/
public final class ModLoader {
  public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ENTITY_TYPE,
      Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.FEATURE, Registries.CREATIVE_MODE_TAB);

  private ModLoader() {
  }

  public static ModContainer load(Dist dist, String userName) throws Exception {
    Bootstrap.bootStrap();
    if (dist.isClient()) {
      new Minecraft(new User(userName));
    }
    URL toml = Thread.currentThread().getContextClassLoader().getResource("META-INF/neoforge.mods.toml");
    if (toml == null) {
      throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
    }
    Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
    if (!modId.find()) {
      throw new IllegalStateException("No modId in " + toml);
    }
    IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    ModContainer container = new ModContainer(modId.group(1), modBus);
    List<Class<?>> classes = scan(Path.of(toml.toURI()).getParent().getParent());
    for (Class<?> type : classes) {
      Mod mod = type.getAnnotation(Mod.class);
      if (mod != null && mod.value().equals(container.getModId()) && List.of(mod.dist()).contains(dist)) {
        construct(type, container, dist);
      }
    }
    for (Class<?> type : classes) {
      EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
      if (subscriber != null && subscriber.modid().equals(container.getModId()) && List.of(subscriber.value()).contains(dist)) {
        subscribe(type, modBus);
      }
    }
    for (ResourceKey<? extends Registry<?>> registry : REGISTRY_ORDER) {
      modBus.post(new RegisterEvent(registry));
    }
    modBus.post(new EntityAttributeCreationEvent());
    modBus.post(new RegisterSpawnPlacementsEvent());
    if (dist.isClient()) {
      modBus.post(new FMLClientSetupEvent());
      modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
      modBus.post(new EntityRenderersEvent.RegisterRenderers());
      modBus.post(new RegisterClientExtensionsEvent());
    }
    return container;
  }

  private static List<Class<?>> scan(Path root) throws Exception {
    List<Class<?>> classes = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
        String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
        classes.add(Class.forName(name.substring(0, name.length() - 6), false, Thread.currentThread().getContextClassLoader()));
      }
    }
    return classes;
  }

  private static void construct(Class<?> type, ModContainer container, Dist dist) throws Exception {
    Constructor<?> constructor = type.getConstructors()[0];
    List<Object> arguments = new ArrayList<>();
    for (Class<?> parameter : constructor.getParameterTypes()) {
      arguments.add(parameter == IEventBus.class ? container.getEventBus() : parameter == ModContainer.class ? container
          : parameter == Dist.class ? dist : null);
    }
    try {
      constructor.newInstance(arguments.toArray());
    } catch (InvocationTargetException e) {
      throw new IllegalStateException("Failed to construct " + type.getName(), e.getCause());
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void subscribe(Class<?> type, IEventBus modBus) {
    for (Method method : type.getDeclaredMethods()) {
      SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
      if (annotation == null || !Modifier.isStatic(method.getModifiers())) {
        continue;
      }
      Class<? extends Event> event = (Class<? extends Event>) method.getParameterTypes()[0];
      method.setAccessible(true);
      IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
      bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) event, e -> {
        try {
          method.invoke(null, e);
        } catch (ReflectiveOperationException failure) {
          throw new IllegalStateException("Listener " + method + " failed", failure.getCause());
        }
      });
    }
  }
}
