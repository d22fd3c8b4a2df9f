/*
 * Response model that carries one DataBean record under data, on top of BaseResponseData. The
 * record is a flat set of string fields: image, id, occupy state, occupier and their mobile,
 * occupancy time, customer and job number, seat number and score. Each field has a plain getter
 * and setter. Nothing is converted or checked, so callers get every value exactly as it was set.
 */
package com.bratenix.coremodel.datamodel.http.entities;

public class HttpSiteInfoBean extends BaseResponseData{

    /**
     * A single object rather than a list. It starts null and stays null if never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be built without an outer instance.
     */
    public static class DataBean {

        private String image;
        private String id;
        /**
         * Kept as a string, so how its value is read is up to the caller.
         */
        private String occupy;
        private String occupier;
        private String occuoyTime;
        private String customerJobNumber;
        private String seatNumber;
        private String occupierMobile;
        private String customer;
        /**
         * A string like the rest, so numeric use needs parsing by the caller.
         */
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOccupy() {
            return occupy;
        }

        public void setOccupy(String occupy) {
            this.occupy = occupy;
        }

        public String getOccupier() {
            return occupier;
        }

        public void setOccupier(String occupier) {
            this.occupier = occupier;
        }

        public String getOccuoyTime() {
            return occuoyTime;
        }

        public void setOccuoyTime(String occuoyTime) {
            this.occuoyTime = occuoyTime;
        }

        public String getCustomerJobNumber() {
            return customerJobNumber;
        }

        public void setCustomerJobNumber(String customerJobNumber) {
            this.customerJobNumber = customerJobNumber;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getOccupierMobile() {
            return occupierMobile;
        }

        public void setOccupierMobile(String occupierMobile) {
            this.occupierMobile = occupierMobile;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }
    }
}
