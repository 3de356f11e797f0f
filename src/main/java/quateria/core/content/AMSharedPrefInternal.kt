package quateria.core.content

/**
 * 由于SharedPreference并不支持版本号，此键用于保存数据版本号
 */
internal const val VERSION_KEY = "_am_sp_version_code"
