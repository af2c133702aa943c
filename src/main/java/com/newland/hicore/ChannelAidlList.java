/*
 * Carries four lists across a Binder boundary as one Parcelable: processor and flow-UI remote
 * interfaces, written as strong binders, plus app names and channel names as strings.
 * writeToParcel emits all four sizes first and then each list's elements, and the Parcel
 * constructor reads them back in exactly that order, so the two must change together. Each list is
 * indexed and sized on its own; nothing in this class ties index i of one list to index i of
 * another.
 */
package com.newland.hicore;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChannelAidlList implements Parcelable {

    private ArrayList<IProcessorAidl> processorAidls = new ArrayList<>();
    private ArrayList<IFlowUIAidl> flowUIAidls = new ArrayList<>();
    private ArrayList<String> appNameAidlList = new ArrayList<>();
    private ArrayList<String> channelNameAidlList = new ArrayList<>();


    /**
     * Reads the four counts before any element, matching writeToParcel. For example, counts
     * 2,1,0,3 yield two processor binders, one flow-UI binder, no app names and three channel
     * names; reordering these reads would misread counts as binders or strings.
     */
    protected ChannelAidlList(Parcel in) {
        int processorSize = in.readInt();
        int flowUISize = in.readInt();
        int appNameSize = in.readInt();
        int channelNameSize = in.readInt();
        processorAidls = new ArrayList<>(processorSize);
        flowUIAidls = new ArrayList<>(flowUISize);
        appNameAidlList = new ArrayList<>(appNameSize);
        channelNameAidlList = new ArrayList<>(channelNameSize);
        for (int index = 0; index < processorSize; index++) {
            IBinder processorBinder = in.readStrongBinder();
            // asInterface turns the raw binder back into a typed proxy, or the local object when
            // it lives in the same process.
            IProcessorAidl processor = IProcessorAidl.Stub.asInterface(processorBinder);
            processorAidls.add(processor);
        }
        for (int index = 0; index < flowUISize; index++) {
            IBinder flowUIBinder = in.readStrongBinder();
            IFlowUIAidl flowUIAidl = IFlowUIAidl.Stub.asInterface(flowUIBinder);
            flowUIAidls.add(flowUIAidl);
        }

        for (int index = 0; index < appNameSize; index++) {
            String readString = in.readString();
            appNameAidlList.add(readString);
        }

        for (int index = 0; index < channelNameSize; index++) {
            String readString = in.readString();
            channelNameAidlList.add(readString);
        }

    }

    public static final Creator<ChannelAidlList> CREATOR = new Creator<ChannelAidlList>() {
        @Override
        public ChannelAidlList createFromParcel(Parcel in) {
            return new ChannelAidlList(in);
        }

        @Override
        public ChannelAidlList[] newArray(int size) {
            return new ChannelAidlList[size];
        }
    };

    public ChannelAidlList() {

    }


    public void addProcessor(IProcessorAidl processorAidl) {
        processorAidls.add(processorAidl);
    }

    public void addFlowUI(IFlowUIAidl flowUIAidl) {
        flowUIAidls.add(flowUIAidl);
    }

    public void addAppName(String appName) {
        appNameAidlList.add(appName);
    }

    public void addChannelName(String channelName) {
        channelNameAidlList.add(channelName);
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to getProcessorSize()-1; the other getters follow
     * the same rule with their own size.
     */
    public IProcessorAidl getProcessor(int index) {
        return processorAidls.get(index);
    }

    public IFlowUIAidl getFlowUI(int index) {
        return flowUIAidls.get(index);
    }

    public String getApp(int index) {
        return appNameAidlList.get(index);
    }

    public String getChannelName(int index) {
        return channelNameAidlList.get(index);
    }


    public int getAppSize() {
        return appNameAidlList.size();
    }


    public int getChannelNameSize() {
        return channelNameAidlList.size();
    }

    public int getProcessorSize() {
        return processorAidls.size();
    }


    public int getFlowUISize() {
        return flowUIAidls.size();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Sizes precede elements so the reader knows where each list ends before reading it.
        dest.writeInt(processorAidls.size());
        dest.writeInt(flowUIAidls.size());
        dest.writeInt(appNameAidlList.size());
        dest.writeInt(channelNameAidlList.size());
        for (IProcessorAidl element : processorAidls) {
            // Each element must be non-null, since asBinder is called on it.
            dest.writeStrongBinder(element.asBinder());
        }

        for (IFlowUIAidl flowUIAidl : flowUIAidls) {
            dest.writeStrongBinder(flowUIAidl.asBinder());
        }
        for (String appName : appNameAidlList) {
            dest.writeString(appName);
        }
        for (String channelName : channelNameAidlList) {
            dest.writeString(channelName);
        }

    }
}
