// Stand-in for Minecraft's Fluids (host API, not its real code): only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76191_ = reg("empty", new Fluid(0));
    public static final FlowingFluid f_76193_ = reg("water", new FlowingFluid(5));
    public static final FlowingFluid f_76195_ = reg("lava", new FlowingFluid(30));

    static { TagKey.bind(FluidTags.f_13132_, f_76195_); }

    private static <F extends Fluid> F reg(String id, F fluid) {
        return BuiltInRegistries.<Fluid>registry("fluid").register(new ResourceLocation("minecraft", id), fluid);
    }
}
