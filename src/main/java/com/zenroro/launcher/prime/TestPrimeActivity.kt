/*
 * Shows a paid-plan screen with three plan views (year, month and forever), a ViewPager2 of
 * feature images tied to a page indicator, and a continue button that starts a billing flow for
 * the chosen plan. The plan views first show fixed prices. Once BillingManager reports a
 * connection, product details are queried off the main thread and the store-formatted prices
 * replace those fixed ones on the main thread. The plan views' isSelected flags hold the user's
 * choice: click listeners keep it exclusive and the continue button reads it. The billing
 * connection opened in onCreate is closed in onDestroy.
 */
package com.zenroro.launcher.prime

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.midelor.ToolbarActivity
import com.zenroro.launcher.databinding.ActivityPrimeProBinding
import com.zenroro.launcher.heart.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds on-screen state only in the bound views, and holds the billing link in billingManager.
 */
class TestPrimeActivity : ToolbarActivity() {
    companion object {
        /**
         * Picks the first subscription offer of a product when reading its price.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * sees the same view tree.
     */
    val binding: ActivityPrimeProBinding by lazy {
        ActivityPrimeProBinding.inflate(layoutInflater)
    }

    /**
     * Assigned early in onCreate; onDestroy also uses it, so it must be set before any other code
     * touches it.
     */
    lateinit var billingManager: BillingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        topMarginViews.add(binding.constraintLayout2)

        billingManager = BillingManager.getInstance(this)

        binding.ppvYear.setSetMeal(getString(R.string.prime_per_year))
        binding.ppvMonth.setSetMeal(getString(R.string.prime_per_month))
        binding.ppvForever.setSetMeal(getString(R.string.prime_per_Forever))

        // These fixed strings show until a store query for that product returns a price, and they
        // stay if the query finds none.
        binding.ppvMonth.setPrice("$1.9")
        binding.ppvYear.setPrice("$6.9")
        binding.ppvForever.setPrice("$12.9")

        binding.vpInfo.adapter = InfoAdapter()
        // Set to the adapter's item count so that every page is kept built, not only the ones next
        // to the current page.
        binding.vpInfo.offscreenPageLimit = InfoAdapter.ITEM_COUNT
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. Turning off
        // clipping there lets neighbouring pages draw into the padding, and the check skips this
        // if that child is missing or of another type.
        if (binding.vpInfo.childCount > 0) {
            val child = binding.vpInfo.children.firstOrNull()
            if (child is RecyclerView) {
                child.clipToPadding = false
                child.clipChildren = false
                child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }
        binding.vpInfo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // Keeps the indicator in step with swipes as well as programmatic page changes.
            override fun onPageSelected(position: Int) {
                binding.primeInfoIndicator.setCurrentItem(position)
            }
        })

        // Year is the default choice, so the continue button always has a plan to buy unless a
        // listener clears all three.
        binding.ppvYear.isSelected = true


        // Each of the three listeners selects its own view and clears the other two, so at most
        // one plan is selected at a time.
        binding.ppvForever.setOnClickListener {
            binding.ppvForever.isSelected = true
            binding.ppvMonth.isSelected = false
            binding.ppvYear.isSelected = false
        }
        binding.ppvMonth.setOnClickListener {
            binding.ppvMonth.isSelected = true
            binding.ppvForever.isSelected = false
            binding.ppvYear.isSelected = false
        }
        binding.ppvYear.setOnClickListener {
            binding.ppvYear.isSelected = true
            binding.ppvForever.isSelected = false
            binding.ppvMonth.isSelected = false
        }

        binding.tvContinue.setOnClickListener {
            //购买
            lifecycleScope.launch {
                // Checked in the order month, forever, year; the first selected view decides the
                // product ID and whether it is a subscription ("subs") or a one-time item
                // ("inapp").
                if (binding.ppvMonth.isSelected) {
                    billingManager.launchBillingFlow(
                        this@TestPrimeActivity,
                        "love_launcher_monthly_subs",
                        "subs"
                    )
                } else if (binding.ppvForever.isSelected) {
                    billingManager.launchBillingFlow(
                        this@TestPrimeActivity,
                        "love_prime_all",
                        "inapp"
                    )
                } else if (binding.ppvYear.isSelected) {
                    billingManager.launchBillingFlow(
                        this@TestPrimeActivity,
                        "love_launcher_yearly_subs",
                        "subs"
                    )
                }
            }
        }

