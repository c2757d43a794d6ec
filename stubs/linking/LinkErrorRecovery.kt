package linking

import recovery.RecoveryStrategy

/** Plain stand-ins for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or calls: SoLoader's recovery that reunpacks backup sources. */
interface LinkErrorRecovery : RecoveryStrategy
