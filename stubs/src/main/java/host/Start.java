// Stand-in host: example main: loads sec_of_uni as the client would and prints what each registry holds.
package host;

import net.minecraftforge.registries.ForgeRegistry;

public class Start {
    public static void main(String[] args) {
        GameHost.start(true);
        for (ForgeRegistry<?> r : ForgeRegistry.all()) System.out.println(r.getRegistryName() + ": " + r.getValues().size());
    }
}
