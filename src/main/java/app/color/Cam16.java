/*
 * Converts between ARGB colors and the CAM16 appearance model, keeping hue, chroma, lightness and
 * the CAM16-UCS J*, a* and b* coordinates together. fromColor runs the forward chain: linearize
 * sRGB, matrix to XYZ, matrix to cone responses, adapt with env.rgbD, compress, then derive hue, J
 * and chroma from the opponent coordinates. fromJch builds an instance straight from J, C and h,
 * computing only the UCS coordinates. toArgb undoes the chain step by step for a given
 * environment. The three static matrices are package-visible and are read by
 * ColorStateListInflater.
 */
package app.color;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * A color in the CAM16 color appearance model, together with its CAM16-UCS coordinates.
 */
public final class Cam16 {
  // The conversion matrices of androidx.core's CamUtils, which no library makes public.
  static final float[][] SRGB_TO_XYZ = {
      {0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
  /**
   * Maps XYZ to CAM16 cone space. toArgb uses CAM16RGB_TO_XYZ to undo this step.
   */
  static final float[][] XYZ_TO_CAM16RGB = {
      {0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
  static final float[][] CAM16RGB_TO_XYZ = {
      {1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};

  /**
   * Hue angle in degrees, in the range [0, 360).
   */
  public final float hue;

  /**
   * CAM16 chroma.
   */
  public final float chroma;

  /**
   * CAM16 lightness J.
   */
  public final float lightness;

  /**
   * CAM16-UCS lightness J*.
   */
  public final float jstar;

  /**
   * CAM16-UCS a* coordinate.
   */
  public final float astar;

  /**
   * CAM16-UCS b* coordinate.
   */
  public final float bstar;

  /**
   * Stores the values without checks. toArgb reads only hue, chroma and lightness, so the UCS
   * fields don't affect conversion back to ARGB.
   */
  public Cam16(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
    this.hue = hue;
    this.chroma = chroma;
    this.lightness = lightness;
    this.jstar = jstar;
    this.astar = astar;
    this.bstar = bstar;
  }

  /**
   * Create a CAM16 color from an ARGB color under the default viewing conditions.
   */
  public static Cam16 fromColor(int argb) {
    ViewingEnvironment env = ViewingEnvironment.DEFAULT;
    float red = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.red(argb));
    float green = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.green(argb));
    float blue = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.blue(argb));

    // Linear sRGB to XYZ
    float[][] toXyz = SRGB_TO_XYZ;
    float[] row = toXyz[0];
    float x = row[0] * red + row[1] * green + row[2] * blue;
    row = toXyz[1];
    float y = row[0] * red + row[1] * green + row[2] * blue;
    row = toXyz[2];
    float z = row[0] * red + row[1] * green + row[2] * blue;

    // XYZ to cone responses
    float[][] toCone = XYZ_TO_CAM16RGB;
    row = toCone[0];
    float coneR = row[0] * x + row[1] * y + row[2] * z;
    row = toCone[1];
    float coneG = row[0] * x + row[1] * y + row[2] * z;
    row = toCone[2];
    float coneB = row[0] * x + row[1] * y + row[2] * z;

    // Chromatic adaptation
    float[] rgbD = env.rgbD;
    float rD = rgbD[0] * coneR;
    float gD = rgbD[1] * coneG;
    float bD = rgbD[2] * coneB;

    // Post-adaptation compression
    float fl = env.fl;
    // Compression works on magnitudes and restores the sign with signum, so negative adapted
    // responses stay negative and a zero response gives zero.
    float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
    float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
    float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
    float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
    float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
    float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);

    // Redness-greenness and yellowness-blueness
    float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
    float b = (float) (rA + gA - bA * 2.0) / 9.0F;
    float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
    float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;

    // atan2 gives degrees in (-180, 180], and the adjustment maps this into [0, 360). For example,
    // -90 becomes 270.
    float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
    if (hue < 0.0F) {
      hue += 360.0F;
    } else if (hue >= 360.0F) {
      hue -= 360.0F;
    }
    float hueRadians = 3.1415927F * hue / 180.0F;

    float ac = p2 * env.nbb;
    float aw = env.aw;
    float c = env.c;
    // J is the achromatic response over env.aw, raised to c*z and scaled by 100, so an achromatic
    // response equal to aw gives J = 100.
    float lightness = (float) Math.pow(ac / aw, env.z * c) * 100.0F;
    Math.sqrt(lightness / 100.0F);
    float awPlus4 = aw + 4.0F;

    // t combines the hue eccentricity term, the surround factors nc and ncb, and the length of (a,
    // b) divided by u + 0.305.
    float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
        * 0.25F * 3846.1538F * env.nc * env.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, env.n), 0.73) * (float) Math.pow(t, 0.9);
    float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
    float colorfulness = env.flRoot * chroma;
    Math.sqrt(alpha * c / awPlus4);

