package com.android.customization.model.decorator;

import unnamed.ThemeOption;

/**
 * An icon decoration the icon decorator section offers.
 */
public class IconDecOption implements ThemeOption {
}
