// Stand-in for the NewPipe extractor's entry point, which the registry does not serve: it keeps the
// downloader that the app hands it, for the extractor's requests.
package org.schabi.newpipe.extractor

import org.schabi.newpipe.extractor.downloader.Downloader

object NewPipe {
    @JvmStatic
    var downloader: Downloader? = null
        private set

    @JvmStatic
    fun init(downloader: Downloader) {
        this.downloader = downloader
    }
}
