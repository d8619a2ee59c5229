/*
 * Two constants tagging which permission an allow-permission section card stands for.
 */
package com.lanretro.cleansweep.feature.appmanager;

enum AppCardPresenter$AppInfoAllowPermissionSection$AllowPermissionType { Last_Usage, Network_Usage }
