// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private boolean registeredEventBus;

  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
  public static Items createItems(String namespace) { return new Items(namespace); }

  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    DeferredHolder<T, I> holder = createHolder(Identifier.fromNamespaceAndPath(namespace, name));
    // Unlike NeoForge, which throws when a name is registered twice or when entries are added
    // after registration has run, this stub stores every call, and each call makes a new holder as
    // the map key.
    entries.put(holder, supplier);
    return holder;
  }

  protected <I extends T> DeferredHolder<T, I> createHolder(Identifier id) { return DeferredHolder.create(registryKey, id); }

  public void register(IEventBus bus) {
    if (registeredEventBus) {
      throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
    }
    registeredEventBus = true;
    bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, supplier) -> event.register(registryKey, holder.getId(), supplier)));
  }

  public String getNamespace() { return namespace; }

  public static class Blocks extends DeferredRegister<Block> {
    protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }

    @SuppressWarnings("unchecked")
    public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory,
                               UnaryOperator<BlockBehaviour.Properties> properties) {
      ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(getNamespace(), name));
      return (DeferredBlock<B>) register(name, () -> factory.apply(properties.apply(BlockBehaviour.Properties.of().setId(key))));
    }

    public DeferredBlock<Block> registerSimpleBlock(String name, UnaryOperator<BlockBehaviour.Properties> properties) {
      return registerBlock(name, Block::new, properties);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <I extends Block> DeferredHolder<Block, I> createHolder(Identifier id) {
      return (DeferredHolder<Block, I>) new DeferredBlock<>(id);
    }
  }

  public static class Items extends DeferredRegister<Item> {
    protected Items(String namespace) { super(Registries.ITEM, namespace); }

    @SuppressWarnings("unchecked")
    public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
      ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(getNamespace(), name));
      return (DeferredItem<I>) register(name, () -> factory.apply(new Item.Properties().setId(key)));
    }

    public DeferredItem<Item> registerSimpleItem(String name) { return registerItem(name, Item::new); }

    public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ?> block) {
      return registerItem(block.getId().getPath(), properties -> new BlockItem(block.get(), properties.useBlockDescriptionPrefix()));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <I extends Item> DeferredHolder<Item, I> createHolder(Identifier id) {
      return (DeferredHolder<Item, I>) new DeferredItem<>(id);
    }
  }
}
