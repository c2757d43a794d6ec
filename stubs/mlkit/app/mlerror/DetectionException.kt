// Stand-in for ML Kit's MlKitException, under the name the app uses: ML Kit is not served here.
package app.mlerror

class DetectionException(message: String) : Exception(message)
