/*
 * Classifies the running device as TV, tablet or phone from the current resource configuration.
 */
package app.files;

import android.content.Context;
import android.content.res.Configuration;

import plus.adaptive.bridelin.core.data.model.Device;

public final class DeviceTypeKt {

  public static final Device.Type detectDeviceType(Context context) {
    // Check UI Mode
    int uiMode = context.getResources().getConfiguration().uiMode;
    boolean isTelevision = (uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;

    // Check Screen Size
    int screenLayout = context.getResources().getConfiguration().screenLayout;
    boolean isLargeScreen = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    // The TV test wins, so a television reporting an xlarge screen is still TV; LARGE and XLARGE
    // sizes give TABLET, while SMALL, NORMAL and undefined give PHONE.
    if (isTelevision) {
      return Device.Type.TV;
    } else if (isLargeScreen) {
      return Device.Type.TABLET;
    } else {
      return Device.Type.PHONE;
    }
  }
}
