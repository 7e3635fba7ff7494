/*
 * Serves two roles, depending on which constructor runs. Built from a TransformSpec, it holds the
 * animations of a layer's transform, lets listeners and a StateWriter register them, and composes
 * them into one reused Matrix, either at full strength or scaled by an amount. Built from a
 * Context, optionally copying an ImageRequest, it collects request options; changing the target or
 * size drops the resolved lifecycle, size resolver and scale, and build fills those gaps from the
 * target view or the context. Each field's type depends on the constructor, so calling one role's
 * methods on the other role's instance fails on a cast.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.target.ImageViewTarget
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

/**
 * Holds either the animated transform of a layer or the state of an image request being built;
 * what each field holds depends on the constructor that was used.
 */
class ImageRequestBuilder {

    /**
     * In the transform role, the result Matrix, which computeMatrix and computeMatrixForAmount
     * both reset and return as the same object, so a caller that keeps a result must copy it
     * before the next call; in the request role, the Context.
     */
    @JvmField val matrix: Any
    /**
     * The skew's rotation matrix in the transform role, the request defaults in the request role.
     */
    @JvmField var rotationMatrix: Any? = null
    /**
     * The shear matrix in the transform role, the request data in the request role.
     */
    @JvmField var skewSetter: Any? = null
    /**
     * The rotate-back matrix in the transform role, the request target in the request role.
     */
    @JvmField var target: Any? = null
    /**
     * The nine-value scratch buffer for the skew matrices, or the request's color space, which is
     * only set on API 26 and above.
     */
    @JvmField var matrixValues: Any? = null
    /**
     * The anchor-point animation, or the list of transformations.
     */
    @JvmField var transformations: Any? = null
    /**
     * The position animation, or the headers builder.
     */
    @JvmField val headers: Any?
    @JvmField val size: Any?
    @JvmField var sizeResolver: Any? = null
    /**
     * Orients the layer along its motion path in the transform role; in the request role it holds
     * the premultipliedAlpha flag.
     */
    @JvmField val rotateAlongPath: Boolean
    /**
     * The opacity animation, or the placeholder id.
     */
    @JvmField var overrideWidth: Any? = null
    /**
     * The skew animation, or the error id.
     */
    @JvmField var skewX: Any? = null
    /**
     * The skew-angle animation, or the resolved lifecycle.
     */
    @JvmField var transition: Any? = null
    /**
     * The start-opacity animation, or the resolved size resolver.
     */
    @JvmField var scale: Any? = null
    /**
     * The end-opacity animation, or the resolved scale.
     */
    @JvmField var contentScale: Any? = null

    /**
     * Creates an animation for each part of the transform that is present. Absent parts leave
     * their field null; the listener and matrix methods skip them, while writeFields still passes
     * the nulls on to addAnimation.
     */
    constructor(transform: TransformSpec) {
        matrix = Matrix()
        transformations = transform.anchorPoint?.createAnimation() as TransformationList?
        headers = transform.position?.createAnimation()
        size = transform.scale?.createAnimation() as SizeSpec?
        sizeResolver = transform.rotation?.createAnimation() as FloatValue?
        val skewAnimation = transform.skew?.createAnimation() as FloatValue?
        skewX = skewAnimation
        rotateAlongPath = transform.rotateAlongPath
        // The skew matrices and their value buffer are only needed when a skew is animated
        if (skewAnimation != null) {
            rotationMatrix = Matrix()
            skewSetter = Matrix()
            target = Matrix()
            matrixValues = FloatArray(9)
        } else {
            rotationMatrix = null
            skewSetter = null
            target = null
            matrixValues = null
        }
        transition = transform.skewAngle?.createAnimation() as FloatValue?
        val opacity = transform.opacity
        if (opacity != null) {
            overrideWidth = opacity.createAnimation() as IntValue?
        }
        scale = transform.startOpacity?.createAnimation() as FloatValue?
        contentScale = transform.endOpacity?.createAnimation() as FloatValue?
    }

    /**
     * Adds the listener to each non-null animation in a fixed order: opacity, start and end
     * opacity, anchor, position, scale, rotation, skew and skew angle. One local is reused for all
     * of them, since each of these types is assigned to it as a PointSource.
     */
    fun visitFields(listener: DrawingCanvas) {
        var animation: PointSource? = this.overrideWidth as IntValue?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.scale as FloatValue?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.contentScale as FloatValue?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.transformations as TransformationList?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.headers as PointSource?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.size as SizeSpec?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.sizeResolver as FloatValue?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.skewX as FloatValue?
        if (animation != null) {
            animation.addListener(listener)
        }
        animation = this.transition as FloatValue?
        if (animation != null) {
            animation.addListener(listener)
        }
    }

