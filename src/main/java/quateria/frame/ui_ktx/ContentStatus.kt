package quateria.frame.ui_ktx

/**
 * Used to indicate what to show on screen
 */
enum class ContentStatus {
    /**
     * Showing a loading view
     */
    Loading,

    /**
     * Showing empty view
     */
    Empty,

    /**
     * Showing failed view
     */
    Failed,

    /**
     * Showing normal content
     */
    Content
}
