/*
 * Exception carrying optional numeric code and sub-code values alongside its message.
 */
package app.network;

public final class ApiException extends Exception {
  public final Integer code;
  public final Integer subCode;

  public ApiException() {
    // Mask 7 sets bits 1 and 4, so code and subCode both end up null, and the message is null as
    // well.
    this((Integer) null, (Integer) null, 7);
  }

  public ApiException(Integer code, String errorMessage, Integer subCode) {
    super(errorMessage);
    this.code = code;
    this.subCode = subCode;
  }

  // Bits 1 and 4 of mask replace code and subCode with null
  public ApiException(Integer code, Integer subCode, int mask) {
    this((mask & 1) != 0 ? null : code, (String) null, (mask & 4) != 0 ? null : subCode);
  }
}
