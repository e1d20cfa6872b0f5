package unnamed

/** Signs out on this device (after the server has let go of the account), then runs [then]. */
fun clearUser(then: () -> Unit) {
    AppUtils.exitLogin()
    then()
}
