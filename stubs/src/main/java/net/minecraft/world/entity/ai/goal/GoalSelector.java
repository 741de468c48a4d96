// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** Runs goals by priority, lowest number first; a goal waits while a better one holds one of its flags. */
public class GoalSelector {
  private final List<WrappedGoal> goals = new ArrayList<>();

  public void addGoal(int priority, Goal goal) {
    goals.add(new WrappedGoal(priority, goal));
    goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
  }

  public void tick() {
    EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
    for (WrappedGoal wrapped : goals) {
      boolean free = Collections.disjoint(taken, wrapped.goal.getFlags());
      if (wrapped.running && (!free || !wrapped.goal.canContinueToUse())) {
        wrapped.running = false;
        wrapped.goal.stop();
      } else if (!wrapped.running && free && wrapped.goal.canUse()) {
        wrapped.running = true;
        wrapped.goal.start();
      }
      if (wrapped.running) {
        taken.addAll(wrapped.goal.getFlags());
        wrapped.goal.tick();
      }
    }
  }

  private static final class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    private WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
  }
}
