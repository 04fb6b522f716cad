/*
 * Maps rows of table AY_EVCONTA. Each row is keyed by event number, budget year and line, and
 * holds four optional 17-digit account codes, one credited and one debited for each of UG1 and
 * UG2. Every value lives in the map inherited from Entidade. Each setter puts a value under a
 * lowercase key, and the matching getter reads that same key back. getPK copies the three key
 * parts into an Ay_evcontaId, which is how callers get this row's identity.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import techne.data.Entidade;

@Entity
@IdClass(Ay_evcontaId.class)
@Table(name="AY_EVCONTA")
public class Ay_evconta extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "EVENTO_NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		// The getter and setter must use the same key string, since both address the one map entry
		// in Entidade.
		return super.getInteger("evento_num");
	}
	
	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	@Id
	@Column(name = "ORC_ANO", precision = 4, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}
	
	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Id
	@Column(name = "LINHA", precision = 2, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getLinha() {
		return super.getByte("linha");
	}
	
	public void setLinha(Byte linha) {
		super.put("linha", linha);
	}

	/**
	 * Long holds up to 19 digits, so a 17-digit code such as 99999999999999999 fits without
	 * overflow.
	 */
	@Column(name = "PLC_CONTA_CREDITADA_NA_UG1", precision = 17, scale = 0)
	@Digits(integer = 17, fraction = 0)
	public Long getPlc_conta_creditada_na_ug1() {
		return super.getLong("plc_conta_creditada_na_ug1");
	}
	
	public void setPlc_conta_creditada_na_ug1(Long plc_conta_creditada_na_ug1) {
		super.put("plc_conta_creditada_na_ug1", plc_conta_creditada_na_ug1);
	}

	@Column(name = "PLC_CONTA_DEBITADA_NA_UG1", precision = 17, scale = 0)
	@Digits(integer = 17, fraction = 0)
	public Long getPlc_conta_debitada_na_ug1() {
		return super.getLong("plc_conta_debitada_na_ug1");
	}
	
	public void setPlc_conta_debitada_na_ug1(Long plc_conta_debitada_na_ug1) {
		super.put("plc_conta_debitada_na_ug1", plc_conta_debitada_na_ug1);
	}

	@Column(name = "PLC_CONTA_CREDITADA_NA_UG2", precision = 17, scale = 0)
	@Digits(integer = 17, fraction = 0)
	public Long getPlc_conta_creditada_na_ug2() {
		return super.getLong("plc_conta_creditada_na_ug2");
	}
	
	public void setPlc_conta_creditada_na_ug2(Long plc_conta_creditada_na_ug2) {
		super.put("plc_conta_creditada_na_ug2", plc_conta_creditada_na_ug2);
	}

	@Column(name = "PLC_CONTA_DEBITADA_NA_UG2", precision = 17, scale = 0)
	@Digits(integer = 17, fraction = 0)
	public Long getPlc_conta_debitada_na_ug2() {
		return super.getLong("plc_conta_debitada_na_ug2");
	}
	
	public void setPlc_conta_debitada_na_ug2(Long plc_conta_debitada_na_ug2) {
		super.put("plc_conta_debitada_na_ug2", plc_conta_debitada_na_ug2);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// A new id is built on each call, so later setter calls on this entity do not change an id
		// already returned.
		Ay_evcontaId pk = new Ay_evcontaId();
		pk.setEvento_num(getEvento_num());
		pk.setOrc_ano(getOrc_ano());
		pk.setLinha(getLinha());
		return pk;
	}
}
