/*
 * Collects unrelated helpers in one class: instance methods that satisfy several callback
 * interfaces with fixed or pass-through answers, and static companion helpers for OpenGL ES, audio
 * initialization data, file URIs, continuations, flows and small collection and string checks. The
 * GL helpers build on one another: createGlProgram creates a program, calls compileAndAttachShader
 * for the vertex and then the fragment stage, links, and calls checkGlError after each step. Those
 * helpers assume a current GL context on the calling thread. getFileUri walks a chain of
 * fallbacks, each tried only when the one before it throws. Instances keep no fields, so the three
 * companion instances differ only by identity.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.content.FileProvider

import com.google.android.gms.internal.measurement.ia
import com.google.android.gms.internal.measurement.o5_2

import cache.FileCache
import channels.OverflowPolicy
import collectionutil.ArrayWrapper
import collectionutil.EmptyItems
import common.SharedCallback
import compat.FilesCompat
import continuation.EmptyHandleContext
import continuation.HandleContext
import continuation.ResumeHandle
import continuationimpl.BaseResumeHandle
import continuationimpl.InterceptableHandle
import continuationstart.StartWithContext
import continuationstart.StartWithoutContext
import factory.HolderFactory
import factory.ValueHolder
import flags.FlagRegistry
import flags.FlagSupplier
import flowops.FusedFlow
import functions.TwoArgFunction
import jobs.ActiveTask
import jobs.WorkScope
import json.JsonInput
import json.JsonInputException
import keys.CacheKey
import messaging.RpcClient
import parser.JsonValues
import parser.ScaledValueParser
import platform.PlatformSupport
import tasks.ResultContinuation
import tasks.TaskHandle
import tasks.TaskResults
import writers.CacheWriter

import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.internal.Symbol

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.file.Paths
import java.util.Collections

open class CommonUtils() : HolderFactory, ScaledValueParser, FlagSupplier, ResultContinuation, SharedCallback, FileCache {
    /**
     * The Int argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    constructor(i: Int) : this(){
    }

    override fun getInstanceIdentifier(): Any? {
        // Unused read, kept for its class-initialization side effect.
        val flags = FlagRegistry.flags
        // Result comes straight from the chained call; this class adds nothing to it.
        return ia.r.a().e()
    }

    override fun handleMessageBundle(o: Any?): TaskHandle {
        val bundle = o as Bundle?
        // Unused read, kept for its class-initialization side effect.
        val version = RpcClient.version
        // A bundle carrying the "google.messenger" key completes with null rather than itself. A
        // null bundle also completes with null, through the else branch, since completed receives
        // the null bundle.
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            TaskResults.completed(null)
        } else {
            TaskResults.completed(bundle)
        }
    }

    /**
     * Deliberate no-op: nothing is written for any key.
     */
    override fun handleEvent(key: CacheKey, writer: CacheWriter) {
    }

    @Throws(JsonInputException::class)
    override fun computeScaledValue(reader: JsonInput, scale: Float): Any? {
        // Reads one float from the reader and scales it, e.g. a stored 2.5 with scale 0.5 yields
        // 1.25. A JsonInputException from the read propagates to the caller.
        return JsonValues.readFloat(reader) * scale
    }

    /**
     * No file is ever supplied, so callers must handle a null cache file for every key.
     */
    override fun getCacheFile(key: CacheKey): File? {
        return null
    }

    override fun createDefaultHolder(): Any? {
        // Returns a fresh holder on each call, so callers never share one.
        return ValueHolder<Any?>()
    }


    companion object {

        @JvmField
        val ATTR_IDS: IntArray = intArrayOf(
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342
        )

        @JvmField
        val DEFAULT_INSTANCE: CommonUtils = CommonUtils()

        @JvmField
        val SENTINEL_NONE: Symbol = Symbol("NONE")

        @JvmField
        val SENTINEL_PENDING: Symbol = Symbol("PENDING")

        @JvmField
        val SHARED_INSTANCE: CommonUtils = CommonUtils()

        @JvmField
        val firebaseEventKeys: Array<String> = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        /**
         * Same length (15) as firebaseEventKeys; "_sno" and "_sid" each appear twice in it.
         */
        @JvmField
        val firebaseParamAliases: Array<String> = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )

        @JvmField
        val EXTENDED_ATTR_IDS: IntArray = intArrayOf(
            2130968893, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
            2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
            2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943
        )

        @JvmField
        val EMPTY_INSTANCE: CommonUtils = CommonUtils()

        @JvmStatic
        fun compileAndAttachShader(shaderType: Int, program: Int, shaderSource: String) {
            // Compile failures are only logged below; the shader is attached whatever its status,
            // so a bad source surfaces later as a link failure.
            val shader = GLES20.glCreateShader(shaderType)
            GLES20.glShaderSource(shader, shaderSource)
            GLES20.glCompileShader(shader)
            val result = intArrayOf(GLES20.GL_FALSE)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0)
            if (result[0] != GLES20.GL_TRUE) {
                Log.e(
                    "GlUtil",
                    "${GLES20.glGetShaderInfoLog(shader)}, source: $shaderSource"
                )
            }
            GLES20.glAttachShader(program, shader)
            // Under GL rules, deleting an attached shader only flags it; the object is freed once
            // it is detached or the program is deleted, so the program stays usable.
            GLES20.glDeleteShader(shader)
            checkGlError()
        }

        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            // Skips self-suppression, which Throwable.addSuppressed rejects with an
            // IllegalArgumentException.
            if (e !== exception) {
                PlatformSupport.IMPLEMENTATION.addSuppressed(e, exception)
            }
        }

        @JvmStatic
        fun buildInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // Pre-skip from header bytes 10..11, converted from 48 kHz samples to nanoseconds.
            val preSkipNanos =
                (((header[11].toInt() and 0xff) shl 8) or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
            // Keeps a fixed order: the raw header, then the pre-skip, then the constant, each as
            // an 8-byte native-order long.
            val list = ArrayList<ByteArray>(3)
            list.add(header)
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array())
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return list
        }

        @JvmStatic
        fun checkElementsNotNull(vararg elements: Any?) {
            // Reports the first null by its position, e.g. (a, null, c) throws "at index 1".
            for (i in elements.indices) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun checkGlError() {
            // glGetError returns one recorded flag per call, so the loop repeats until GL_NO_ERROR
            // to clear and log every pending error.
            while (true) {
                val error = GLES20.glGetError()
                if (error == GLES20.GL_NO_ERROR) {
                    break
                }
                Log.e("GlUtil", "glError " + GLU.gluErrorString(error))
            }
        }

        @JvmStatic
        fun createGlProgram(vertexShaderGlsl: String, fragmentShaderGlsl: String)
                : Int {
            val program = GLES20.glCreateProgram()
            checkGlError()

            compileAndAttachShader(GLES20.GL_VERTEX_SHADER, program, vertexShaderGlsl)
            compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, program, fragmentShaderGlsl)

            // Link the shader program.
            GLES20.glLinkProgram(program)
            val result = intArrayOf(GLES20.GL_FALSE)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, result, 0)
            // A failed link is only logged, and the handle is returned anyway. Callers must query
            // the link status themselves if they need to know.
            if (result[0] != GLES20.GL_TRUE) {
                Log.e("GlUtil", "Unable to link shader program: \n${GLES20.glGetProgramInfoLog(program)}")
            }
            checkGlError()
            return program
        }

        @JvmStatic
        fun toFloatBuffer(data: FloatArray): FloatBuffer {
            // Four bytes per float in native byte order, allocated direct so GL can read the
            // memory, e.g. 3 floats take 12 bytes.
            val buffer = ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            buffer.put(data)
            // flip sets the limit to the count written and the position to 0, so readers start at
            // the first float.
            buffer.flip()
            return buffer
        }

        @JvmStatic
        fun createCoroutineUnintercepted(receiver: Any?, completion: ResumeHandle<Any?>, block: TwoArgFunction):
                ResumeHandle<*> {
            // Blocks that are already BaseResumeHandle instances build their own continuation.
            // Otherwise the wrapper depends on whether the completion's context is the
            // EmptyHandleContext singleton, compared by identity.
            return if (block is BaseResumeHandle) block.create(receiver, completion) else {
                val context = completion.context
                if (context === EmptyHandleContext.INSTANCE) StartWithoutContext(receiver, completion, block)
                else StartWithContext(completion, context, block, receiver)
            }
            
        }

        /**
         * The flow is returned unchanged only for the listed capacity and policy pairs; the
         * context is never checked. For example, capacity 1 with DROP_OLDEST returns flow itself,
         * while capacity 1 with SUSPEND gets wrapped in FusedFlow.
         */
        @JvmStatic
        fun fuseFlow(flow: i_2, context: HandleContext, capacity: Int, onBufferOverflow: OverflowPolicy): c_2 = when {
            (capacity in 0..1 || capacity == -2) && onBufferOverflow == OverflowPolicy.DROP_OLDEST -> flow
            (capacity == 0 || capacity == -3) && onBufferOverflow == OverflowPolicy.SUSPEND -> flow
            else -> FusedFlow(flow, context, capacity, onBufferOverflow)
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri {
            // The FileProvider authority is derived from the package name, so it must match the
            // provider declared for this app.
            val packageName: String = context.getPackageName() + ".cropper.fileprovider"
            try {
                Log.i("AIC", "Try get URI for scope storage - content://")
                return FileProvider.getUriForFile(context, packageName, file)
            } catch (e: Exception) {
                try {
                    Log.e("AIC", e.message.toString())
                    Log.w("AIC","ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices")
                    // Second attempt: copy the file into cacheDir/CROP_LIB_CACHE and ask
                    // FileProvider for a URI to the copy.
                    val cacheFile: File = File(context.getCacheDir(), "CROP_LIB_CACHE")
                    cacheFile.mkdirs()
                    val cacheLocation: File = File(cacheFile, file.name)
                    var `in`: FileInputStream? = null
                    var out: FileOutputStream? = null
                    try {
                        try {
                            `in` = FileInputStream(file)
                            out = FileOutputStream(cacheLocation)
                            o5_2.d(`in`, out)
                            Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file")
                            // The finally block closes both streams before this URI reaches the
                            // caller. An exception thrown while closing lands in the outer catch.
                            return FileProvider.getUriForFile(context, packageName, cacheLocation)
                        } catch (e3: Exception) {
                            Log.e("AIC", e3.message.toString())
                            Log.i("AIC", "Trying to provide URI manually")
                            // Third attempt: a content URI string built by hand from the authority
                            // and the file name, without going through FileProvider.
                            val s = "content://$packageName/files/my_images/"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                FilesCompat.createDirectories(Paths.get(s))
                            } else {
                                val myDir = File(s)
                                if (!myDir.exists()) {
                                    myDir.mkdirs()
                                }
                            }
                            return Uri.parse("$s${file.name}")
                        }
                    } finally {
                        `in`?.close()
                        out?.close()
                    }
                } catch (e1: Exception) {
                    Log.e("AIC", e1.message.toString())
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val cache = context.externalCacheDir
                        if (cache != null) {
                            try {
                                Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                                return Uri.fromFile(file.copyTo(File(cache.path, file.name), true))
                            } catch (e2: Exception) {
                                Log.e("AIC", e2.message.toString())
                            }
                        }
                    }
                    Log.i("AIC", "Try get URI using file://")
                    return Uri.fromFile(file)
                }
            }
        }


        @JvmStatic
        fun interceptedContinuation(continuation: ResumeHandle<Any?>): ResumeHandle<Any?> {
            // Handles that cannot be intercepted, or whose intercepted() gives null, are returned
            // unchanged.
            val impl: InterceptableHandle? = (continuation as? InterceptableHandle)
            val intercepted: ResumeHandle<Any?>? = (if (impl != null) impl.intercepted() else null)
            return intercepted ?: continuation
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.getScheme() && "media" == uri.getAuthority()
        }
        /**
         * Returns a List containing the Objects passed into the method,
         * or the empty list if the input was a zero-length array.
         *
         * @param elements The Objects that should end up in the list.
         * @return a List containing the specified Objects
         */
        @JvmStatic
         fun asListOrEmpty(vararg elements: Any?): List<*> {
            // A zero-length vararg yields the shared EmptyItems instance instead of a new list.
            return if (elements.size > 0) elements.asList() else EmptyItems.INSTANCE
        }

        /**
         * Interleaves the characters of the two strings, starting with the first one.
         * The first string may be at most one character longer than the second.
         */
        @JvmStatic
         fun interleave(`as`: String, bs: String): String {
            // Valid inputs have lengths equal or first longer by one, e.g. ("abc", "de") gives
            // "adbec". ("ab", "abc") gives diff -1 and throws.
            val diff: Int = `as`.length - bs.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val result: StringBuilder = StringBuilder(`as`.length + bs.length)
            // Iterating over the first string covers both cases. The bound check skips the missing
            // last character of bs when it is one shorter.
            for (i in 0..<`as`.length) {
                result.append(`as`.get(i))
                if (bs.length > i) {
                    result.append(bs.get(i))
                }
            }
            return result.toString()


        }
        /**
         * Given a zero-based index, returns the value among 1 to 6 that corresponds to it when
         * counting from 1, or 1 if none matches.
         */
        @JvmStatic
         fun findOneBasedIndex(i: Int): Int {
            // Effectively returns i + 1 for i in 0..5, e.g. 3 gives 4. Any other value, such as -1
            // or 6, falls through to 1.
            for (v in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (v - 1 == i) {
                    return v
                }
            }
            return 1
        }


        /**
         * Test if an instruction byte is an ASCII character or the first byte of a multi-byte encoding of a UTF
         * character starting in 11 base two (C0)
         * @param b An 8-bit 2's complement encoded value.
         */
        @JvmStatic
        fun isAsciiOrLeadByte(b: Byte): Boolean {
            // As a signed byte, -65 is 0xBF. The values left out, -128..-65 (0x80..0xBF), are
            // exactly the UTF-8 continuation bytes.
            return b > -65
        }

        @JvmStatic
        fun isScopeActive(scope: WorkScope): Boolean {
            val coroutineContext = scope.coroutineContext
            // Unused read, kept for its class-initialization side effect.
            val keyId = ActiveTask.keyId
            val job: ActiveTask? = coroutineContext.get(ActiveTask.Key.INSTANCE)
            // A context with no job counts as active.
            if (job != null) {
                return job.isActive
            }
            return true
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // Yields an immutable one-element list; a null element is allowed.
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun toArrayList(vararg elements: Any?): ArrayList<Any?> {
            // An empty vararg gets a fresh empty list. Otherwise the elements are wrapped in
            // ArrayWrapper and copied into a new ArrayList the caller owns.
            return if (elements.isEmpty()) ArrayList() else ArrayList(ArrayWrapper(elements, true))
        }

        @JvmStatic
        fun equalsNullSafe(`object`: String?, otherObject: Any?): Boolean {
            // The identity check also covers both being null, which returns true. A null first
            // argument with any other non-null value returns false.
            if (`object` === otherObject) {
                return true
            } else if (`object` == null) {
                return false
            }
            return `object` == otherObject
        }
    }
}
