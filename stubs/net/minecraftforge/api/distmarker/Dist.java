// Stand-in for the Forge loader's Dist: which side a subscriber is for.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
