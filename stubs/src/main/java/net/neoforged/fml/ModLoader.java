// Stand-in for NeoForge.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.client.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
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
 * classes and @EventBusSubscriber classes for this dist, registration in the game's registry
 * order, then attributes, spawn placements and, on a client, the client events.
 */
public final class ModLoader {
  public static ModContainer load(Dist dist, String userName) throws Exception {
    // Vanilla content fills the built-in registries first.
    List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR, EntityType.PLAYER).forEach(Objects::requireNonNull);
    if (dist.isClient()) {
      new Minecraft(new User(userName));
    }
    URL toml = Thread.currentThread().getContextClassLoader().getResource("META-INF/neoforge.mods.toml");
    // Only the first modId in the file is read here, while NeoForge loads every mods entry it
    // declares.
    Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
    modId.find();
    IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    ModContainer container = new ModContainer(modId.group(1), modBus);
    for (Class<?> type : scan(Path.of(toml.toURI()).getParent().getParent())) {
      Mod mod = type.getAnnotation(Mod.class);
      if (mod != null && mod.value().equals(container.getModId()) && List.of(mod.dist()).contains(dist)) {
        construct(type, container, dist);
      }
      EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
      if (subscriber != null && subscriber.modid().equals(container.getModId()) && List.of(subscriber.value()).contains(dist)) {
        subscribe(type, modBus);
      }
    }
    // Only these six registries get a RegisterEvent here, in this order, whereas NeoForge fires
    // one for every registry.
    for (var registry : List.of(Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
        Registries.FEATURE, Registries.CREATIVE_MODE_TAB)) {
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
    // Any parameter that is neither IEventBus nor ModContainer receives the Dist here, whereas
    // NeoForge rejects parameter types it does not support.
    constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class
        ? container.getEventBus() : parameter == ModContainer.class ? container : dist).toArray());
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
