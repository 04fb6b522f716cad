/*
 * Maps one row of table LY_OFERTA_BOLSAS onto the property store inherited from Entidade, keyed by
 * the pair oferta_de_curso and bolsa. No fields are declared here: each getter reads and each
 * setter writes a lowercase key through the superclass. The JPA and Bean Validation annotations on
 * the getters give the column mapping and the constraints. getPK packs the two key columns into a
 * Ly_oferta_bolsasId, the same type that @IdClass names as the composite key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@IdClass(Ly_oferta_bolsasId.class)
@Table(name = "LY_OFERTA_BOLSAS")
public class Ly_oferta_bolsas extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0) @NotNull @Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		// The getter and setter must use the same key string, or a value that is set would not be
		// the one read back.
		return super.getLong("oferta_de_curso");
	}
	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

	@Id @Column(name = "BOLSA", nullable = false, length = 20) @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getBolsa() {
		return super.getString("bolsa");
	}
	public void setBolsa(String bolsa) {
		super.put("bolsa", bolsa);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 2000) @NotNull @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "TIPO_BOLSA", nullable = false, length = 20) @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_bolsa() {
		return super.getString("tipo_bolsa");
	}
	public void setTipo_bolsa(String tipo_bolsa) {
		super.put("tipo_bolsa", tipo_bolsa);
	}

	/**
	 * PERC_VALOR is kept as text of up to 15 characters, apart from the numeric VALOR column.
	 */
	@Column(name = "PERC_VALOR", nullable = false, length = 15) @NotNull @Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getPerc_valor() {
		return super.getString("perc_valor");
	}
	public void setPerc_valor(String perc_valor) {
		super.put("perc_valor", perc_valor);
	}

	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6) @NotNull @Digits(integer = 14, fraction = 6)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}
	public void setValor(BigDecimal valor) {
		// Rescaling to 6 decimals matches the column's scale before the value is stored. For
		// example, 12.3456785 is stored as 12.345679 under HALF_UP, and 7 becomes 7.000000. Null
		// passes through unchanged, so @NotNull still reports it.
		super.put("valor", valor == null ? null : valor.setScale(6, RoundingMode.HALF_UP));
	}

	@Column(name = "MOTIVO", length = 50) @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}
	public void setMotivo(String motivo) {
		super.put("motivo", motivo);
	}

	@Column(name = "DTINI", length = 23)
	public Date getDtini() {
		return super.getDate("dtini");
	}
	public void setDtini(Date dtini) {
		super.put("dtini", dtini);
	}

	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}
	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}

	@Column(name = "DTINI_OFERTA", length = 23)
	public Date getDtini_oferta() {
		return super.getDate("dtini_oferta");
	}
	public void setDtini_oferta(Date dtini_oferta) {
		super.put("dtini_oferta", dtini_oferta);
	}

	@Column(name = "DTFIM_OFERTA", length = 23)
	public Date getDtfim_oferta() {
		return super.getDate("dtfim_oferta");
	}
	public void setDtfim_oferta(Date dtfim_oferta) {
		super.put("dtfim_oferta", dtfim_oferta);
	}

	@Column(name = "ENTIDADE", length = 50) @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEntidade() {
		return super.getString("entidade");
	}
	public void setEntidade(String entidade) {
		super.put("entidade", entidade);
	}

	@Column(name = "MESINI", nullable = false, precision = 2, scale = 0) @NotNull @Digits(integer = 2, fraction = 0)
	public Byte getMesini() {
		return super.getByte("mesini");
	}
	public void setMesini(Byte mesini) {
		super.put("mesini", mesini);
	}

	@Column(name = "MESFIM", precision = 2, scale = 0) @Digits(integer = 2, fraction = 0)
	public Byte getMesfim() {
		return super.getByte("mesfim");
	}
	public void setMesfim(Byte mesfim) {
		super.put("mesfim", mesfim);
	}

	@Column(name = "ANOINI", nullable = false, precision = 4, scale = 0) @NotNull @Digits(integer = 4, fraction = 0)
	public Short getAnoini() {
		return super.getShort("anoini");
	}
	public void setAnoini(Short anoini) {
		super.put("anoini", anoini);
	}

	/**
	 * ANOFIM, like MESFIM, may be null even though ANOINI may not.
	 */
	@Column(name = "ANOFIM", precision = 4, scale = 0) @Digits(integer = 4, fraction = 0)
	public Short getAnofim() {
		return super.getShort("anofim");
	}
	public void setAnofim(Short anofim) {
		super.put("anofim", anofim);
	}
	
	@Transient @Override
	public Serializable getPK() {
		// A new id object is built on every call from the current key values. Because
		// Ly_oferta_bolsasId compares by value, two calls on an unchanged row give equal keys.
		// Unset key properties leave null in the id.
		Ly_oferta_bolsasId pk = new Ly_oferta_bolsasId();
		pk.setOferta_de_curso(getOferta_de_curso());
		pk.setBolsa(getBolsa());
		return pk;
	}
}