    /**
     * Hands all nine animations to the writer in the same order as visitFields, including the null
     * ones.
     */
    fun writeFields(writer: StateWriter) {
        writer.addAnimation(this.overrideWidth as IntValue?)
        writer.addAnimation(this.scale as FloatValue?)
        writer.addAnimation(this.contentScale as FloatValue?)
        writer.addAnimation(this.transformations as TransformationList?)
        writer.addAnimation(this.headers as PointSource?)
        writer.addAnimation(this.size as SizeSpec?)
        writer.addAnimation(this.sizeResolver as FloatValue?)
        writer.addAnimation(this.skewX as FloatValue?)
        writer.addAnimation(this.transition as FloatValue?)
    }

    /**
     * Builds the transform by pre-concatenation, so the steps reach a point in reverse: anchor
     * offset first, then scale, skew, rotation and finally the position translation. A zero
     * offset, a zero rotation and a unit scale are skipped.
     */
    fun computeMatrix(): Matrix {
        val result = this.matrix as Matrix
        result.reset()

        val position = this.headers as PointSource?
        if (position != null) {
            val point = position.value() as PointF?
            if (point != null) {
                val x = point.x
                if (x != 0.0f || point.y != 0.0f) {
                    result.preTranslate(x, point.y)
                }
            }
        }

        // When rotating along the path, the rotation animation is ignored, and nothing rotates if
        // there is no position animation.
        if (this.rotateAlongPath) {
            if (position != null) {
                // Rotate along the path by comparing the position with one sampled slightly further on
                val progress = position.progress
                val start = position.value() as PointF
                val startX = start.x
                val startY = start.y
                // Restoring the saved progress afterwards leaves the animation where it was. The
                // angle is atan2 of the step between the two samples; for example, a step of (1,
                // 1) gives 45 degrees.
                position.setProgress(0.0001f + progress)
                val ahead = position.value() as PointF
                position.setProgress(progress)
                result.preRotate(
                    Math.toDegrees(
                        atan2(
                            (ahead.y - startY).toDouble(),
                            (ahead.x - startX).toDouble()
                        )
                    ).toFloat()
                )
            }
        } else {
            val rotation = this.sizeResolver as FloatValue?
            if (rotation != null) {
                val degrees = rotation.floatValue()
                if (degrees != 0.0f) {
                    result.preRotate(degrees)
                }
            }
        }

        // The skew acts along the skew-angle axis: rotate into that axis, shear by the tangent of
        // the skew, then rotate back. With no angle animation, cos is 0 and sin is 1, the same
        // result as an angle of 0, since cos 90° is 0 and sin 90° is 1.
        val skewAnimation = this.skewX as FloatValue?
        if (skewAnimation != null) {
            val skewAngle: FloatValue? = this.transition as FloatValue?
            val cosAngle: Float =
                if (skewAngle == null) 0.0f else cos(
                    Math.toRadians((-skewAngle.floatValue() + 90.0f).toDouble())
                ).toFloat()
            val sinAngle: Float =
                if (skewAngle == null) 1.0f else sin(
                    Math.toRadians((-skewAngle.floatValue() + 90.0f).toDouble())
                ).toFloat()
            // For example, a skew of 45 degrees gives a shear factor of 1.
            val skewTan: Float = tan(Math.toRadians(skewAnimation.floatValue().toDouble())).toFloat()
            this.clearMatrixValues()
            val values: FloatArray = this.matrixValues as FloatArray
            values[0] = cosAngle
            values[1] = sinAngle
            values[2] = 0.0f
            values[3] = -sinAngle
            values[4] = cosAngle
            values[5] = 0.0f
            values[6] = 0.0f
            values[7] = 0.0f
            values[8] = 1.0f
            val rotate: Matrix = this.rotationMatrix as Matrix
            rotate.setValues(values)
            this.clearMatrixValues()
            values[0] = 1.0f
            values[1] = 0.0f
            values[2] = 0.0f
            values[3] = skewTan
            values[4] = 1.0f
            values[5] = 0.0f
            values[6] = 0.0f
            values[7] = 0.0f
            values[8] = 1.0f
            val skew: Matrix = this.skewSetter as Matrix
            skew.setValues(values)
            this.clearMatrixValues()
            values[0] = cosAngle
            values[1] = -sinAngle
            values[2] = 0.0f
            values[3] = sinAngle
            values[4] = cosAngle
            values[5] = 0.0f
            values[6] = 0.0f
            values[7] = 0.0f
            values[8] = 1.0f
            val rotateBack: Matrix = this.target as Matrix
            rotateBack.setValues(values)
            // After these two calls rotateBack holds rotateBack·skew·rotate, so a point is
            // rotated, sheared and then rotated back before the product joins the result.
            skew.preConcat(rotate)
            rotateBack.preConcat(skew)
            result.preConcat(rotateBack)
        }

        val scaleAnimation: PointSource? = this.size as SizeSpec?
        if (scaleAnimation != null) {
            val factor: ScaleFactor? = scaleAnimation.value() as ScaleFactor?
            if (factor != null) {
                val scaleX = factor.scaleX
                if (scaleX != 1.0f || factor.scaleY != 1.0f) {
                    result.preScale(scaleX, factor.scaleY)
                }
            }
        }

        // Translating by the negative anchor point makes scale, skew and rotation act around the
        // anchor.
        val anchor: PointSource? = this.transformations as TransformationList?
        if (anchor != null) {
            val point = anchor.value() as PointF?
            if (point != null) {
                val x = point.x
                if (x != 0.0f || point.y != 0.0f) {
                    result.preTranslate(-x, -point.y)
                }
            }
        }

        return result
    }

