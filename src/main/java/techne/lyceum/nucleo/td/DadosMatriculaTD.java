/*
 * Describes a student's enrollment in a class section: student, course and class codes, year,
 * term, status, last change date, note and final result. Each property is stored in the map-like
 * DTOBase under a fixed string key through put, and read back with the typed getter for that key.
 * The getter and setter of a property must use the same literal key. If the keys differed, the
 * getter would read a different entry from the one the setter wrote.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class DadosMatriculaTD extends DTOBase {
	
	public String getCodAluno() {
		return getString("codAluno");
	}
	public void setCodAluno(String codAluno) {
		put("codAluno", codAluno);
	}
	public String getCodDisciplina() {
		return getString("codDisciplina");
	}
	public void setCodDisciplina(String codDisciplina) {
		put("codDisciplina", codDisciplina);
	}
	public String getCodTurma() {
		return getString("codTurma");
	}
	public void setCodTurma(String codTurma) {
		put("codTurma", codTurma);
	}
	/**
	 * Year and semestre use the boxed Short and Byte types, stored under "ano" and "semestre".
	 * getShort and getByte read them back.
	 */
	public Short getAno() {
		return getShort("ano");
	}
	public void setAno(Short ano) {
		put("ano", ano);
	}
	public Byte getSemestre() {
		return getByte("semestre");
	}
	public void setSemestre(Byte semestre) {
		put("semestre", semestre);
	}
	public String getSituacaoMatricula() {
		return getString("situacaoMatricula");
	}
	public void setSituacaoMatricula(String situacaoMatricula) {
		put("situacaoMatricula", situacaoMatricula);
	}
	/**
	 * Stored under "dataUltimaAlteracao" and read with getDate. Nothing here sets it automatically
	 * when other properties change.
	 */
	public Date getDataUltimaAlteracao() {
		return getDate("dataUltimaAlteracao");
	}
	public void setDataUltimaAlteracao(Date dataUltimaAlteracao) {
		put("dataUltimaAlteracao", dataUltimaAlteracao);
	}
	public String getObservacao() {
		return getString("observacao");
	}
	public void setObservacao(String observacao) {
		put("observacao", observacao);
	}
	/**
	 * "serieCalculo" is also a Short, read through getShort just like "ano".
	 */
	public Short getSerieCalculo() {
		return getShort("serieCalculo");
	}
	public void setSerieCalculo(Short serieCalculo) {
		put("serieCalculo", serieCalculo);
	}
	public String getGrupoEletiva() {
		return getString("grupoEletiva");
	}
	public void setGrupoEletiva(String grupoEletiva) {
		put("grupoEletiva", grupoEletiva);
	}
	public String getTipoAprovacao() {
		return getString("tipoAprovacao");
	}
	public void setTipoAprovacao(String tipoAprovacao) {
		put("tipoAprovacao", tipoAprovacao);
	}
	public String getConceitoFim() {
		return getString("conceitoFim");
	}
	public void setConceitoFim(String conceitoFim) {
		put("conceitoFim", conceitoFim);
	}
}
