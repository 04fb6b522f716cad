/*
 * Maps AY_AVAILDOC onto an entity keyed by year, unit and document type through the Ay_availdocId
 * id class. Its values are stored in the Entidade base under lowercase keys. NUM is the one column
 * outside the key, and it may be null. getPK copies the three key getters into a new
 * Ay_availdocId, so the returned key reflects the values set at the moment of the call.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ay_availdocId.class)
@Table(name = "AY_AVAILDOC")
public class Ay_availdoc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Id
	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg() {
		return super.getString("ug");
	}

	public void setUg(String ug) {
		super.put("ug", ug);
	}

	@Column(name = "NUM", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum() {
		return super.getLong("num");
	}

	public void setNum(Long num) {
		super.put("num", num);
	}

	@Id
	@Column(name = "TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc() {
		return super.getString("tipodoc");
	}

	public void setTipodoc(String tipodoc) {
		super.put("tipodoc", tipodoc);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Builds a fresh key object on every call. Because the key's equals compares fields, two
		// calls give equal keys while the values stay unchanged. A key taken before a later setter
		// call keeps the old values.
		Ay_availdocId pk = new Ay_availdocId();
		pk.setOrc_ano(getOrc_ano());
		pk.setUg(getUg());
		pk.setTipodoc(getTipodoc());
		return pk;
	}
}
