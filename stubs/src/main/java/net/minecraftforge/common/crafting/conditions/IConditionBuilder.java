// Stand-in for Forge's IConditionBuilder (host API, not its real code): the mod implements it and calls none of it.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
