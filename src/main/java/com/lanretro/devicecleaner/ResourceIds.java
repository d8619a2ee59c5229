/*
 * Fixed integer identifiers for string and string-array resources, which the cleaner components
 * pass to getString and obtainTypedArray; each must equal the identifier of an existing resource
 * of that kind, or the lookup throws Resources.NotFoundException.
 */
package com.lanretro.devicecleaner;

public final class ResourceIds {

    /**
     * UselessFileCleaner reads ulf_category, ulf_pattern and ulf_drawable at the same index to
     * build each rule.
     */
    public static final class ArrayRes {
        public static final int device_cleaner_excluded_paths_patterns = 0x7f030000;
        public static final int ulf_category = 0x7f030009;
        public static final int ulf_drawable = 0x7f03000a;
        public static final int ulf_pattern = 0x7f03000b;
    }

    public static final class StringRes {

        public static final int apk_component = 0x7f100020;
        public static final int cache_component = 0x7f10004c;

        public static final int device_cleaner_local_app_cache_extension = 0x7f100079;
        public static final int download_folder_component = 0x7f100084;
        public static final int empty_dir = 0x7f10008c;
        public static final int log_file = 0x7f1000a9;
        public static final int task_system_cache = 0x7f1000fb;
        public static final int tmp_file = 0x7f100102;
        public static final int useless_file_component = 0x7f10010e;
        public static final int residual_component = 0x7f1000e8;
        public static final int residual_files = 0x7f1000e9;
        public static final int status_bar_notification_info_overflow = 0x7f1000f7;
    }
}
