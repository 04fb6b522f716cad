/*
 * Maps LY_CURSO_VEST rows keyed by CONCURSO plus CURSO_VEST through the Ly_curso_vestId class. It
 * has required AREA, CURSO and TURNO columns and many optional ones for vacancies, offer type,
 * entry period and fees. Every property is stored in the inherited Entidade under its lowercase
 * name and read back through the typed getString, getLong, getShort, getByte and getBigDecimal
 * calls. The BigDecimal setters round to two decimals before storing, and getPK builds a fresh Id
 * from the two key properties.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@IdClass(value = Ly_curso_vestId.class)
@Table(name = "LY_CURSO_VEST")
public class Ly_curso_vest extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String value) {
		super.put("concurso", value);
	}

	@Id
	@Column(name = "CURSO_VEST", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_vest() {
		return super.getString("curso_vest");
	}

	public void setCurso_vest(String value) {
		super.put("curso_vest", value);
	}

	@Column(name = "AREA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea() {
		return super.getString("area");
	}

	public void setArea(String value) {
		super.put("area", value);
	}

	/**
	 * CURSO is a plain required column here, not part of the key; the key uses CURSO_VEST.
	 */
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String value) {
		super.put("curso", value);
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String value) {
		super.put("turno", value);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String value) {
		super.put("curriculo", value);
	}

	@Column(name = "DESCRICAO", length = 200)
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String value) {
		super.put("descricao", value);
	}

	@Column(name = "VAGAS", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getVagas() {
		return super.getLong("vagas");
	}

	public void setVagas(Long value) {
		super.put("vagas", value);
	}

	@Column(name = "MIN_GRUPO", precision = 3, scale = 2)
	@Digits(integer = 3, fraction = 2)
	public BigDecimal getMin_grupo() {
		return super.getBigDecimal("min_grupo");
	}

	public void setMin_grupo(BigDecimal value) {
		super.put("min_grupo", value == null ? null : value.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "PERC_AJUSTE_VAGAS", precision = 5, scale = 2)
	@Digits(integer = 5, fraction = 2)
	public BigDecimal getPerc_ajuste_vagas() {
		return super.getBigDecimal("perc_ajuste_vagas");
	}

	public void setPerc_ajuste_vagas(BigDecimal value) {
		super.put("perc_ajuste_vagas", value == null ? null : value.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "TIPO_PROC_SELETIVO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_proc_seletivo() {
		return super.getString("tipo_proc_seletivo");
	}

	public void setTipo_proc_seletivo(String value) {
		super.put("tipo_proc_seletivo", value);
	}

	@Column(name = "TIPOOFERTA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipooferta() {
		return super.getString("tipooferta");
	}

	public void setTipooferta(String value) {
		super.put("tipooferta", value);
	}

	@Column(name = "ULTIMA_CHAMADA", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getUltima_chamada() {
		return super.getShort("ultima_chamada");
	}

	public void setUltima_chamada(Short value) {
		super.put("ultima_chamada", value);
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}

	public void setSerie(Short value) {
		super.put("serie", value);
	}

	@Column(name = "VAGAS_REMANESC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getVagas_remanesc() {
		return super.getShort("vagas_remanesc");
	}

	public void setVagas_remanesc(Short value) {
		super.put("vagas_remanesc", value);
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	public void setUnidade_fisica(String value) {
		super.put("unidade_fisica", value);
	}

	@Column(name = "PER_INGRESSO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getPer_ingresso() {
		return super.getByte("per_ingresso");
	}

	public void setPer_ingresso(Byte value) {
		super.put("per_ingresso", value);
	}

	/**
	 * A four-digit year of up to 9999 fits in a Short, whose maximum is 32767.
	 */
	@Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ingresso() {
		return super.getShort("ano_ingresso");
	}

	public void setAno_ingresso(Short value) {
		super.put("ano_ingresso", value);
	}

	@Column(name = "VALOR_INSCRICAO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_inscricao() {
		return super.getBigDecimal("valor_inscricao");
	}

	/**
	 * Rounds to cents with HALF_UP, so 150.005 becomes 150.01; null passes through unchanged.
	 */
	public void setValor_inscricao(BigDecimal value) {
		super.put("valor_inscricao", value == null ? null : value.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "FACULDADE_CONVENIADA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade_conveniada() {
		return super.getString("faculdade_conveniada");
	}

	public void setFaculdade_conveniada(String value) {
		super.put("faculdade_conveniada", value);
	}

	@Transient
	public Serializable getPK() {
		Ly_curso_vestId pk = new Ly_curso_vestId();
		pk.setConcurso(getConcurso());
		pk.setCurso_vest(getCurso_vest());
		return pk;
	}

}
