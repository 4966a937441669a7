// Stand-in for Minecraft's GoalSelector: runs goals by priority and flags, as the game does.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.canContinueToUse()) {
                stop(wrapped);
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && canReplaceAll(wrapped) && wrapped.goal.canUse()) {
                for (Goal.Flag flag : wrapped.goal.getFlags()) {
                    if (lockedFlags.containsKey(flag)) {
                        stop(lockedFlags.get(flag));
                    }
                    lockedFlags.put(flag, wrapped);
                }
                wrapped.running = true;
                wrapped.goal.start();
            }
        }
        goals.stream().filter(wrapped -> wrapped.running).forEach(wrapped -> wrapped.goal.tick());
    }

    private boolean canReplaceAll(WrappedGoal wrapped) {
        return wrapped.goal.getFlags().stream().map(lockedFlags::get)
                .allMatch(holder -> holder == null || holder.priority > wrapped.priority && holder.goal.isInterruptable());
    }

    private void stop(WrappedGoal wrapped) {
        wrapped.running = false;
        wrapped.goal.stop();
        lockedFlags.values().removeIf(holder -> holder == wrapped);
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
