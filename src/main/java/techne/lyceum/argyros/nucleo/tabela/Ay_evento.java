/*
 * Maps table AY_EVENTO, keyed by event number and budget year, so the same number can appear once
 * per year. A row holds a required abbreviation, two required two-digit levels, several required
 * one-character flags, and an optional document type, description and publico flag. All values are
 * stored in the inherited Entidade map under lowercase keys. getPK builds an Ay_eventoId from num
 * and orc_ano.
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
@IdClass(Ay_eventoId.class)
@Table(name="AY_EVENTO")
public class Ay_evento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getNum() {
		return super.getInteger("num");
	}
	
	public void setNum(Integer num) {
		super.put("num", num);
	}

	/**
	 * The document type is optional here, unlike in Ay_evdoc where it is a required key part.
	 */
	@Column(name = "TIPODOC_TIPODOC", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc_tipodoc() {
		return super.getString("tipodoc_tipodoc");
	}
	
	public void setTipodoc_tipodoc(String tipodoc_tipodoc) {
		super.put("tipodoc_tipodoc", tipodoc_tipodoc);
	}

	/**
	 * abrev is required, up to 50 characters.
	 */
	@Column(name = "ABREV", length = 50, nullable = false)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAbrev() {
		return super.getString("abrev");
	}
	
	public void setAbrev(String abrev) {
		super.put("abrev", abrev);
	}

	@Column(name = "NIVEL1", precision = 2, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getNivel1() {
		return super.getByte("nivel1");
	}
	
	public void setNivel1(Byte nivel1) {
		super.put("nivel1", nivel1);
	}

	@Column(name = "NIVEL2", precision = 2, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getNivel2() {
		return super.getByte("nivel2");
	}
	
	public void setNivel2(Byte nivel2) {
		super.put("nivel2", nivel2);
	}

	/**
	 * This getter comes after the other columns, yet it is still the second key part. Getter order
	 * has no effect on the key.
	 */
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

	@Column(name = "PRIVIL", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPrivil() {
		return super.getString("privil");
	}
	
	public void setPrivil(String privil) {
		super.put("privil", privil);
	}

	@Column(name = "EVESTORNA", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEvestorna() {
		return super.getString("evestorna");
	}
	
	public void setEvestorna(String evestorna) {
		super.put("evestorna", evestorna);
	}

	@Column(name = "VALID", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getValid() {
		return super.getString("valid");
	}
	
	public void setValid(String valid) {
		super.put("valid", valid);
	}

	@Column(name = "STATUSORC", length = 1, nullable = false)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getStatusorc() {
		return super.getString("statusorc");
	}
	
	public void setStatusorc(String statusorc) {
		super.put("statusorc", statusorc);
	}

	/**
	 * descr is optional, up to 200 characters.
	 */
	@Column(name = "DESCR", length = 200)
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getDescr() {
		return super.getString("descr");
	}
	
	public void setDescr(String descr) {
		super.put("descr", descr);
	}

	/**
	 * publico is the only one-character flag in this class that may be null.
	 */
	@Column(name = "PUBLICO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPublico() {
		return super.getString("publico");
	}
	
	public void setPublico(String publico) {
		super.put("publico", publico);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// Only num and orc_ano go into the id. The other columns do not affect identity.
		Ay_eventoId pk = new Ay_eventoId();
		pk.setNum(getNum());
		pk.setOrc_ano(getOrc_ano());
		return pk;
	}
}
