// Stand-in for Goety IFocus.
package com.Polarice3.Goety.api.items.magic;

import com.Polarice3.Goety.api.magic.ISpell;

public interface IFocus {
    ISpell getSpell();
}
