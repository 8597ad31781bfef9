/*
 * Copies a bundled asset to a file path by opening its asset file descriptor and moving the bytes
 * through file channels.
 */
package com.bj.gxz.videobgadd

import android.content.Context
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtil {
    @Throws(IOException::class)
    fun copyAssets(context: Context, assetsName: String, destPath: String) {
        val fd_assets = context.assets.openFd(assetsName)
        val fis = FileInputStream(fd_assets.fileDescriptor)
        val fisChannel = fis.channel
        val fos = FileOutputStream(destPath)
        val fosChannel = fos.channel
        // The descriptor can cover the whole package file, so the copy starts at startOffset and
        // runs for length bytes instead of starting at zero.
        fisChannel.transferTo(
            fd_assets.startOffset,
            fd_assets.length,
            fosChannel)
        fisChannel.close()
        fosChannel.close()
    }
}
