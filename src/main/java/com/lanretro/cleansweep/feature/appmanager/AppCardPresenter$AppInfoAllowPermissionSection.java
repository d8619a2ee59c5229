/*
 * Card item holding a title resource id and a permission type, with the title id also reported as
 * its card type.
 */
package com.lanretro.cleansweep.feature.appmanager;

class AppCardPresenter$AppInfoAllowPermissionSection extends AppCardItem {

    int titleRes;
    AppCardPresenter$AppInfoAllowPermissionSection$AllowPermissionType permissionType;

    AppCardPresenter$AppInfoAllowPermissionSection(int res, AppCardPresenter$AppInfoAllowPermissionSection$AllowPermissionType type) {
        this.titleRes = res;permissionType = type;
    }

    @Override
    int getCardType() {
        // Sections sharing a title id report the same card type.
        return titleRes;
    }

    @Override
    int getViewType() {
        // Every section reports view type 4, whatever its title or permission.
        return 4;
    }
}
