/*
 * Maps one row of the LY_ENTREVISTA_CANDIDATO table onto a JPA entity. Column values are kept in
 * the inherited Entidade store rather than in fields: each getter reads a value and each setter
 * writes one under a fixed lowercase key. The mapping annotations sit on the getters, so JPA uses
 * property access and loads and saves through these same accessors. A row is identified by the
 * concurso and candidato pair, which is declared through @IdClass and rebuilt by getPK as a
 * Ly_entrevista_candidatoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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
@IdClass(Ly_entrevista_candidatoId.class)
@Table(name = "LY_ENTREVISTA_CANDIDATO")
public class Ly_entrevista_candidato extends Entidade implements Serializable {

	private final static long serialVersionUID = 1L;

	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	/**
	 * The key string "concurso" must be the same in the getter and the setter, or the getter will
	 * not read what the setter wrote; the same holds for every pair below.
	 */
	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Id
	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return super.getString("candidato");
	}

	public void setCandidato(String candidato) {
		super.put("candidato", candidato);
	}

	@Column(name = "ENTREVISTADOR", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getEntrevistador() {
		return super.getLong("entrevistador");
	}

	public void setEntrevistador(Long entrevistador) {
		super.put("entrevistador", entrevistador);
	}

	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name = "HORA_INICIO", nullable = false, length = 23)
	@NotNull
	public Date getHora_inicio() {
		return super.getDate("hora_inicio");
	}

	public void setHora_inicio(Date hora_inicio) {
		super.put("hora_inicio", hora_inicio);
	}

	@Column(name = "UNIDADE_FIS", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}

	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis", unidade_fis);
	}

	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}

	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}

	/**
	 * The ten fl_field columns share one pattern: optional text of at most 2000 characters, each
	 * under its own key, so a 2001-character value fails validation.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		Ly_entrevista_candidatoId pk = new Ly_entrevista_candidatoId();
		pk.setConcurso(getConcurso());
		pk.setCandidato(getCandidato());
		return pk;
	}

}
