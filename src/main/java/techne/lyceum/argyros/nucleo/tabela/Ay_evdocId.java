/*
 * Three-part key for Ay_evdoc, made of an event number, a document-type String and a budget year.
 * equals and hashCode cover all three, so two ids match only when every part matches.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ay_evdocId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer evento_num;
	private String tipodoc_tipodoc;
	private Short orc_ano;

	/**
	 * The String sits between the two numeric arguments. A caller passing the year and document
	 * type the wrong way round gets a compile error, because their types differ.
	 */
	public Ay_evdocId(Integer evento_num, String tipodoc_tipodoc, Short orc_ano) { 
		this.evento_num = evento_num; 
		this.tipodoc_tipodoc = tipodoc_tipodoc; 
		this.orc_ano = orc_ano; 
	}

	public Ay_evdocId() {}

	@Column(name = "EVENTO_NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return evento_num;
	}
	
	public void setEvento_num(Integer evento_num) {
		this.evento_num = evento_num;
	}


	/**
	 * These constraints sit on the getter. A validator reading property annotations checks the
	 * two-character limit here, but the setter accepts any String.
	 */
	@Column(name = "TIPODOC_TIPODOC", length = 2, nullable = false)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc_tipodoc() {
		return tipodoc_tipodoc;
	}
	
	public void setTipodoc_tipodoc(String tipodoc_tipodoc) {
		this.tipodoc_tipodoc = tipodoc_tipodoc;
	}


	@Column(name = "ORC_ANO", precision = 4, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}
	
	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_evdocId)) {
			return false;
		}
		Ay_evdocId castOther = (Ay_evdocId) other;
		// String.equals is case-sensitive, so ids with "AB" and "ab" as document type are unequal
		// even when event and year match.
		return Objects.equals(evento_num, castOther.evento_num)
				&& Objects.equals(tipodoc_tipodoc, castOther.tipodoc_tipodoc)
				&& Objects.equals(orc_ano, castOther.orc_ano);
	}

	@Override
	public int hashCode() {
		// Objects.hash accepts null parts, so an id with an unset document type still hashes
		// without error.
		return Objects.hash(evento_num, tipodoc_tipodoc, orc_ano);
	}
}
