/*
 * Holds a message, a flag and a nested Data object carrying an id, a State and orderTypes, all
 * through plain accessors; toString nests Data's own string.
 */
package com.quatavio.hyehome.model.bean;

public class PushDataEntity {
	private String message;
	private String flag;
	private Data data;
	
	
	public Data getData() {
		return data;
	}
	public String getFlag() {
		return flag;
	}
	public String getMessage() {
		return message;
	}
	public void setData(Data data) {
		this.data = data;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	@Override
	public String toString() {
		return "PushDataEntity [message=" + message + ", flag=" + flag
				+ ", data=" + data + "]";
	}
	/**
	 * Data is a non-static inner class, so each instance references an enclosing PushDataEntity
	 * and is built as outer.new Data(). Its orderTypes reads 0 when unset, and State reads null.
	 */
	public class Data{
		private String id;
		private Integer State;
		private int orderTypes;
		
		
		public String getId() {
			return id;
		}
		public int getOrderTypes() {
			return orderTypes;
		}
		public Integer getState() {
			return State;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setOrderTypes(int orderTypes) {
			this.orderTypes = orderTypes;
		}
		/**
		 * Because the field is spelled State with a capital S, plain assignment reaches it without
		 * this.
		 */
		public void setState(Integer state) {
			State = state;
		}
		@Override
		public String toString() {
			return "Data [id=" + id + ", State=" + State + ", orderTypes="
					+ orderTypes + "]";
		}
		
	}
}