    /**
     * Partially applies the transform: the translation is multiplied by amount, the scale is
     * raised to the power amount, and the rotation is multiplied by amount and pivots on the
     * anchor point, or on the origin when there is none. For example, amount 0.5 turns a scale of
     * 4 into 2 and a position of (10, 20) into (5, 10). Skew and the along-path flag are not used,
     * and zero or unit values are not skipped.
     */
    fun computeMatrixForAmount(amount: Float): Matrix {
        val position = this.headers as PointSource?
        var anchorPoint: PointF? = null
        val point: PointF? = if (position == null) null else position.value() as PointF?
        val scaleAnimation: PointSource? = this.size as SizeSpec?
        val factor: ScaleFactor? = if (scaleAnimation == null) null else scaleAnimation.value() as ScaleFactor?
        val result = this.matrix as Matrix
        result.reset()
        if (point != null) {
            result.preTranslate(point.x * amount, point.y * amount)
        }

        if (factor != null) {
            val exponent = amount.toDouble()
            result.preScale(
                factor.scaleX.toDouble().pow(exponent).toFloat(),
                factor.scaleY.toDouble().pow(exponent).toFloat()
            )
        }

        val rotation: PointSource? = this.sizeResolver as FloatValue?
        if (rotation != null) {
            val degrees: Float = rotation.value() as Float
            val anchor: PointSource? = this.transformations as TransformationList?
            if (anchor != null) {
                anchorPoint = anchor.value() as PointF?
            }
            result.preRotate(degrees * amount, anchorPoint?.x ?: 0.0f, anchorPoint?.y ?: 0.0f)
        }

        return result
    }

    /**
     * Copies an existing request into the builder fields; the headers pass through newBuilder, and
     * the parameters go into a new ParameterMap.
     */
    constructor(request: ImageRequest, context: Context) {
        matrix = context
        rotationMatrix = request.defaults
        skewSetter = request.data
        target = request.target
        if (Build.VERSION.SDK_INT >= 26) {
            matrixValues = request.colorSpace
        }
        transformations = request.transformations
        headers = request.headers.newBuilder()
        size = ParameterMap(request.parameters)
        // Takes only the size resolver that the request's caller defined, so build prefers it over
        // the carried-over resolved one.
        sizeResolver = request.defined.sizeResolver
        rotateAlongPath = request.premultipliedAlpha
        overrideWidth = request.placeholderId
        skewX = request.errorId
        // Resolved values only carry over when the request was made for the same context
        if (request.context === context) {
            transition = request.lifecycle
            scale = request.sizeResolver
            contentScale = request.scale
        } else {
            transition = null
            scale = null
            contentScale = null
        }
    }

    /**
     * Starts an empty request for a context with the shared defaults, an empty transformation list
     * and the rotateAlongPath flag set to true; every other option stays null until it is set or
     * resolved in build.
     */
    constructor(context: Context) {
        matrix = context
        rotationMatrix = ImageRequestDefaults.DEFAULT
        skewSetter = null
        target = null
        if (Build.VERSION.SDK_INT >= 26) {
            matrixValues = null
        }
        transformations = EmptyList.INSTANCE
        headers = null
        size = null
        sizeResolver = null
        rotateAlongPath = true
        overrideWidth = null
        skewX = null
        transition = null
        scale = null
        contentScale = null
    }

    /**
     * Changing the target drops the lifecycle, size resolver and scale resolved for the old one,
     * so build derives them again from the new view.
     */
    fun setTarget(imageView: AppCompatImageView) {
        target = ImageViewTarget(imageView)
        this.transition = null
        this.scale = null
        this.contentScale = null
    }

    /**
     * Fixes a square pixel size, for example 100 by 100 for 100, stored as the defined size
     * resolver that build prefers over any resolved one; the resolved values are cleared as in
     * setTarget.
     */
    fun setSize(size: Int) {
        val pixelSize = PixelSize(size, size)
        val resolver = RealSizeResolver(pixelSize)
        this.sizeResolver = resolver
        this.transition = null
        this.scale = null
        this.contentScale = null
    }

