// Stand-in for Minecraft's GoalSelector (host API, not its real code): keeps a mob's goals by priority (not run: no AI here).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    public record Entry(int priority, Goal goal) {}

    public final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
}
