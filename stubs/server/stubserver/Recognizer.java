package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import javax.imageio.ImageIO;

/**
 * Stand-in for text recognition, speech recognition and machine translation, which can't be had
 * here: each answer is computed from what was sent (the image, the recording, the text and the
 * two language codes), never a fixed text.
 */
public final class Recognizer {
    private Recognizer() {
    }

    /** The "text" of an image: its size and the share of dark pixels in it. */
    public static String readImage(String base64) throws StubServer.Refusal {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (image == null) {
                throw new StubServer.Refusal("无法识别图片");
            }
            long dark = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    dark += ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) < 384 ? 1 : 0;
                }
            }
            return "图片" + image.getWidth() + "x" + image.getHeight() + "，深色" + dark * 100 / ((long) image.getWidth() * image.getHeight()) + "%";
        } catch (IOException | IllegalArgumentException e) {
            throw new StubServer.Refusal("无法识别图片");
        }
    }

    /** The "words" of a recording (16-bit little-endian PCM): its length and loudest sample. */
    public static String hearSpeech(String base64) throws StubServer.Refusal {
        byte[] audio;
        try {
            audio = Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Refusal("无法识别语音");
        }
        if (audio.length == 0) {
            throw new StubServer.Refusal("没有听到声音");
        }
        int peak = 0;
        for (int i = 0; i + 1 < audio.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((audio[i] & 0xff) | audio[i + 1] << 8)));
        }
        return "语音" + audio.length + "字节，音量" + peak;
    }

    /** The "translation" of text from one language code to another. */
    public static String translate(String text, String from, String to) throws StubServer.Refusal {
        if (text == null || text.isEmpty() || from == null || to == null) {
            throw new StubServer.Refusal("翻译失败，请重试");
        }
        return "[" + from + "→" + to + "] " + new StringBuilder(text).reverse();
    }
}
