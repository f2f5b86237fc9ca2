/*
 * Decodes an MP4 asset in an endless loop on a daemon thread and turns each frame into a texture
 * whose transparency follows brightness. Each pass reads the asset modId:pathInAssets, copies it
 * to a temporary file for jcodec's FrameGrab, decodes frame by frame, and downscales to 1280x720.
 * Each frame is handed through execute to the main thread, where uploadFrameFast builds the pixel
 * image and creates or updates one registered texture. The running flag is shared between start,
 * stop and the worker, while currentTexture and currentTexId are changed only in tasks run through
 * execute.
 */
package bririnia.escapethebackrooms.Video;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.AWTUtil;

/**
 * Loops a video from the mod assets in the background:
 *  - Loop decode (always looping in background)
 *  - Upload directly into an RGBA8 texture with luminance->alpha (smooth curve)
 */
public final class VideoLoopPlayer {
    private final String modId;
    private final String pathInAssets;
    /**
     * Clamped to at least 1 in the constructor, so the frame period computed in runDecode never
     * divides by zero.
     */
    private final int targetFps;

    private Thread worker;
    /**
     * Shared with the worker: start sets it before spawning, stop clears it, and both decode loops
     * check it before each frame or pass.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Created on the first upload and reused for every later frame until stop clears it.
     */
    private class_1043 currentTexture;
    private class_2960 currentTexId;

    // We keep the video's natural size, but upload at a smaller size for speed
    private int videoW = 1920;   // updated from decoded frames
    /**
     * Overwritten by the worker with each decoded frame's size; the getters return 1920x1080 until
     * the first frame is decoded.
     */
    private int videoH = 1080;

    // --------- Tunables ----------
    /** Internal upload size (smaller = faster). */
    private static final int TARGET_UPLOAD_W = 1280;
    /**
     * Every frame is rescaled to exactly this size whatever the source aspect ratio; a source
     * already at 1280x720 skips scaling.
     */
    private static final int TARGET_UPLOAD_H = 720;

    private static final int SKIP_EVERY_N_FRAMES = 0;

    /** Perceptual dark->alpha curve (smoothstep: t^2(3-2t)). */
    private static final boolean DESATURATE_DARK_ENABLE = true;
    private static final int LUMA_FULL_TRANSPARENT = 10;   // 0..255
    /**
     * Luma at or below 10 maps to alpha 0, at or above 85 to 255, with the smoothstep curve in
     * between.
     */
    private static final int LUMA_FULL_OPAQUE = 85;    // 0..255
    /**
     * Indexed by the 0..255 luma computed in uploadFrameFast.
     */
    private static final int[] LUMA_TO_ALPHA = new int[256]; // [0..255] output opacity

    static {
        float lo = LUMA_FULL_TRANSPARENT, hi = LUMA_FULL_OPAQUE;
        // Keeps the divisor at 1 or more if the two thresholds are set equal or reversed.
        float span = Math.max(1f, hi - lo);
        for (int l = 0; l < 256; l++) {
            float t = (l - lo) / span;
            if (t < 0f) t = 0f; else if (t > 1f) t = 1f;
            // Worked example: for l=40, t=(40-10)/75=0.4, s=0.16*(3-0.8)=0.352, so
            // alpha=round(255*0.352)=90.
            float s = t * t * (3f - 2f * t); // smoothstep
            LUMA_TO_ALPHA[l] = Math.round(255f * s);
        }
    }

    public VideoLoopPlayer(String modId, String pathInAssets, int targetFps) {
        this.modId = modId;
        this.pathInAssets = pathInAssets;
        this.targetFps = Math.max(1, targetFps);
    }

    public class_2960 getTextureId() { return currentTexId; }
    public int getVideoW() { return videoW; }
    public int getVideoH() { return videoH; }

    public void start() {
        // Repeated starts while the worker runs are ignored.
        if (running.get()) return;
        running.set(true);
        worker = new Thread(this::runDecode, "VideoLoopPlayer-" + pathInAssets);
        // A daemon thread, so the endless decode loop never keeps the JVM alive at exit.
        worker.setDaemon(true);
        worker.start();
    }

    public void stop() {
        running.set(false);
        if (worker != null) {
            // Waits at most 500 ms; a worker still busy at that point ends only when it next
            // checks running.
            try { worker.join(500); } catch (InterruptedException ignored) {}
            worker = null;
        }
        // Release is queued on the same thread that runs uploadFrameFast, so it never runs in the
        // middle of an upload.
        class_310.method_1551().execute(() -> {
            if (currentTexture != null) {
                if (currentTexId != null) {
                    // Destroys by the id registered in uploadFrameFast; both fields are then
                    // cleared so the next start registers a fresh texture.
                    class_310.method_1551().method_1531().method_4615(currentTexId);
                }
            }
            currentTexture = null;
            currentTexId = null;
        });
    }

