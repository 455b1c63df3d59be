/*
 * Forwards seek bar movements to MainActivity, but only the ones the user makes, so progress set
 * in code, as in onCreate, triggers no recalculation.
 */
package de.lanneren.sinuscosinus01;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private MainActivity model;

	public SeekBarListener(MainActivity activity)
	{
		model = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		if (fromUser) model.processValueChange(seekBar, progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}

}
