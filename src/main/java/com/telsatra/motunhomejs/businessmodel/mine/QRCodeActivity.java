/*
 * Shows the current user's invite link both as text and as a QR code. initViews builds the link
 * from BASE_URL, the path invite?userId= and the stored id, and sets it on the text view. It then
 * hands the link to createQRCode, which encodes it with ZXing and paints the matrix into a bitmap.
 * If encoding fails, the stack trace is printed and the image stays unset, while the link text
 * still shows.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.net.UrlAddress;

/**
 * @describe 邀请有奖: the user's invitation link as a QR code, with the link below it.
 */
public class QRCodeActivity extends BaseActivity {
    /** Side of the drawn code in pixels. */
    private static final int SIZE = 600;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.link_tv)
    TextView linkTv;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_invite));
        // Reads the same "id " key LoginActivity writes; with no stored id, the link ends in an
        // empty userId.
        String link = UrlAddress.BASE_URL + "invite?userId=" + BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
        linkTv.setText(link);
        try {
            qrcodeImg.setImageBitmap(createQRCode(link));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the code black on white, one bitmap pixel per matrix cell.
     */
    private Bitmap createQRCode(String text) throws WriterException {
        // ZXing returns a matrix at least SIZE wide and high. Reading its own width and height
        // keeps the loops and the pixel array in step with it.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major indexing: cell (x, y) goes to y*width+x, so (3, 2) in a 600-wide
                // matrix lands at index 1203.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for two
        // opaque colours.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
