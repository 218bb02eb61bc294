// Stand-in for The Aether WingedBird.
package com.aetherteam.aether.entity;

public interface WingedBird {}