        // Both inner coroutines run at the same time in lifecycleScope, so they are cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            launch {
                // With collectLatest, a new connection event cancels any price query block still
                // running for the previous event.
                billingManager.startConnection()
                    .collectLatest { state->
                        when(state){
                            is BillingConnectEvent.Connected -> {
                                //查询用户是不是永久用户
                                val isPremium = withContext(Dispatchers.IO){
                                    // withContext does not return until the two child launches
                                    // below have finished, so both queries finish before the next
                                    // event is handled.
                                    billingManager.isPremiumUser()
                                    //修改永久用户选项的文案
                                    launch {
                                        // Asks for the one-time products; a null result skips the
                                        // loop, and only the forever plan's price is updated from
                                        // it.
                                        val result = billingManager.queryProductDetails(
                                            listOf("love_prime_all", "love_ad_free"),
                                            "inapp"
                                        )
                                        result?.forEach {
                                            it.toString()
                                            when (it.productId) {
                                                "love_prime_all" -> {
                                                    // View updates must run on the main thread, so each
                                                    // price write switches back from the IO context.
                                                    withContext(Dispatchers.Main) {
                                                        it.oneTimePurchaseOfferDetails?.formattedPrice?.let { price ->
                                                            binding.ppvForever.setPrice(price)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    launch {
                                        // The subscription query runs in parallel with the
                                        // one-time query above.
                                        val result = billingManager.queryProductDetails(
                                            listOf("love_launcher_monthly_subs", "love_launcher_yearly_subs"),
                                            "subs"
                                        )
                                        result?.forEach {
                                            it.toString()
                                            when {
                                                // A yearly product with no offers is skipped, so its
                                                // fixed price stays in place.
                                                it.productId == "love_launcher_yearly_subs" && !it.subscriptionOfferDetails.isNullOrEmpty() -> {
                                                    withContext(Dispatchers.Main) {
                                                        val value = it.subscriptionOfferDetails!!
                                                        // Within the first offer, the first pricing phase
                                                        // whose ISO 8601 period is one year supplies the
                                                        // price. For example, phases "P1W" then "P1Y" give
                                                        // the second phase's price. If no phase matches, an
                                                        // empty string replaces the shown price.
                                                        value[DEFAULT_INDEX]?.let { offer ->
                                                            val price = offer.pricingPhases.pricingPhaseList
                                                                .find { phase -> phase.billingPeriod == "P1Y" }?.formattedPrice ?: ""
                                                            binding.ppvYear.setPrice(price)
                                                        }
                                                    }
                                                }

                                                it.productId == "love_launcher_monthly_subs" && !it.subscriptionOfferDetails.isNullOrEmpty() -> {
                                                    withContext(Dispatchers.Main) {
                                                        val value = it.subscriptionOfferDetails!!
                                                        // Same lookup as the yearly case, but the matching
                                                        // phase must have a one-month period ("P1M").
                                                        value[DEFAULT_INDEX]?.let { offer ->
                                                            val price = offer.pricingPhases.pricingPhaseList
                                                                .find { phase -> phase.billingPeriod == "P1M" }?.formattedPrice ?: ""
                                                            binding.ppvMonth.setPrice(price)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            is BillingConnectEvent.Disconnected->{

                            }
                        }
                    }
            }
            launch {
                billingManager.purchaseEvents
                    .collect {
                        it.toString()
                    }
            }
        }

    }

    /**
     * Builds each page as a FrameLayout wrapping a rounded image view and binds a drawable by
     * position.
     */
    private class InfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            const val ITEM_COUNT = 6
        }

        /**
         * Indexed directly by adapter position, which runs from 0 to ITEM_COUNT - 1, so this array
         * must hold at least ITEM_COUNT entries.
         */
        private val primeDrawableIds = intArrayOf(
            R.drawable.prime_themes,
            R.drawable.prime_shape_effect,
            R.drawable.prime_effect,
            R.drawable.prime_no_ad,
            R.drawable.prime_magic_finger,
            R.drawable.prime_gesture,
            R.drawable.prime_hide_app
        )

        override fun getItemCount(): Int {
            return ITEM_COUNT
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Finds the image by the tag set in onCreateViewHolder, so the tag string must match
            // there.
            holder.itemView.findViewWithTag<ImageView>("iv").setImageResource(
                primeDrawableIds[position]
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Wrap-content width with full height plus adjustViewBounds lets the width follow the
            // image's aspect ratio, and the image is centred in the page.
            val iv = MyImageView(parent.context)
            iv.adjustViewBounds = true
            val ffLP = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            ffLP.gravity = Gravity.CENTER
            iv.layoutParams = ffLP
            iv.tag = "iv"
            val frameLayout = FrameLayout(parent.context)
            frameLayout.layoutParams = ViewGroup.MarginLayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            frameLayout.addView(iv)
            return InfoHolder(frameLayout)
        }
    }

    /**
     * Clips its drawn image to a rounded rectangle inset slightly from its edges.
     */
    class MyImageView : AppCompatImageView {
        /**
         * Corner radius read from a dimension resource in pixels.
         */
        private val radius = context.resources.getDimension(R.dimen.card_round_corner)
        private val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2 * Resources.getSystem().displayMetrics.density
            color = -1973791
        }
        /**
         * Inset of 1 dp in pixels. At density 2.0 it is 2 px, so a 200×100 view clips to the
         * rectangle from (2,2) to (198,98).
         */
        private val drawMargin = 1 * Resources.getSystem().displayMetrics.density
        private val clipPath = Path()

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(context: Context) : super(context, null)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        override fun onDraw(canvas: Canvas) {
            // The path is rebuilt on every draw so it follows the current width and height after
            // any resize.
            clipPath.reset()
            clipPath.addRoundRect(
                drawMargin,
                drawMargin,
                width - drawMargin,
                height - drawMargin,
                radius,
                radius,
                Path.Direction.CW
            )
            // Saving and restoring around the clip keeps it from affecting anything drawn on this
            // canvas afterwards.
            canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restore()
        }
    }

    private class InfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView)



    /**
     * Ignores both arguments and always applies insets to the root view with padding.
     */
    override fun setupWindowInsets(view: View, addPadding: Boolean) {
        super.setupWindowInsets(binding.root, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the startConnection call in onCreate.
        billingManager.disconnect()
    }

}
