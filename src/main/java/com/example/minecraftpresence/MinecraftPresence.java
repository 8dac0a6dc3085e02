package com.example.minecraftpresence;

import com.mojang.logging.LogUtils;
import net.neoforged.fml.common.Mod;
import org.slf4j.Logger;

// The mod's common entry, loaded on both sides.
@Mod("minecraftpresence")
public class MinecraftPresence {
    public static final Logger LOGGER = LogUtils.getLogger();
}
