// Stand-in for Glide's AppGlideModule as the registry factory reads it (a type only).
package glidemodule

interface ComponentFactory
