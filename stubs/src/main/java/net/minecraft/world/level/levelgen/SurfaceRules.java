// Stand-in for Minecraft's SurfaceRules (host API, not its real code): surface rules built as plain data.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Every builder here only records its kind and arguments in a Rule, so unlike Minecraft no rule
 * can be tested against a position.
 */
public class SurfaceRules {
    public interface RuleSource {
    }

    public interface ConditionSource {
    }

    /** Stand-in: one rule or condition, its kind and arguments. */
    public record Rule(String kind, List<Object> args) implements RuleSource, ConditionSource {
    }

    private static Rule rule(String kind, Object... args) {
        return new Rule(kind, List.of(args));
    }

    public static final ConditionSource f_189375_ = rule("stone_depth", "floor", 0);
    public static final ConditionSource f_189376_ = rule("stone_depth", "floor", 1);
    public static final ConditionSource f_189377_ = rule("stone_depth", "ceiling", 0);

    public static RuleSource m_189390_(BlockState state) {
        return rule("block", state);
    }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource then) {
        return rule("condition", condition, then);
    }

    public static ConditionSource m_189403_(String id, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) {
        return rule("vertical_gradient", id, trueAtAndBelow, falseAtAndAbove);
    }

    public static ConditionSource m_189412_(ResourceKey<Object> noise, double min, double max) {
        return rule("noise_threshold", noise, min, max);
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return rule("biome", (Object[]) biomes);
    }

    public static ConditionSource m_189422_(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return rule("y_above", anchor, surfaceDepthMultiplier);
    }

    /**
     * Zero rules give an empty sequence here, whereas Minecraft throws IllegalArgumentException.
     */
    public static RuleSource m_198272_(RuleSource... rules) {
        return rule("sequence", (Object[]) rules);
    }
}
