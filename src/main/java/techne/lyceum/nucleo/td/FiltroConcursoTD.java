/*
 * Plain bean carrying contest search criteria: a code, the responsible unit, year and term, entry
 * type, a date range, a status, and ten generic fl_field_NN strings. It filters nothing and checks
 * nothing itself. Every property is null until set, and the caller decides how each one is
 * applied.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

/**
 * Filtros da consulta de concursos (colunas de LY_CONCURSO); campos vazios não filtram.
 */
public class FiltroConcursoTD {

	private String concurso;
	private String unidade_responsavel;
	/**
	 * ano is a Short and semestre a Byte, the same types the entity classes here use for ANO and
	 * SEMESTRE. Values therefore copy across without conversion.
	 */
	private Short ano;
	private Byte semestre;
	private String tipo_ingresso;
	/**
	 * dt_inicio and dt_fim are independent; nothing here requires dt_inicio to come before dt_fim.
	 */
	private Date dt_inicio;
	private Date dt_fim;
	/**
	 * status is free text, with no fixed set of values enforced here.
	 */
	private String status;
	/**
	 * fl_field_01 to fl_field_10 are all Strings with identical get/set pairs. Adding an eleventh
	 * means a new field plus both accessors.
	 */
	private String fl_field_01;
	private String fl_field_02;
	private String fl_field_03;
	private String fl_field_04;
	private String fl_field_05;
	private String fl_field_06;
	private String fl_field_07;
	private String fl_field_08;
	private String fl_field_09;
	private String fl_field_10;

	public String getConcurso() {
		return concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	public String getUnidade_responsavel() {
		return unidade_responsavel;
	}

	public void setUnidade_responsavel(String unidade_responsavel) {
		this.unidade_responsavel = unidade_responsavel;
	}

	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	public Byte getSemestre() {
		return semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	public String getTipo_ingresso() {
		return tipo_ingresso;
	}

	public void setTipo_ingresso(String tipo_ingresso) {
		this.tipo_ingresso = tipo_ingresso;
	}

	public Date getDt_inicio() {
		return dt_inicio;
	}

	public void setDt_inicio(Date dt_inicio) {
		this.dt_inicio = dt_inicio;
	}

	public Date getDt_fim() {
		return dt_fim;
	}

	public void setDt_fim(Date dt_fim) {
		this.dt_fim = dt_fim;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFl_field_01() {
		return fl_field_01;
	}

	public void setFl_field_01(String fl_field_01) {
		this.fl_field_01 = fl_field_01;
	}

	public String getFl_field_02() {
		return fl_field_02;
	}

	public void setFl_field_02(String fl_field_02) {
		this.fl_field_02 = fl_field_02;
	}

	public String getFl_field_03() {
		return fl_field_03;
	}

	public void setFl_field_03(String fl_field_03) {
		this.fl_field_03 = fl_field_03;
	}

	public String getFl_field_04() {
		return fl_field_04;
	}

	public void setFl_field_04(String fl_field_04) {
		this.fl_field_04 = fl_field_04;
	}

	public String getFl_field_05() {
		return fl_field_05;
	}

	public void setFl_field_05(String fl_field_05) {
		this.fl_field_05 = fl_field_05;
	}

	public String getFl_field_06() {
		return fl_field_06;
	}

	public void setFl_field_06(String fl_field_06) {
		this.fl_field_06 = fl_field_06;
	}

	public String getFl_field_07() {
		return fl_field_07;
	}

	public void setFl_field_07(String fl_field_07) {
		this.fl_field_07 = fl_field_07;
	}

	public String getFl_field_08() {
		return fl_field_08;
	}

	public void setFl_field_08(String fl_field_08) {
		this.fl_field_08 = fl_field_08;
	}

	public String getFl_field_09() {
		return fl_field_09;
	}

	public void setFl_field_09(String fl_field_09) {
		this.fl_field_09 = fl_field_09;
	}

	public String getFl_field_10() {
		return fl_field_10;
	}

	public void setFl_field_10(String fl_field_10) {
		this.fl_field_10 = fl_field_10;
	}

}
