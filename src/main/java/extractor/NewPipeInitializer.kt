package extractor

import android.content.Context

import org.schabi.newpipe.extractor.NewPipe

object NewPipeInitializer {
    /** Hands NewPipe the app's downloader. */
    fun initialize(context: Context) = NewPipe.init(AppDownloader())
}
