package galtetro.liveweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

import galtetro.liveweather.Util.Util;

/**
 * Draws one row a month: the month's name in the main colour, then its average low and high in
 * the preferred unit in the second colour.
 */
public class AverageTempsView extends View {

    private static final int ROW_DP = 28;

    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] months = new DateFormatSymbols().getMonths();
    /** One "low / high" text a month, in the preferred unit. */
    private final ArrayList<String> temperatures = new ArrayList<>();

    public AverageTempsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = Util.dpiToPixels(context, 16);
        mainPaint.setTextSize(textSize);
        secondPaint.setTextSize(textSize);
        applyTextColor(Color.BLACK, Color.DKGRAY);
    }

    /**
     * @param annualConditions one {low, high} pair of Celsius values a month, January first.
     */
    public void setAnnualConditions(ArrayList<String[]> annualConditions) {
        temperatures.clear();
        for (String[] lowHigh : annualConditions) {
            temperatures.add(Util.getTemperatureInPreferredUnit(getContext(), lowHigh[0], true) + " / "
                    + Util.getTemperatureInPreferredUnit(getContext(), lowHigh[1], true));
        }
        requestLayout();
        invalidate();
    }

    public void applyTextColor(int mainTextColor, int secondTextColor) {
        mainPaint.setColor(mainTextColor);
        secondPaint.setColor(secondTextColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Util.dpiToPixels(getContext(), ROW_DP * temperatures.size());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = Util.dpiToPixels(getContext(), ROW_DP);
        for (int i = 0; i < temperatures.size(); i++) {
            float y = row * (i + 1) - row / 3;
            canvas.drawText(months[i], getPaddingLeft(), y, mainPaint);
            canvas.drawText(temperatures.get(i), getWidth() / 2f, y, secondPaint);
        }
    }
}
