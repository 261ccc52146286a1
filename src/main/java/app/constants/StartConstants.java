/*
 * Constant interface whose START_VALUE is set once, when the interface initializes, from
 * beginStartValue, which returns 0; a nested holder exposes a single shared INSTANCE.
 */
package app.constants;

public interface StartConstants extends app.constants.ConstantBase.ConstantBaseKey {

  public static final int START_VALUE = beginStartValue();

  static int beginStartValue() {
    return 0;
  }

  final class StartConstantsHolder
          implements app.constants.ConstantBase.ConstantBaseSource<app.constants.StartConstants> {

    public static final StartConstantsHolder INSTANCE = new StartConstantsHolder();
  }
}
