package valrara.cms.base.models

/**
 * The spotlight ("big picture") image shown once per SplashID on the main menu.
 */
data class SplashImage(val SplashID: Int, val Image: String?)
