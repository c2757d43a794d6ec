// Stand-in for Room's DatabaseConfiguration: the migration container (start version to a map of
// end version to step) and the fallback flags.
package config

import registry.ValueHolder

class DbConfiguration(
    @JvmField val migrationContainer: ValueHolder,
    @JvmField val allowDowngrade: Boolean,
    @JvmField val requireMigration: Boolean
)
