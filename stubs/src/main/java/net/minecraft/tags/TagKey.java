// Stand-in for Minecraft's TagKey: the name of a tag; blocks know the tags they are in.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {}
