/*
 * Holds the divine spell type, which stays null until init has run.
 */
package com.github.fennerio.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;

public class GAeTypes {
    public static SpellType DIVINE;

    public static void init(){
        DIVINE = SpellType.create("divine", "divine");
    }
}