    private void runDecode() {
        class_310 client = class_310.method_1551();
        // Example: targetFps 30 gives 1,000,000,000/30 = 33,333,333 ns per frame.
        final long frameNanos = (long)(1_000_000_000.0 / targetFps);

        // The outer loop is what makes the video loop: each pass rereads the asset, writes a new
        // temp file and decodes from the start.
        while (running.get()) {
            try {
                // Read resource from assets
                class_3300 rm = client.method_1478();
                class_2960 id = class_2960.method_60655(modId, pathInAssets);
                byte[] bytes;
                try (InputStream in = rm.open(id)) { bytes = in.readAllBytes(); }

                // The channel is opened from a file path, so the asset bytes are copied to a
                // temporary file on every pass.
                File tmp = File.createTempFile("etb_", ".mp4");
                try (FileOutputStream fos = new FileOutputStream(tmp)) { fos.write(bytes); }

                try (SeekableByteChannel ch = NIOUtils.readableFileChannel(tmp.getAbsolutePath())) {
                    FrameGrab grab = FrameGrab.createFrameGrab(ch);
                    // A failed seek is ignored and decoding starts wherever the grabber is
                    // positioned.
                    try { grab.seekToFramePrecise(0); } catch (Throwable ignored) {}

                    long last = System.nanoTime();

                    while (running.get()) {
                        Picture pic = grab.getNativeFrame();
                        // End of stream leaves the inner loop, deletes the temp file and lets the
                        // outer loop start over.
                        if (pic == null) break; // EOF

                        // Convert to buffered image
                        BufferedImage rgb = AWTUtil.toBufferedImage(pic);

                        // Record actual video size
                        videoW = rgb.getWidth();
                        videoH = rgb.getHeight();

                        // Downscale once for upload (bilinear, no AA for speed)
                        BufferedImage scaled = scaleBilinear(rgb, TARGET_UPLOAD_W, TARGET_UPLOAD_H);

                        // Upload on main thread
                        client.execute(() -> uploadFrameFast(scaled));

                        // Pace playback to target fps
                        long now = System.nanoTime();
                        // Sleeps only for what is left of the period after decoding, scaling and
                        // queuing; a 33.3 ms period with 20 ms of work sleeps about 13.3 ms, and a
                        // frame slower than the period is not made up.
                        long wait = frameNanos - (now - last);
                        if (wait > 0) {
                            // Splits the wait into whole milliseconds and leftover nanoseconds,
                            // the two arguments Thread.sleep(long, int) takes.
                            try { Thread.sleep(wait / 1_000_000L, (int)(wait % 1_000_000L)); }
                            catch (InterruptedException ie) { Thread.currentThread().interrupt(); return; }
                        }
                        // Taken after the sleep so the next frame's work is timed from this point.
                        last = System.nanoTime();
                    }
                } finally {
                    // Runs even when decoding throws, so each pass removes its own temp file.
                    try { Files.deleteIfExists(tmp.toPath()); } catch (Exception ignored) {}
                }

            } catch (Exception e) {
                // Any failure, such as a missing asset or a decode error, waits 250 ms and then
                // retries while running stays set.
                try { Thread.sleep(250); } catch (InterruptedException ignored) {}
            }
        }
    }

    /** Fast bilinear downscale into a TYPE_INT_ARGB image. */
    private static BufferedImage scaleBilinear(BufferedImage src, int w, int h) {
        // Returns the source itself when no scaling is needed, so the image type may differ from
        // TYPE_INT_ARGB; uploadFrameFast handles both cases.
        if (src.getWidth() == w && src.getHeight() == h) return src;
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return dst;
    }

    /**
     * Upload by writing directly into a native image in RGBA8 format.
     * Applies desaturation of dark pixels and a smooth luminance->alpha LUT for dark→light transparency.
     */
    private void uploadFrameFast(BufferedImage img) {
        try {
            int w = img.getWidth();
            int h = img.getHeight();
            int[] argb;
            // For TYPE_INT_ARGB the backing array is read directly with no copy; other types are
            // converted through getRGB into packed ARGB.
            if (img.getType() == BufferedImage.TYPE_INT_ARGB) {
                argb = ((DataBufferInt) img.getRaster().getDataBuffer()).getData();
            } else {
                argb = img.getRGB(0, 0, w, h, null, 0, w);
            }

            class_1011 nativeImage = new class_1011(class_1011.class_1012.field_4997, w, h, false);

            int idx = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++, idx++) {
                    int p = argb[idx]; // 0xAARRGGBB

                    int a = (p >>> 24) & 0xFF;
                    int r = (p >>> 16) & 0xFF;
                    int g = (p >>> 8)  & 0xFF;
                    int b = (p)        & 0xFF;

                    // Integer luma ~ 0.2126R + 0.7152G + 0.0722B (or faster 54/183/18)
                    int l = (r * 54 + g * 183 + b * 18) >> 8;

                    // LUT: luma -> opacity multiplier (0..255)
                    int aL = LUMA_TO_ALPHA[l];
                    // Scales the source alpha by the table value; >>8 divides by 256, so an opaque
                    // pixel with aL 255 ends at 254.
                    a = (a * aL) >> 8;

                    // For ultra-dark px, blend RGB toward gray to remove sparkles
                    if (aL < 128) {
                        int gray = l;
                        // k runs from 1 at aL 127 to 128 at aL 0, where each channel becomes pure
                        // gray; for example l=8, r=40 gives (40*0+8*128)>>7 = 8.
                        int k = 128 - aL; // stronger gray where alpha is small
                        r = (r * (128 - k) + gray * k) >> 7;
                        g = (g * (128 - k) + gray * k) >> 7;
                        b = (b * (128 - k) + gray * k) >> 7;
                    }

                    // The native image expects ABGR int
                    int abgr = (a << 24) | (b << 16) | (g << 8) | r;
                    nativeImage.method_4305(x, y, abgr);
                }
            }

            // The first upload registers the texture under a name built from
            // pathInAssets.hashCode(); later frames hand the new image to the same texture and id.
            if (currentTexture == null) {
                currentTexture = new class_1043(nativeImage);
                currentTexId = class_310.method_1551().method_1531()
                        .method_4617("video_loop_" + pathInAssets.hashCode(), currentTexture);
                currentTexture.method_4524();
            } else {
                currentTexture.method_4526(nativeImage);
                currentTexture.method_4524();
            }
        } catch (Exception ex) {
            // The error is printed and this frame is dropped; the texture keeps whatever it held
            // before.
            ex.printStackTrace();
        }
    }
}
