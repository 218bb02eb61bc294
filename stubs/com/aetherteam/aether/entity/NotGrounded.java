// Stand-in for The Aether NotGrounded.
package com.aetherteam.aether.entity;

public interface NotGrounded {}
