// Stand-in for the Forge loader's FMLPaths: the game folder is run/ under the working folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of("run", "config"); }
}
