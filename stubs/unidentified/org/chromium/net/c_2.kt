// Stand-in for a Cronet internal interface (Cronet is not a dependency here; a type only).
package org.chromium.net

interface c_2
