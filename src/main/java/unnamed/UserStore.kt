package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.resp.User
import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus

/**
 * Keys that User lacks are skipped instead of failing the decode of a stored or newer payload.
 */
private val userJson = Json { ignoreUnknownKeys = true }

/**
 * Filled by the first successful read or by any set. An empty or undecodable stored string is not
 * cached, so it is read again each time.
 */
private var cachedUser: User? = null

/**
 * The signed-in user, kept as JSON under "user" in the default MMKV (where Repo.updateUser writes
 * it too); null when nobody is signed in.
 */
@get:JvmName("currentUserValue")
@set:JvmName("setCurrentUserValue")
var currentUser: User?
    get() = cachedUser ?: MMKV.defaultMMKV().getString("user", null)
        ?.takeIf { it.isNotEmpty() }
        ?.let { runCatching { userJson.decodeFromString(User.serializer(), it) }.getOrNull() }
        ?.also { cachedUser = it }
    set(value) {
        // Null clears both the memory copy and the stored key, so no later read brings the old
        // user back.
        cachedUser = value
        val kv = MMKV.defaultMMKV()
        if (value == null) kv.remove("user") else kv.putString("user", userJson.encodeToString(User.serializer(), value))
    }

fun currentUser(): User? = currentUser

/**
 * Only compiles because the property's JVM getter is renamed to currentUserValue.
 */
fun getCurrentUser(): User? = currentUser

fun currentToken(): String? = currentUser?.token

/** Stores the user the server answered with and tells the open pages that the sign-in is done. */
fun saveUser(user: User?) {
    currentUser = user
    // Saving null signs out without an event; only a real user posts LoginSuccessEvent.
    if (user != null) EventBus.getDefault().post(LoginSuccessEvent())
}

object UserStore {

    /**
     * Renamed on the JVM, otherwise this getter and fun isLogin() would both compile to isLogin().
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean get() = currentUser != null

    fun isLogin(): Boolean = isLogin

    fun isLoggedIn(): Boolean = isLogin

    fun isVip(): Boolean = currentUser?.isVip() == true

    fun getUser(): User? = currentUser

    fun currentUser(): User? = currentUser

    fun saveUser(user: User?) = unnamed.saveUser(user)

    fun hasBaby(): Boolean = currentUser?.hasBaby() == true

    fun haveBaby(): Boolean = hasBaby()

    /** Runs [block] for a signed-in user; anyone else is sent to the login screen first. */
    fun checkLogin(context: Context, source: String?, block: () -> Unit) {
        // When nobody is signed in, block is dropped; nothing here runs it after a later sign-in.
        if (isLogin) {
            block()
            return
        }
        // Named, not referenced: the login screen lies above this store in the build.
        val intent = Intent().setClassName(context, "com.solnevik.babycarer.pages.login.LoginActivity")
        // Starting an activity from an application or service context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