    // CAM16-UCS coordinates
    float mstar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    // J* = 1.7 J / (1 + 0.007 J). For example, J = 50 gives 85 / 1.35 ≈ 62.96.
    return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
  }

  /**
   * Create a CAM16 color from lightness, chroma and hue under the default viewing conditions.
   */
  public static Cam16 fromJch(float lightness, float chroma, float hue) {
    // Colorfulness, M*, a*, b* and J* use the same formulas as fromColor. An instance built here
    // from a color's own J, C and h therefore matches fromColor's UCS coordinates, which the
    // inflater's hue check relies on.
    ViewingEnvironment env = ViewingEnvironment.DEFAULT;
    float c = env.c;
    double j = lightness / 100.0;
    Math.sqrt(j);
    float awPlus4 = env.aw + 4.0F;
    float colorfulness = env.flRoot * chroma;
    Math.sqrt(chroma / (float) Math.sqrt(j) * c / awPlus4);
    float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
    double hueRadians = 3.1415927F * hue / 180.0F;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
  }

  /**
   * Convert this color to ARGB under the given viewing conditions.
   */
  public final int toArgb(ViewingEnvironment env) {
    float alpha;
    // Zero chroma or zero lightness forces alpha to 0. This avoids dividing by sqrt(0), and a and
    // b then come out as 0.
    if (chroma != 0.0 && lightness != 0.0) {
      alpha = chroma / (float) Math.sqrt(lightness / 100.0);
    } else {
      alpha = 0.0F;
    }
    // Inverts alpha = t^0.9 * (1.64 - 0.29^n)^0.73. The exponent 1.111... is 1/0.9.
    float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, env.n), 0.73), 1.1111111111111112);
    double hueRadians = hue * 3.1415927F / 180.0F;
    float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
    float ac = env.aw * (float) Math.pow(lightness / 100.0, 1.0 / env.c / env.z);
    float p1 = eHue * 3846.1538F * env.nc * env.ncb;
    float p2 = ac / env.nbb;
    float hSin = (float) Math.sin(hueRadians);
    float hCos = (float) Math.cos(hueRadians);
    float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
    float a = hCos * gamma;
    float b = gamma * hSin;

    // Post-adaptation responses
    float p2Scaled = p2 * 460.0F;
    // Rebuilds the adapted cone responses from the achromatic term p2 and the opponent values a
    // and b.
    float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
    float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
    float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;

    // Undo the compression
    float flFactor = 100.0F / env.fl;
    // Inverts the compression, where 2.38095... is 1/0.42. A response of magnitude above 400 makes
    // the base negative, and max clamps that base to 0.
    float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
    float rC = Math.signum(rA) * flFactor * (float) Math.pow(rCBase, 2.380952380952381);
    float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
    float gC = Math.signum(gA) * flFactor * (float) Math.pow(gCBase, 2.380952380952381);
    float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
    float bC = Math.signum(bA) * flFactor * (float) Math.pow(bCBase, 2.380952380952381);

    // Undo the chromatic adaptation
    float[] rgbD = env.rgbD;
    float rF = rC / rgbD[0];
    float gF = gC / rgbD[1];
    float bF = bC / rgbD[2];

    // Cone responses to XYZ
    float[][] toXyz = CAM16RGB_TO_XYZ;
    float[] row = toXyz[0];
    float x = row[0] * rF + row[1] * gF + row[2] * bF;
    row = toXyz[1];
    float y = row[0] * rF + row[1] * gF + row[2] * bF;
    row = toXyz[2];
    float z = row[0] * rF + row[1] * gF + row[2] * bF;
    // The XYZ here is on the same 0-100 scale the forward path produced from the linearized
    // channels.
    return ColorUtils.XYZToColor(x, y, z);
  }
}