    /**
     * Replaces any earlier transformations rather than adding to them.
     */
    fun setTransformations(vararg transformations: Transformation) {
        val list = ArrayUtils4.asList(transformations)
        this.transformations = CollectionUtils.toList(list)
    }

    /**
     * Turns the fields into an ImageRequest and fills the unset parts: null data becomes
     * SharedInstances.NULL_DATA, a missing headers builder gives empty headers, and a missing
     * parameter map gives empty parameters. Values set on the builder win over values resolved
     * from the target or context, and the remaining options come from the defaults.
     */
    fun build(): ImageRequest {
        val context: Context = this.matrix as Context
        val data = this.skewSetter ?: SharedInstances.NULL_DATA
        val requestTarget = this.target as RequestTarget?
        val colorSpace: ColorSpace? = this.matrixValues as ColorSpace?
        @Suppress("UNCHECKED_CAST")
        val transformationList = this.transformations as List<Transformation>
        val headersBuilder = this.headers as HeadersBuilder?
        val requestHeaders: Headers = headersBuilder?.build() ?: ImageUtils.EMPTY_HEADERS
        val parameterMap = this.size as ParameterMap?
        val parameters = if (parameterMap != null) {
            Parameters(MapUtils.toImmutableMap(parameterMap.entries))
        } else {
            Parameters.EMPTY
        }

        var resolvedLifecycle = this.transition as ValueHolder?
        if (resolvedLifecycle == null) {
            val currentTarget = this.target
            // The search starts from an ImageViewTarget's view context when there is one, and
            // otherwise from the builder's context.
            var current: Context? =
                if (currentTarget is ImageViewTarget) currentTarget.view.context
                else context
            var found: ValueHolder? = null
            // Unwrap the context until one that provides a lifecycle is found
            while (true) {
                // A LifecycleSource ends the search even if its lifecycle is null. A context that
                // is neither kind, including null, ends the search with nothing found, so
                // DefaultTransition is used.
                if (current is LifecycleSource) {
                    found = current.lifecycle()
                } else if (current is ContextWrapper) {
                    current = current.baseContext
                    continue
                }
                break
            }
            resolvedLifecycle = found ?: DefaultTransition.INSTANCE
        }

        // The order is the size the caller set, then the one carried over from a request with the
        // same context, then one derived from the target.
        val resolvedSizeResolver: SizeResolver =
            this.sizeResolver as RealSizeResolver?
                ?: this.scale as SizeResolver?
                ?: run {
                    val currentTarget = this.target
                    if (currentTarget is ImageViewTarget) {
                        val view: ImageView = currentTarget.view
                        val scaleType = view.scaleType
                        // Centered and matrix-scaled views load the original size
                        if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                            RealSizeResolver(OriginalSize.INSTANCE)
                        } else {
                            ViewSizeResolver(view, true)
                        }
                    } else {
                        // Without an image view target, the size comes from the display.
                        DisplaySizeResolver(context)
                    }
                }

        // The scale comes from the field, else from the image view's settings, else FILL.
        var resolvedScale: ContentScale? = this.contentScale as ContentScale?
        if (resolvedScale == null) {
            val currentTarget = this.target
            resolvedScale =
                if (currentTarget is ImageViewTarget) {
                    ImageUtils.scaleFor(currentTarget.view)
                } else {
                    ContentScale.FILL
                }
        }

        val defaults: ImageRequestDefaults = this.rotationMatrix as ImageRequestDefaults
        // defined keeps only the size the caller set explicitly, which the copy constructor later
        // reads back as request.defined.sizeResolver.
        val defined = DefinedRequestOptions(this.sizeResolver as RealSizeResolver?)
        // In this role, overrideWidth and skewX hold the placeholder and error ids and are cast to
        // Int?.
        return ImageRequest(
            context, data, requestTarget, colorSpace, transformationList, requestHeaders, parameters,
            resolvedLifecycle, resolvedSizeResolver, resolvedScale, defaults.lifecycle, defaults.precision,
            defaults.decodeMode, defaults.bitmapConfig, defaults.allowHardware, defaults.allowRgb565,
            this.rotateAlongPath, defaults.memoryCachePolicy, defaults.diskCachePolicy,
            defaults.networkCachePolicy, this.overrideWidth as Int?, this.skewX as Int?, defined, defaults
        )
    }

    /**
     * Zeros all nine slots of the skew buffer; it fails when the buffer is absent, so only a
     * transform-role instance with a skew animation can call it.
     */
    fun clearMatrixValues() {
        val values: FloatArray = this.matrixValues as FloatArray
        var index = 0

        while (index < 9) {
            values[index] = 0.0f
            ++index
        }
    }
}
