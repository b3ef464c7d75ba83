// Stand-in for Minecraft's RecipeCategory (host API, not its real code): the recipe book folders the mod uses.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building_blocks"), DECORATIONS("decorations"), TOOLS("tools"), COMBAT("combat"), FOOD("food"), MISC("misc");

    private final String folder;

    RecipeCategory(String folder) {
        this.folder = folder;
    }

    public String m_247710_() {
        return folder;
    }
}
