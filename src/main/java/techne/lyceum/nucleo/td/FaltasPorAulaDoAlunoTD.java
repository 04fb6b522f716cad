/*
 * Holds one student's absence total in one class offering: disciplina, turma, ano and periodo
 * identify the offering, followed by student code, full name, acceptance date, enrolment status
 * and total absences. Each getter casts the raw map value, so an entry stored with another type
 * throws ClassCastException on read.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class FaltasPorAulaDoAlunoTD extends DTOBase {

	public String getDisciplina() {
		return (String) get("disciplina");
	}
	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}

	public String getTurma() {
		return (String) get("turma");
	}
	public void setTurma(String turma) {
		put("turma", turma);
	}

	public Short getAno() {
		return (Short) get("ano");
	}
	public void setAno(Short ano) {
		put("ano", ano);
	}

	public Byte getPeriodo() {
		return (Byte) get("periodo");
	}
	public void setPeriodo(Byte periodo) {
		put("periodo", periodo);
	}

	public String getCodAluno() {
		return (String) get("codAluno");
	}
	public void setCodAluno(String codAluno) {
		put("codAluno", codAluno);
	}

	public String getNomeCompleto() {
		return (String) get("nomeCompleto");
	}
	public void setNomeCompleto(String nomeCompleto) {
		put("nomeCompleto", nomeCompleto);
	}

	public Date getDataAceite() {
		return (Date) get("dataAceite");
	}
	public void setDataAceite(Date dataAceite) {
		put("dataAceite", dataAceite);
	}

	public String getSituacaoMatricula() {
		return (String) get("situacaoMatricula");
	}
	public void setSituacaoMatricula(String situacaoMatricula) {
		put("situacaoMatricula", situacaoMatricula);
	}

	/**
	 * totalFaltas is a BigDecimal, so fractional totals can be held; the value is stored as given
	 * and not summed here.
	 */
	public BigDecimal getTotalFaltas() {
		return (BigDecimal) get("totalFaltas");
	}
	public void setTotalFaltas(BigDecimal totalFaltas) {
		put("totalFaltas", totalFaltas);
	}

}
