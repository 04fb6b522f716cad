/*
 * Maps table AY_EVDOC. Each row is keyed by event number, a document-type code of up to two
 * characters and budget year, and holds an optional one-character imprdoc flag. Values are kept in
 * the inherited Entidade map, and getPK collects the three key parts into an Ay_evdocId.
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
@IdClass(Ay_evdocId.class)
@Table(name="AY_EVDOC")
public class Ay_evdoc extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "EVENTO_NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}
	
	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	/**
	 * The document type is a String key part. Only its length is validated here, so any text of up
	 * to two characters passes.
	 */
	@Id
	@Column(name = "TIPODOC_TIPODOC", length = 2, nullable = false)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc_tipodoc() {
		return super.getString("tipodoc_tipodoc");
	}
	
	public void setTipodoc_tipodoc(String tipodoc_tipodoc) {
		super.put("tipodoc_tipodoc", tipodoc_tipodoc);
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

	@Column(name = "IMPRDOC", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImprdoc() {
		return super.getString("imprdoc");
	}
	
	public void setImprdoc(String imprdoc) {
		super.put("imprdoc", imprdoc);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// The setter order does not matter, because Ay_evdocId compares fields by name, not by
		// position.
		Ay_evdocId pk = new Ay_evdocId();
		pk.setEvento_num(getEvento_num());
		pk.setTipodoc_tipodoc(getTipodoc_tipodoc());
		pk.setOrc_ano(getOrc_ano());
		return pk;
	}
}
