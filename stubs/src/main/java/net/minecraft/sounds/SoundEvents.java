// Stand-in for Minecraft's SoundEvents (host API, not its real code): the sounds this mod names, as plain instances (ids are the field names).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike vanilla, which registers each of these sounds in the sound event registry, this stub only
 * builds plain objects, so no registry lookup finds them.
 */
public final class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent(new ResourceLocation("f_11671_"));
    public static final SoundEvent f_11673_ = new SoundEvent(new ResourceLocation("f_11673_"));
    public static final SoundEvent f_11674_ = new SoundEvent(new ResourceLocation("f_11674_"));
    public static final SoundEvent f_11679_ = new SoundEvent(new ResourceLocation("f_11679_"));
    public static final SoundEvent f_11688_ = new SoundEvent(new ResourceLocation("f_11688_"));
    public static final SoundEvent f_11936_ = new SoundEvent(new ResourceLocation("f_11936_"));
    public static final SoundEvent f_11970_ = new SoundEvent(new ResourceLocation("f_11970_"));
    public static final SoundEvent f_12088_ = new SoundEvent(new ResourceLocation("f_12088_"));
    public static final SoundEvent f_12089_ = new SoundEvent(new ResourceLocation("f_12089_"));
    public static final SoundEvent f_12090_ = new SoundEvent(new ResourceLocation("f_12090_"));
    public static final SoundEvent f_12275_ = new SoundEvent(new ResourceLocation("f_12275_"));
    public static final SoundEvent f_12280_ = new SoundEvent(new ResourceLocation("f_12280_"));
    public static final SoundEvent f_12282_ = new SoundEvent(new ResourceLocation("f_12282_"));
    public static final SoundEvent f_12283_ = new SoundEvent(new ResourceLocation("f_12283_"));
    public static final SoundEvent f_12284_ = new SoundEvent(new ResourceLocation("f_12284_"));
    public static final SoundEvent f_12285_ = new SoundEvent(new ResourceLocation("f_12285_"));
    public static final SoundEvent f_12321_ = new SoundEvent(new ResourceLocation("f_12321_"));
    public static final SoundEvent f_12447_ = new SoundEvent(new ResourceLocation("f_12447_"));
    public static final SoundEvent f_12457_ = new SoundEvent(new ResourceLocation("f_12457_"));
    public static final SoundEvent f_12473_ = new SoundEvent(new ResourceLocation("f_12473_"));
    public static final SoundEvent f_12514_ = new SoundEvent(new ResourceLocation("f_12514_"));
    public static final SoundEvent f_12515_ = new SoundEvent(new ResourceLocation("f_12515_"));
    public static final SoundEvent f_12516_ = new SoundEvent(new ResourceLocation("f_12516_"));
    public static final SoundEvent f_12521_ = new SoundEvent(new ResourceLocation("f_12521_"));
    public static final SoundEvent f_12563_ = new SoundEvent(new ResourceLocation("f_12563_"));
    public static final SoundEvent f_12630_ = new SoundEvent(new ResourceLocation("f_12630_"));
    public static final SoundEvent f_144050_ = new SoundEvent(new ResourceLocation("f_144050_"));
    public static final SoundEvent f_144059_ = new SoundEvent(new ResourceLocation("f_144059_"));
    public static final SoundEvent f_144060_ = new SoundEvent(new ResourceLocation("f_144060_"));
    public static final SoundEvent f_184217_ = new SoundEvent(new ResourceLocation("f_184217_"));
    public static final SoundEvent f_276532_ = new SoundEvent(new ResourceLocation("f_276532_"));
    public static final SoundEvent f_11852_ = new SoundEvent(new ResourceLocation("f_11852_"));
    public static final SoundEvent f_12520_ = new SoundEvent(new ResourceLocation("f_12520_"));
}
