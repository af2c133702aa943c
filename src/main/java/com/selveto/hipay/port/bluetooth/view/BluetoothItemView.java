/*
 * Shows one Bluetooth device row with a connection icon, an optional bonded marker, a device name
 * and a description line that is hidden when blank. The row layout is inflated once in the
 * constructor, and every setter writes straight into the held binding, so the views themselves
 * hold the row's state.
 */
package com.selveto.hipay.port.bluetooth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveto.hipay.port.R;
import com.selveto.hipay.port.databinding.HipayBluetoothItemViewBinding;

public class BluetoothItemView extends FrameLayout {
    private final HipayBluetoothItemViewBinding binding;

    public BluetoothItemView(@NonNull Context context) {
        this(context, null);
    }

    public BluetoothItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here; inflating with attach true adds the row layout as this
     * FrameLayout's child.
     */
    public BluetoothItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HipayBluetoothItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Only the icon image changes; the text and the bonded marker are left as they are.
     */
    public void setConnected(boolean isConnected) {
        if (isConnected) {
            binding.ivType.setImageResource(R.drawable.hipay_bluetooth_ic_connected);
        } else {
            binding.ivType.setImageResource(R.drawable.hipay_bluetooth_ic_disconnected);
        }
    }

    public void setbonded(boolean isBonded) {
        if (isBonded) {
            // Visibility is read first so that an unchanged state makes no set call; the unbonded
            // case uses GONE, so the marker gives up its space.
            if (binding.ivBonded.getVisibility() != VISIBLE) {
                binding.ivBonded.setVisibility(VISIBLE);
            }
        } else {
            if (binding.ivBonded.getVisibility() == VISIBLE) {
                binding.ivBonded.setVisibility(GONE);
            }
        }
    }

    public void setDevice(String device) {
        binding.tvDevice.setText(device);
    }

    /**
     * Reads back the text currently shown rather than a separately stored value.
     */
    public String getDevice() {
        return binding.tvDevice.getText().toString();
    }

    public void setDescription(String description) {
        binding.tvDescription.setText(description);
        // setText runs first so old text is cleared, then both null and "" hide the line, while
        // any non-empty string shows it.
        if (description != null && !description.isEmpty()) {
            binding.tvDescription.setVisibility(VISIBLE);
        } else {
            binding.tvDescription.setVisibility(GONE);
        }
    }
}
