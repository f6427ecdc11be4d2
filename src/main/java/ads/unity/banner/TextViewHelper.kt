package ads.unity.banner

/**
 * Unity Ads' part in its banner loader, which the loader keeps as its config source.
 */
interface TextViewHelper
