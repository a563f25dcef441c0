/*
 * Holds one base64 image string shared by every preview fixture, along with its bitmap form. Both
 * are built once, when the object is first accessed.
 */
package com.norvilio.mycard.previewdata

import com.norvilio.core.utils.safeConvertBase64ToBitmap

object PreviewQrCodeImageBase64 {
    /**
     * Used directly as qrCode in each AlnoRio fixture.
     */
    val previewImageBase64 = "iVBORw0KGgoAAAANSUhEUgAAASwAAAEsAQAAAABRBrPYAAAChElEQVR42u2aPZLDIAyFRcUxuKmxb8oRtnQFK70Hif+KbdHa48kQ86UwCOlJirS/XD/yYi/2Yv8QK6JXbFuzu+1pFcmt6ediEzZ2g+mgxhKMUd6+bgrHssQ+6wbTF9cnqyRdDf2uQN5TtYeFv/KF6Sc33b7qbNi9YrYgNfbxpjvuEaORCy9MLVyZp7MwNcbZ5X4/+LepsX5VPOFxXnCiH2PWzJgtiL57aIX7ruYtktRL8/aEgcEgIgwpg+Ns7uscjGbHAo4zXLRGW916he2HFp4OW+8Ay3i4Ndi2WQJmbd9FQ1L2g1E42euPTTd1EQ4C0g22Co8tYpBFW8YgGn9xhFE70Usn2LzqKMhj2HzzgyHZYQpgm56Q7Bgv8GOOMAhFWPU6VCJ9V96v6zY5Zi4rYN8rVgBKg8EXAz8Y3DLSWGOQBYRhCadgND1mVYjQvRYxLk5PB7IfzBRUjVDFyjMwwdSpJx1hvJjKQVntWI3bujnAqBVNVEA46eI0DoQh2A3GHZc8XJbAg1Uqq0vKMzmWkeY0iGFa9Rp74XQ7qejZMUTYXoqxqY/Xkq403GCF5W7o4bQdyhSMTc6wbyLQuq9eYrkJjNkxs2cW9pmn166KmfWcVPTkmL34t9ZExwXBnHfcjjCeXChky/Iq6vxQkqcSogMso0UVqDFGOQKtnHKq1cyPjUaGua9vsZSK8ZLGzo0NrYhoy2C04SznJ3k8M1YOXZu09i6V6Q00qi6t87kxSot1tCApFHvafu1nzY31NmvP0I2sw8iPwcgNJsh04K47bL5rd4jRX1XwzHfWc4/SAcaGcv8LBKdQBr+05Bxg0mNQ+gQj1sC3c011fuz9K9qLvdiL3bBf/bJcfk2BZFUAAAAASUVORK5CYII="

    /**
     * Order matters here. Object properties initialise top to bottom, so the string has to be
     * declared before this conversion reads it.
     */
    val previewImage = safeConvertBase64ToBitmap(previewImageBase64)
}
