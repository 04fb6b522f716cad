/*
 * Maps LY_FORMULA_PARCIAL to an entity keyed by a CODIGO string. It ties a DISCIPLINA, TURMA, ANO
 * and SEMESTRE to numbered formula texts (Mf and Ca) and concept strings. In both the formula and
 * concept groups, only slot 1 is NOT NULL; slots 2 and 3 and the two Ex concepts are optional. The
 * formulas are stored as plain text of up to 200 characters, and nothing here parses or evaluates
 * them. Annotations sit on the getters, which gives property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Classe de dados para a tabela LY_FORMULA_PARCIAL
 * 
 */
@Entity
@Table(name = "LY_FORMULA_PARCIAL")
public class FormulaParcial implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned string key of up to 20 characters, with no generation strategy.
	 */
	private String codigo;

	private String disciplina;

	private String turma;

	/**
	 * A short for a precision-4 column, so values stay at or below 9999.
	 */
	private short ano;

	/**
	 * A byte for a precision-2 column, so values stay at or below 99.
	 */
	private byte semestre;

	/**
	 * Slot 1 of the Mf group is required. Slots 2 and 3 may be null.
	 */
	private String formulaMf1;

	private String formulaMf2;

	private String formulaMf3;

	/**
	 * Slot 1 of the Ca group is required, in the same way as formulaMf1.
	 */
	private String formulaCa1;

	private String formulaCa2;

	private String formulaCa3;

	/**
	 * Concept values are limited to 15 characters. Only slot 1 is required.
	 */
	private String conceitoMin1;

	private String conceitoMin2;

	private String conceitoMin3;

	/**
	 * Both Ex concept columns are nullable.
	 */
	private String conceitoMinEx;

	private String conceitoMinEx2;

	public FormulaParcial() {
	}

	/**
	 * Sets exactly the eight NOT NULL columns. All other formula and concept slots stay null.
	 */
	public FormulaParcial(String codigo, String disciplina, String turma, short ano, byte semestre, String formulaMf1,
			String formulaCa1, String conceitoMin1) {
		this.codigo = codigo;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.formulaMf1 = formulaMf1;
		this.formulaCa1 = formulaCa1;
		this.conceitoMin1 = conceitoMin1;
	}

	/**
	 * Sets every column. The arguments run in group order: Mf1 to Mf3, Ca1 to Ca3, then concepts 1
	 * to 3, Ex and Ex2.
	 */
	public FormulaParcial(String codigo, String disciplina, String turma, short ano, byte semestre, String formulaMf1,
			String formulaMf2, String formulaMf3, String formulaCa1, String formulaCa2, String formulaCa3,
			String conceitoMin1, String conceitoMin2, String conceitoMin3, String conceitoMinEx,
			String conceitoMinEx2) {
		this.codigo = codigo;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.formulaMf1 = formulaMf1;
		this.formulaMf2 = formulaMf2;
		this.formulaMf3 = formulaMf3;
		this.formulaCa1 = formulaCa1;
		this.formulaCa2 = formulaCa2;
		this.formulaCa3 = formulaCa3;
		this.conceitoMin1 = conceitoMin1;
		this.conceitoMin2 = conceitoMin2;
		this.conceitoMin3 = conceitoMin3;
		this.conceitoMinEx = conceitoMinEx;
		this.conceitoMinEx2 = conceitoMinEx2;
	}

	@Id
	@Column(name = "CODIGO", unique = true, nullable = false, length = 20)
	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * This mapping declares no uniqueness over disciplina, turma, ano and semestre. Only codigo is
	 * marked unique.
	 */
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "FORMULA_MF1", nullable = false, length = 200)
	public String getFormulaMf1() {
		return this.formulaMf1;
	}

	public void setFormulaMf1(String formulaMf1) {
		this.formulaMf1 = formulaMf1;
	}

	/**
	 * An optional counterpart of FORMULA_MF1, with the same 200-character limit.
	 */
	@Column(name = "FORMULA_MF2", length = 200)
	public String getFormulaMf2() {
		return this.formulaMf2;
	}

	public void setFormulaMf2(String formulaMf2) {
		this.formulaMf2 = formulaMf2;
	}

	@Column(name = "FORMULA_MF3", length = 200)
	public String getFormulaMf3() {
		return this.formulaMf3;
	}

	public void setFormulaMf3(String formulaMf3) {
		this.formulaMf3 = formulaMf3;
	}

	@Column(name = "FORMULA_CA1", nullable = false, length = 200)
	public String getFormulaCa1() {
		return this.formulaCa1;
	}

	public void setFormulaCa1(String formulaCa1) {
		this.formulaCa1 = formulaCa1;
	}

	/**
	 * An optional counterpart of FORMULA_CA1, with the same 200-character limit.
	 */
	@Column(name = "FORMULA_CA2", length = 200)
	public String getFormulaCa2() {
		return this.formulaCa2;
	}

	public void setFormulaCa2(String formulaCa2) {
		this.formulaCa2 = formulaCa2;
	}

	@Column(name = "FORMULA_CA3", length = 200)
	public String getFormulaCa3() {
		return this.formulaCa3;
	}

	public void setFormulaCa3(String formulaCa3) {
		this.formulaCa3 = formulaCa3;
	}

	@Column(name = "CONCEITO_MIN_1", nullable = false, length = 15)
	public String getConceitoMin1() {
		return this.conceitoMin1;
	}

	public void setConceitoMin1(String conceitoMin1) {
		this.conceitoMin1 = conceitoMin1;
	}

	@Column(name = "CONCEITO_MIN_2", length = 15)
	public String getConceitoMin2() {
		return this.conceitoMin2;
	}

	public void setConceitoMin2(String conceitoMin2) {
		this.conceitoMin2 = conceitoMin2;
	}

	@Column(name = "CONCEITO_MIN_3", length = 15)
	public String getConceitoMin3() {
		return this.conceitoMin3;
	}

	public void setConceitoMin3(String conceitoMin3) {
		this.conceitoMin3 = conceitoMin3;
	}

	@Column(name = "CONCEITO_MIN_EX", length = 15)
	public String getConceitoMinEx() {
		return this.conceitoMinEx;
	}

	public void setConceitoMinEx(String conceitoMinEx) {
		this.conceitoMinEx = conceitoMinEx;
	}

	@Column(name = "CONCEITO_MIN_EX_2", length = 15)
	public String getConceitoMinEx2() {
		return this.conceitoMinEx2;
	}

	public void setConceitoMinEx2(String conceitoMinEx2) {
		this.conceitoMinEx2 = conceitoMinEx2;
	}

}
