/*
 * Prints each AndMe.amStorage location to standard output for manual inspection: external storage
 * availability, then the cache, files and download directories with their inner counterparts, plus
 * named subdirectories.
 */
package quateria.test

import quateria.core.AndMe
import java.io.File

fun testAMStorage() {
    println("isExternalStorageAvailable=" + AndMe.amStorage.isExternalStorageAvailable())
    println("CacheDirectory=" + AndMe.amStorage.cacheDirectory.absolutePath)
    println("InnerCacheDirectory=" + AndMe.amStorage.innerCacheDirectory.absolutePath)
    println("ImageCacheDirectory=" + AndMe.amStorage.getCacheDirectory("Image").absolutePath)
    // These lines print the File itself, whose toString is its path; File(dir, name) only joins a
    // child name and does not create the file.
    println("CustomCacheDirectory=" + AndMe.amStorage.getCacheDirectory("Custom"))
    println("CustomCachePath=" + File(AndMe.amStorage.getCacheDirectory("Custom"), "cache.txt"))

    println("FilesDirectory=" + AndMe.amStorage.filesDirectory.absolutePath)
    println("InnerFilesDirectory=" + AndMe.amStorage.innerFilesDirectory.absolutePath)
    println("CustomFileDirectory=" + AndMe.amStorage.getFilesDirectory("Custom"))
    println("CustomFilePath=" + File(AndMe.amStorage.getFilesDirectory("Custom"), "child.txt"))

    println("DownloadDirectory=" + AndMe.amStorage.downloadDirectory.absolutePath)
    println("InnerDownloadDirectory=" + AndMe.amStorage.innerDownloadDirectory.absolutePath)
}
