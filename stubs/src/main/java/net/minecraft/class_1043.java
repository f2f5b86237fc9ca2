// Stand-in for Minecraft's NativeImageBackedTexture (class_1043): an image, counting its uploads.
package net.minecraft;

public class class_1043 implements AutoCloseable {
    private class_1011 image;
    public int uploads;
    public boolean closed;

    public class_1043(class_1011 image) {
        this.image = image;
    }

    public class_1011 method_4525() { return image; }

    public void method_4526(class_1011 image) {
        this.image.close();
        this.image = image;
    }

    public void method_4524() { uploads++; }

    /**
     * Only flags; Minecraft's close also frees the image and GPU texture.
     */
    @Override
    public void close() { closed = true; }
}
