// Stand-in for Forge's ExistingFileHelper (host API, not its real code): passed to providers; nothing is checked here.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
