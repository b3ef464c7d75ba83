// Stand-in for Minecraft's FoodProperties (host API, not its real code): only what this mod calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.effects = b.effects;
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }

    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        List<Pair<MobEffectInstance, Float>> list = new ArrayList<>();
        for (Pair<Supplier<MobEffectInstance>, Float> p : effects) list.add(Pair.of(p.getFirst().get(), p.getSecond()));
        return list;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }
        /**
         * This and the next setter return the builder without recording anything, while
         * Minecraft's builder sets a flag on the properties.
         */
        public Builder m_38765_() { return this; }
        public Builder m_38766_() { return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }
        public Builder m_38762_(MobEffectInstance effect, float probability) {
            effects.add(Pair.of(() -> new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_()), probability));
            return this;
        }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
