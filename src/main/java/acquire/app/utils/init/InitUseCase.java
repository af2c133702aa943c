/*
 * Defines one init step; execute runs it and returns its InitResult.
 */
package acquire.app.utils.init;

public interface InitUseCase {
    InitResult execute();
}
