/*
 * Holds a three-part key of octet values with value-based equals and hashCode, used as the
 * embedded id of OpcoesOnlineIp.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesOnlineIpId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stored as short. The setters accept any short, and the three-digit precision on the columns
	 * is the only range declared.
	 */
	private short octeto1;
	private short octeto2;
	private short octeto3;

	public OpcoesOnlineIpId() {
	}

	public OpcoesOnlineIpId(short octeto1, short octeto2, short octeto3) {
		this.octeto1 = octeto1;
		this.octeto2 = octeto2;
		this.octeto3 = octeto3;
	}

	@Column(name = "octeto1", nullable = false, precision = 3, scale = 0)
	public short getOcteto1() {
		return this.octeto1;
	}

	public void setOcteto1(short octeto1) {
		this.octeto1 = octeto1;
	}

	@Column(name = "octeto2", nullable = false, precision = 3, scale = 0)
	public short getOcteto2() {
		return this.octeto2;
	}

	public void setOcteto2(short octeto2) {
		this.octeto2 = octeto2;
	}

	@Column(name = "octeto3", nullable = false, precision = 3, scale = 0)
	public short getOcteto3() {
		return this.octeto3;
	}

	public void setOcteto3(short octeto3) {
		this.octeto3 = octeto3;
	}

	/**
	 * Equal only when all three octets match exactly, compared as primitives.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesOnlineIpId))
			return false;
		OpcoesOnlineIpId castOther = (OpcoesOnlineIpId) other;

		return (this.getOcteto1() == castOther.getOcteto1()) && (this.getOcteto2() == castOther.getOcteto2())
				&& (this.getOcteto3() == castOther.getOcteto3());
	}

	/**
	 * For example, octets 1, 2, 3 give 17 * 37 + 1 = 630, then 630 * 37 + 2 = 23312, then 23312 *
	 * 37 + 3 = 862547.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getOcteto1();
		result = 37 * result + this.getOcteto2();
		result = 37 * result + this.getOcteto3();
		return result;
	}

}
