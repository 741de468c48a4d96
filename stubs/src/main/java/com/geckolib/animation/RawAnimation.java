// Stand-in for GeckoLib.
package com.geckolib.animation;

import java.util.*;

public final class RawAnimation {
  private final List<Stage> stages = new ArrayList<>();

  public static RawAnimation begin() { return new RawAnimation(); }
  public RawAnimation thenPlay(String name) { stages.add(new Stage(name, "play_once")); return this; }
  public RawAnimation thenLoop(String name) { stages.add(new Stage(name, "loop")); return this; }
  public RawAnimation thenPlayAndHold(String name) { stages.add(new Stage(name, "hold_on_last_frame")); return this; }
  public List<Stage> getAnimationStages() { return stages; }

  /**
   * The loop type is a plain string here; GeckoLib uses Animation.LoopType.
   */
  public record Stage(String animationName, String loopType) { }
}
