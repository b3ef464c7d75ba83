/*
 * Defines custom Forge plant types by name; PlantType.get hands back the same instance for a
 * repeated name, so these constants match types plants report elsewhere.
 */
package net.drasanix.immortalobsidian.init;

import net.minecraftforge.common.PlantType;

public class InitPlantTypes {
    public static final PlantType EMBERDARK_CROP = PlantType.get("emberdark_crop");
    public static final PlantType SOBPOTHI = PlantType.get("sobpothi");
    public static final PlantType OBSTONE = PlantType.get("obstone");
    public static final PlantType ASH = PlantType.get("ash");
    public static final PlantType SOBPOTHI_OBSTONE = PlantType.get("sobpothi_obstone");
}
