/*
 * Image and file-type helpers. Large image bytes are decoded at a reduced size in two passes: read
 * bounds, choose a power-of-two sample size, then decode. A file path or URL is mapped to a MIME
 * type by the extensions it contains.
 */
package in.gov.dravevik.garuda.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PictureHelper {

    /**
     * Word, PowerPoint and Excel types in both legacy and XML formats, plus plain text, PDF and
     * zip.
     */
    public static String[] MIME_TYPES = {
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
            "text/plain",
            "application/pdf",
            "application/zip",
    };

    /**
     * Keeps doubling while half of each dimension, divided by the sample, still reaches the
     * requested size. Example: a 4000x3000 image with a request of 500x500 goes 1 to 2 to 4, then
     * stops because 1500/4 = 375 < 500. It returns 4, giving about 1000x750. An image within the
     * bounds returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options opt, int rW, int rH) {
        int origH = opt.outHeight;
        int origW = opt.outWidth;
        int sampleSize = 1;

        if (origW > rW || origH > rH) {
            int hRatio = origH / 2;
            int wRatio = origW / 2;

            while ((hRatio / sampleSize) >= rH && (wRatio / sampleSize) >= rW)
                sampleSize *= 2;

        }

        return sampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(byte[] picture, int rW, int rH) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first decode only fills outWidth and outHeight. Resetting inJustDecodeBounds before
        // the second decode is what makes that pass return pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(picture, 0, picture.length, options);


        options.inSampleSize = calculateInSampleSize(options, rW, rH);

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
    }

    public static String getMimeType(String url) {
        String type = "*/*";
        if (url.toString().contains(".doc") || url.contains(".docx")) {
            // Word document
            type = "application/msword";
        } else if (url.contains(".pdf")) {
            // PDF file
            type = "application/pdf";
        } else if (url.contains(".ppt") || url.contains(".pptx")) {
            // Powerpoint file
            type = "application/vnd.ms-powerpoint";
        } else if (url.contains(".xls") || url.contains(".xlsx")) {
            // Excel file
            type = "application/vnd.ms-excel";
        } else if (url.contains(".zip") || url.contains(".rar")) {
            // ZIP or RAR archive
            type = "application/zip";
        } else if (url.contains(".rtf")) {
            // RTF file
            type = "application/rtf";
        } else if (url.contains(".wav")) {
            // WAV audio file
            type = "audio/x-wav";
        } else if (url.contains(".mp3")) {
            // MP3 audio file
            type = "audio/mpeg";
        } else if (url.contains(".gif")) {
            // GIF file
            type = "image/gif";
        } else if (url.contains(".jpg") || url.contains(".jpeg")) {
            // JPG file
            type = "image/jpeg";
        } else if (url.contains(".png")) {
            // PNG file
            type = "image/png";
        } else if (url.contains(".txt")) {
            // Text file
            type = "text/plain";
        } else if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
            // Video files
            type = "video/*";
        }
        return type;
    }
}
