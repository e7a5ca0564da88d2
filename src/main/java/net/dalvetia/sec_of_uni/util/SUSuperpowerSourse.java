/*
 * Holds the two fixed superpower ResourceLocations that SUSuperpowerCheck tests before the
 * per-alien sources.
 */
package net.dalvetia.sec_of_uni.util;

import net.minecraft.resources.ResourceLocation;

public class SUSuperpowerSourse {
    private String MUTANT_OF_UNI_ID = "mutant_of_uni";
    private String SEC_OF_UNI_ID = "sec_of_uni";

    /**
     * Instance fields initialise in declaration order, so the id strings above must stay declared
     * before these locations or they would still be null here.
     */
    public ResourceLocation OSMOSIAN_PATH = ResourceLocation.fromNamespaceAndPath(MUTANT_OF_UNI_ID, "osmosian");
    public ResourceLocation PROTOTYPE_OMNITRIX_PATH = ResourceLocation.fromNamespaceAndPath(SEC_OF_UNI_ID, "prototype_omnitrix");
}
