/*
 * Holds a 3x3 matrix and builds projective mappings from the unit square onto a quadrilateral
 * given by four corners. concat maps one quadrilateral onto another in three steps: it takes the
 * first square mapping, forms its adjugate so the quadrilateral maps back to the square without
 * dividing by a determinant, and multiplies by the second square mapping. The leftover scale
 * factor does not change the projective mapping.
 */
package app.util;

public final class AffineMatrix {
    public final float m00;
    public final float m01;
    public final float m02;
    public final float m10;
    public final float m11;
    public final float m12;
    public final float m20;
    public final float m21;
    public final float m22;

    /**
     * Arguments arrive column by column: the first three fill m00, m10 and m20, the next three
     * fill m01, m11 and m21, and the last three fill m02, m12 and m22.
     */
    public AffineMatrix(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9) {
        this.m00 = f;
        this.m01 = f4;
        this.m02 = f7;
        this.m10 = f2;
        this.m11 = f5;
        this.m12 = f8;
        this.m20 = f3;
        this.m21 = f6;
        this.m22 = f9;
    }

    public static AffineMatrix concat(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, float f10, float f11, float f12, float f13, float f14, float f15, float f16) {
        AffineMatrix first = squareToQuad(f, f2, f3, f4, f5, f6, f7, f8);
        // adjugate of the first mapping, i.e. its inverse up to scale
        float m11 = first.m11;
        float m22 = first.m22;
        float m12 = first.m12;
        float m21 = first.m21;
        float f17 = (m11 * m22) - (m12 * m21);
        float m20 = first.m20;
        float m10 = first.m10;
        float f18 = (m12 * m20) - (m10 * m22);
        float f19 = (m10 * m21) - (m11 * m20);
        float m02 = first.m02;
        float m01 = first.m01;
        float f20 = (m02 * m21) - (m01 * m22);
        float m00 = first.m00;
        float f21 = (m22 * m00) - (m02 * m20);
        float f22 = (m20 * m01) - (m21 * m00);
        float f23 = (m01 * m12) - (m02 * m11);
        float f24 = (m02 * m10) - (m12 * m00);
        float f25 = (m00 * m11) - (m01 * m10);
        AffineMatrix second = squareToQuad(f9, f10, f11, f12, f13, f14, f15, f16);
        float n00 = second.m00;
        float n10 = second.m10;
        float n20 = second.m20;
        float n01 = second.m01;
        float n11 = second.m11;
        float n21 = second.m21;
        float n02 = second.m02;
        float n12 = second.m12;
        float n22 = second.m22;
        return new AffineMatrix((n10 * f20) + (n00 * f17) + (n20 * f23), (n20 * f24) + ((n10 * f21) + (n00 * f18)), (n20 * f25) + ((n10 * f22) + (n00 * f19)), (n21 * f23) + ((n11 * f20) + (n01 * f17)), (n21 * f24) + ((n11 * f21) + (n01 * f18)), (n11 * f22) + (n01 * f19) + (n21 * f25), (f23 * n22) + ((f20 * n12) + (f17 * n02)), (f21 * n12) + (f18 * n02) + (f24 * n22), (n22 * f25) + ((n12 * f22) + (n02 * f19)));
    }

    public static AffineMatrix squareToQuad(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        float m02f = f - f3 + f5 - f7;
        float m12f = f2 - f4 + f6 - f8;
        // Zero sums mean the corners form a parallelogram, so an affine result suffices. For
        // corners (0,0), (2,0), (2,2), (0,2) both sums are 0, and the result is a scale by 2 with
        // zero translation.
        if (m02f == 0.0f && m12f == 0.0f) {
            return new AffineMatrix(f3 - f, f5 - f3, f, f4 - f2, f6 - f4, f2, 0.0f, 0.0f, 1.0f);
        }
        float f9 = f3 - f5;
        float f10 = f7 - f5;
        float f11 = f4 - f6;
        float f12 = f8 - f6;
        // Cross product of the edges leaving the third corner. It is zero when the second, third
        // and fourth corners are collinear, and the float divisions below then give infinite or
        // NaN terms.
        float f13 = (f9 * f12) - (f10 * f11);
        float f14 = ((f12 * m02f) - (f10 * m12f)) / f13;
        float f15 = ((f9 * m12f) - (m02f * f11)) / f13;
        return new AffineMatrix((f14 * f3) + (f3 - f), (f15 * f7) + (f7 - f), f, (f14 * f4) + (f4 - f2), (f15 * f8) + (f8 - f2), f2, f14, f15, 1.0f);
    }
}
