package com.amaxsoftware.lwpsengine;

/**
 * Stand-in for the engine's work types.
 */
public enum EWorkType {
    PRO, FREE
}
