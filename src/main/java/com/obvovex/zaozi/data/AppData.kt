package com.obvovex.zaozi.data

import quateria.core.AndMe
import quateria.core.content.AMSharedPref
import quateria.core.content.AMSharedPrefProperty

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.amap.api.location.AMapLocation
import com.obvovex.zaozi.model.UserAModel

import pritaria.text.toMd5

object AppData {

    @JvmField
    val PB_FILE_NAME = "pb_cache".toMd5()

    private val KEY_LAST_LOGIN_UID = "LAST_LOGIN_UID".toMd5()
    private val KEY_REMEMBER_LOGIN_PHONE = "KEY_REMEMBER_LOGIN_PHONE".toMd5()
    private val KEY_LAST_LOGIN_PHONE = "KEY_LAST_LOGIN_PHONE".toMd5()

    private val pbSharedPref: SharedPreferences =
        AMSharedPref.getAMSharedPref(AndMe.getCtx(), PB_FILE_NAME, 1L, 0, null)
    var lastLoginUid by AMSharedPrefProperty(pbSharedPref, KEY_LAST_LOGIN_UID, "")
    var isRememberUser by AMSharedPrefProperty(pbSharedPref, KEY_REMEMBER_LOGIN_PHONE, true)
    var lastLoginPhone by AMSharedPrefProperty(pbSharedPref, KEY_LAST_LOGIN_PHONE, "")

    val database: AppDatabase by lazy {
        Room.databaseBuilder(
            AndMe.getCtx(),
            AppDatabase::class.java, "app_database".toMd5()
        ).addCallback(object : RoomDatabase.Callback() {
            // Runs only when the database file is first created, not on later opens or migrations,
            // so the history trigger exists only in files created this way.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                db.execSQL(Trigger.TRIGGER_HISTORY)
            }
        }).addMigrations(AppDBMigrations.MIGRATION_1_2).build()
    }

    private var userRepo: UserRepo? = null

    init {
        // Runs on first access to AppData. Unlike tryRestore, it does not check that the user row
        // exists.
        autoRestore()
    }

    /**
     * Keeps the current repo when the uid matches; otherwise replaces it. Empty uid is the
     * default.
     */
    private fun ensureUserRepoOrDefault(uid: String = "") {
        if (userRepo?.uid != uid)
            userRepo = UserRepo(uid)
    }

    private fun autoRestore() {
        val uid = lastLoginUid
        if (uid.isNullOrEmpty()) {
            return
        }
        val repo = UserRepo(uid)
        val token = repo.token
        if (token.isNullOrEmpty()) {
            return
        }

        val entryTime = repo.entryTime
        // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which is seven days since the token was last
        // written.
        if ((System.currentTimeMillis() - entryTime) > 7 * 24 * 3600 * 1000L) {
            repo.clear()
            return
        }
        println("[AppData] token restored")
        userRepo = repo
    }

    /**
     * Reports exactly one callback on every path. With clearWhenExpired false, an expired token is
     * kept on disk.
     */
    suspend fun tryRestore(callBack: RestoreCallBack, clearWhenExpired: Boolean = true) {
        val uid = lastLoginUid
        if (uid.isNullOrEmpty()) {
            callBack.onRestoreFail()
            return
        }
        val repo = userRepo?.takeIf { it.uid == uid } ?: UserRepo(uid)
        val token = repo.token
        if (token.isNullOrEmpty()) {
            callBack.onRestoreFail()
            return
        }

        val entryTime = repo.entryTime
        if ((System.currentTimeMillis() - entryTime) > 7 * 24 * 3600 * 1000L) {
            if (clearWhenExpired)
                repo.clear()
            callBack.onDataExpire()
            return
        }
        val user = repo.getUser()
        if (user == null) {
            if (repo !== userRepo)
                repo.db.close()
            callBack.onRestoreFail()
            return
        }

        println("[AppData] token restored")
        if (userRepo !== repo)
            userRepo?.db?.close()
        userRepo = repo
        callBack.onRestoreSuccess()
    }

    suspend fun store(token: String, user: UserAModel) {
        // The token and user row are written before lastLoginUid, so a restore never sees the new
        // uid without its data.
        ensureUserRepoOrDefault(user.id)
        userRepo?.run {
            this.token = token
            userDao.insertUsers(user)
        }
        lastLoginUid = user.id
    }

    /**
     * Null or empty clears the stored token and entryTime. This does nothing when no user repo is
     * held.
     */
    fun changeToken(token: String?) {
        userRepo?.run {
            if (token.isNullOrEmpty())
                this.clear()
            else
                this.token = token
        }
    }

    fun isUserDataAvailable(): Boolean {
        return !this.userRepo?.token.isNullOrEmpty()
    }

    /**
     * Reads the in-memory copy, not the preferences file.
     */
    val token get() = userRepo?.tokenCache ?: ""
    val uid get() = userRepo?.uid ?: ""

    private val _currentLocationData = MutableLiveData<AMapLocation?>()
    val currentLocationLiveData: LiveData<AMapLocation?> get() = _currentLocationData
    /**
     * postValue allows calls from any thread. Posts made before the main thread runs keep only the
     * last one.
     */
    fun onLocationSuccess(location: AMapLocation?) {
        _currentLocationData.postValue(location)
    }

    private val _deviceTokenData = MutableLiveData<String?>()
    val deviceTokenData: LiveData<String?> get() = _deviceTokenData
    fun onGetDeviceTokenSuccess(deviceToken: String?) {
        _deviceTokenData.postValue(deviceToken)
    }

    var babyId: String? = null

    /**
     * Wipes the stored token but leaves entryTime. After this, getUserDao and getUserAsync throw.
     */
    fun reset() {
        userRepo?.token = ""
        userRepo = null
    }

    val userDao get() = userRepo?.db?.userDao ?: throw NullPointerException()
    val userAsync get() = userRepo?.userAsync ?: throw NullPointerException()


    /**
     * Each uid gets its own preferences file and its own database.
     */
    private class UserRepo(
        val uid: String,
    ) {
        private val _FILE_NAME = "user_cache${uid}".toMd5()

        private val _pref: SharedPreferences =
            AMSharedPref.getAMSharedPref(AndMe.getCtx(), _FILE_NAME, 1L, 0, null)
        private val _key_token = "token"

        // Loaded once from preferences when the repo is built, then kept in step by the setter.
        var tokenCache = token
        var token: String
            get() = this._pref.getString(_key_token, "") ?: ""
            set(value) {
                this._pref.edit().run {
                    this.putString(_key_token, value)
                    this.apply()
                }
                // Every token write restarts the expiry window, including writing an empty token.
                entryTime = System.currentTimeMillis()
                tokenCache = token ?: ""
            }
        var entryTime by AMSharedPrefProperty(_pref, "entry_time", 0L)

        fun clear() {
            token = ""
            // Must follow the token write, because that write sets entryTime to now.
            entryTime = 0
        }

        val db: UserDatabase by lazy {
            Room.databaseBuilder(
                AndMe.getCtx(),
                UserDatabase::class.java, "database_${uid}".toMd5()
            ).addMigrations(UserDBMigrations.MIGRATION_1_2).build()
        }
        val userAsync: LiveData<UserAModel>
            get() = db.userDao.loadUserByIdAsync(uid)
        suspend fun getUser(): UserAModel? {
            return db.userDao.loadUserById(uid)
        }
    }

    interface RestoreCallBack {
        fun onRestoreSuccess()
        fun onRestoreFail()
        fun onDataExpire()
    }


}
