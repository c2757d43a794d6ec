/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: SoLoader's recovery that reunpacks backup sources.
 */
package linking

import recovery.RecoveryStrategy

interface LinkErrorRecovery : RecoveryStrategy
