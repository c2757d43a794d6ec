package ads

import com.google.gson.reflect.TypeToken
import com.sm.smadlib.model.Inhousead

/**
 * The stored "inhouse" list's type, for Gson.
 */
class InhouseListType : TypeToken<List<Inhousead>>()
