// Stand-in for Goety IAutoRideable.
package com.Polarice3.Goety.api.entities;

public interface IAutoRideable {}
