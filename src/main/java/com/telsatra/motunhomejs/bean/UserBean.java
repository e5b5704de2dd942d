/*
 * Carries the signed-in technician's profile between screens as a Parcelable. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: 14 strings,
 * then 6 ints, then 2 string lists. CREATOR is what the platform uses to rebuild an instance from
 * a Parcel.
 */
package com.telsatra.motunhomejs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The signed-in technician as the server gives it. Statuses: newStatus 0 pending, 1 joined, -1
 * refused; realnameStatus and the card statuses 0 none, 1 under review, 2 passed, 3 refused.
 */
public class UserBean implements Parcelable {
    private String id;
    private String mobile;
    private String nickname;
    private String avatar;
    private String photo;
    private String merchantId;
    private String merchantName;
    private String introduction;
    private String jobTitle;
    private String areaName;
    private String healthCard;
    private String workingCard;
    /**
     * The two ID-card image fields are kept under these names as they stand.
     */
    private String idcard1;
    private String idcard2;
    private int newStatus;
    private int realnameStatus;
    private int albumStatus;
    private int workingCardStatus;
    private int healthCardStatus;
    private int orderNumber;
    /**
     * ArrayList rather than List, because createStringArrayList returns an ArrayList that can be
     * stored here directly.
     */
    private ArrayList<String> tagList;
    private ArrayList<String> albumList;

    public UserBean() {
    }

    /**
     * Any change to the fields must be made in both this constructor and writeToParcel, at the
     * same position. Otherwise every later value is read into the wrong field, for example an int
     * read where a string was written.
     */
    protected UserBean(Parcel in) {
        id = in.readString();
        mobile = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        photo = in.readString();
        merchantId = in.readString();
        merchantName = in.readString();
        introduction = in.readString();
        jobTitle = in.readString();
        areaName = in.readString();
        healthCard = in.readString();
        workingCard = in.readString();
        idcard1 = in.readString();
        idcard2 = in.readString();
        newStatus = in.readInt();
        realnameStatus = in.readInt();
        albumStatus = in.readInt();
        workingCardStatus = in.readInt();
        healthCardStatus = in.readInt();
        orderNumber = in.readInt();
        // The two lists are read in the same order they were written: tagList, then albumList.
        tagList = in.createStringArrayList();
        albumList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mobile);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(photo);
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(introduction);
        dest.writeString(jobTitle);
        dest.writeString(areaName);
        dest.writeString(healthCard);
        dest.writeString(workingCard);
        dest.writeString(idcard1);
        dest.writeString(idcard2);
        // The statuses and orderNumber go through as plain ints, in the same order in which the
        // constructor reads them.
        dest.writeInt(newStatus);
        dest.writeInt(realnameStatus);
        dest.writeInt(albumStatus);
        dest.writeInt(workingCardStatus);
        dest.writeInt(healthCardStatus);
        dest.writeInt(orderNumber);
        dest.writeStringList(tagList);
        dest.writeStringList(albumList);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Lets the platform make typed arrays when unparcelling several instances.
            return new UserBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public String getWorkingCard() {
        return workingCard;
    }

    public String getIdcard1() {
        return idcard1;
    }

    public String getIdcard2() {
        return idcard2;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public int getRealnameStatus() {
        return realnameStatus;
    }

    public int getAlbumStatus() {
        return albumStatus;
    }

    public int getWorkingCardStatus() {
        return workingCardStatus;
    }

    public int getHealthCardStatus() {
        return healthCardStatus;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public ArrayList<String> getTagList() {
        return tagList;
    }

    public ArrayList<String> getAlbumList() {
        return albumList;
    }
}
