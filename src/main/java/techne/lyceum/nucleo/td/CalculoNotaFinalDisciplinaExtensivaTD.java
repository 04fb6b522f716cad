/*
 * Holds year, period, curso, turno, curriculo and disciplina filters, a new-turma-name option, a
 * mapping list and a log text as entries of the inherited DTOBase map. Every property is written
 * with put and read with a typed getter under a fixed string key, so each getter and its setter
 * must use the same key. The eight-argument constructor routes every filter through its setter.
 * The mapping list and the log are filled later through their own setters.
 */
package techne.lyceum.nucleo.td;

import java.util.ArrayList;
import java.util.List;

import techne.lyceum.util.Validacoes;

public class CalculoNotaFinalDisciplinaExtensivaTD extends DTOBase {

	/**
	 * Leaves every key unset. getListaMapeamentoExtensivas still returns an empty list in that
	 * state.
	 */
	public CalculoNotaFinalDisciplinaExtensivaTD() {}

	/**
	 * Each argument goes through its setter, so a null argument is still put under its key with a
	 * null value.
	 */
	public CalculoNotaFinalDisciplinaExtensivaTD(Short filtroAno, Byte filtroPeriodo, String filtroCurso, String filtroTurno, 
			String filtroCurriculo, String filtroDisciplina, Boolean informaNovoNomeTurma, String novoNomeTurma) {
		this.setFiltroAno(filtroAno);
		this.setFiltroPeriodo(filtroPeriodo);
		this.setFiltroCurso(filtroCurso);
		this.setFiltroTurno(filtroTurno);
		this.setFiltroCurriculo(filtroCurriculo);
		this.setFiltroDisciplina(filtroDisciplina);
		this.setInformaNovoNomeTurma(informaNovoNomeTurma);
		this.setNovoNomeTurma(novoNomeTurma);
	}

	public Short getFiltroAno() {
		return this.getShort("filtroAno");
	}

	public void setFiltroAno(Short filtroAno) {
		this.put("filtroAno", filtroAno);
	}

	public Byte getFiltroPeriodo() {
		return this.getByte("filtroPeriodo");
	}

	public void setFiltroPeriodo(Byte filtroPeriodo) {
		this.put("filtroPeriodo", filtroPeriodo);
	}

	public String getFiltroCurso() {
		return this.getString("filtroCurso");
	}

	public void setFiltroCurso(String filtroCurso) {
		this.put("filtroCurso", filtroCurso);
	}

	public String getFiltroTurno() {
		return this.getString("filtroTurno");
	}

	public void setFiltroTurno(String filtroTurno) {
		this.put("filtroTurno", filtroTurno);
	}

	public String getFiltroCurriculo() {
		return this.getString("filtroCurriculo");
	}

	public void setFiltroCurriculo(String filtroCurriculo) {
		this.put("filtroCurriculo", filtroCurriculo);
	}

	public String getFiltroDisciplina() {
		return this.getString("filtroDisciplina");
	}

	public void setFiltroDisciplina(String filtroDisciplina) {
		this.put("filtroDisciplina", filtroDisciplina);
	}

	public Boolean getInformaNovoNomeTurma() {
		return this.getBoolean("informaNovoNomeTurma");
	}

	/**
	 * Nothing here ties novoNomeTurma to this flag; setting the flag neither requires nor clears
	 * the name.
	 */
	public void setInformaNovoNomeTurma(Boolean informaNovoNomeTurma) {
		this.put("informaNovoNomeTurma", informaNovoNomeTurma);
	}

	public String getNovoNomeTurma() {
		return this.getString("novoNomeTurma");
	}

	public void setNovoNomeTurma(String novoNomeTurma) {
		this.put("novoNomeTurma", novoNomeTurma);
	}

	public List<MapeamentoNotaDisciplinaExtensivaTD> getListaMapeamentoExtensivas() {
		// When Validacoes.ehNullOuVazio is true for the stored value, this returns a new ArrayList
		// that is not put back into the map. Adding to that list therefore does not change this
		// object; call setListaMapeamentoExtensivas to keep it. Otherwise the stored list itself
		// is returned. The cast checks only that the value is a List, not the type of its
		// elements.
		return Validacoes.ehNullOuVazio(this.get("listaMapeamentoExtensivas")) ? new ArrayList<MapeamentoNotaDisciplinaExtensivaTD>() : (List<MapeamentoNotaDisciplinaExtensivaTD>) this.get("listaMapeamentoExtensivas");
	}

	public void setListaMapeamentoExtensivas(List<MapeamentoNotaDisciplinaExtensivaTD> listaMapeamentoExtensivas) {
		this.put("listaMapeamentoExtensivas", listaMapeamentoExtensivas);
	}

	public String getLogProcessamento() {
		return this.getString("logProcessamento");
	}

	public void setLogProcessamento(String logProcessamento) {
		this.put("logProcessamento", logProcessamento);
	}

}
