/*
 * Maps one row of LY_SALA_VEST, a room record keyed by concurso, sala and unidade, onto the
 * generic field store inherited from Entidade. Every accessor reads or writes that store under the
 * lowercase column name. The annotations give the database column, its size, and the non-null and
 * length rules enforced by Bean Validation. Ly_sala_vestId mirrors the three @Id properties, and
 * getPK copies their current values into a new instance of it. The remaining columns hold a
 * description, a capacity, an optional order, several one-character flags, optional fields and ten
 * free-text fields.
 */
package techne.lyceum.nucleo.tabela;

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
@IdClass(Ly_sala_vestId.class)
@Table(name="LY_SALA_VEST")
public class Ly_sala_vest extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
 	}
	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	/**
	 * Sala alone is not unique, because the same room code may repeat under another concurso or
	 * unidade.
	 */
	@Id
	@Column(name="SALA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSala() {
		return super.getString("sala");
 	}
	public void setSala(String sala) {
		super.put("sala", sala);
	}

	@Column(name="DESCRICAO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
 	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name="NUM_ALUNOS", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getNum_alunos() {
		return super.getShort("num_alunos");
 	}
	public void setNum_alunos(Short num_alunos) {
		super.put("num_alunos", num_alunos);
	}

	@Column(name="ORDEM", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
 	}
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}

	@Column(name="FUMANTES", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getFumantes() {
		return super.getString("fumantes");
 	}
	public void setFumantes(String fumantes) {
		super.put("fumantes", fumantes);
	}

	@Column(name="INSCR_INTERNET", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getInscr_internet() {
		return super.getString("inscr_internet");
 	}
	public void setInscr_internet(String inscr_internet) {
		super.put("inscr_internet", inscr_internet);
	}

	@Column(name="DEFICIENTES", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDeficientes() {
		return super.getString("deficientes");
 	}
	public void setDeficientes(String deficientes) {
		super.put("deficientes", deficientes);
	}

	@Id
	@Column(name="UNIDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
 	}
	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	/**
	 * Curso is optional, while somente_curso is a required one-character column next to it.
	 * Validation checks each one on its own and does not tie the two together.
	 */
	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
 	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name="SOMENTE_CURSO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getSomente_curso() {
		return super.getString("somente_curso");
 	}
	public void setSomente_curso(String somente_curso) {
		super.put("somente_curso", somente_curso);
	}

	/**
	 * Situacao_pagto, complemento and sit_candidato_vest are optional, capped at 20, 50 and 20
	 * characters respectively.
	 */
	@Column(name="SITUACAO_PAGTO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSituacao_pagto() {
		return super.getString("situacao_pagto");
 	}
	public void setSituacao_pagto(String situacao_pagto) {
		super.put("situacao_pagto", situacao_pagto);
	}

	@Column(name="COMPLEMENTO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getComplemento() {
		return super.getString("complemento");
 	}
	public void setComplemento(String complemento) {
		super.put("complemento", complemento);
	}

	@Column(name="SIT_CANDIDATO_VEST", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSit_candidato_vest() {
		return super.getString("sit_candidato_vest");
 	}
	public void setSit_candidato_vest(String sit_candidato_vest) {
		super.put("sit_candidato_vest", sit_candidato_vest);
	}

	/**
	 * Ten optional free-text columns, each capped at 2000 characters, using the same store-key
	 * pattern.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
 	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
 	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
 	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
 	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
 	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
 	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
 	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
 	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
 	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
 	}
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		Ly_sala_vestId pk = new Ly_sala_vestId();
		pk.setConcurso(getConcurso());
		pk.setSala(getSala());
		pk.setUnidade(getUnidade());
		return pk;
	}
}
