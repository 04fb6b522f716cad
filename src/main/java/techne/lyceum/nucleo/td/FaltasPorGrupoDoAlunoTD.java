/*
 * Holds the same per-student absence data as FaltasPorAulaDoAlunoTD, plus a person code and a list
 * of DataMap entries under listaGruposFreq. Most getters cast the raw map value, while codPessoa
 * goes through getLong instead.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;

public class FaltasPorGrupoDoAlunoTD extends DTOBase {

	public FaltasPorGrupoDoAlunoTD() {
        super();
        // Each new instance starts with its own empty ArrayList under listaGruposFreq, so callers
        // can add group entries without calling the setter first.
        put("listaGruposFreq", new ArrayList<DataMap>());
	}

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

	public BigDecimal getTotalFaltas() {
		return (BigDecimal) get("totalFaltas");
	}
	public void setTotalFaltas(BigDecimal totalFaltas) {
		put("totalFaltas", totalFaltas);
	}

	public List<DataMap> getListaGruposFreq() {
        return (List<DataMap>) get("listaGruposFreq");
	}
	/**
	 * Replacing the list discards the one created in the constructor, and passing null drops the
	 * ready-made list that callers of the getter could otherwise rely on.
	 */
	public void setListaGruposFreq(List<DataMap> listaGruposFreq) {
        put("listaGruposFreq", listaGruposFreq);
	}

	public Long getCodPessoa() {
	    return getLong("codPessoa");
	}
	public void setCodPessoa(Long codPessoa) {
	    put("codPessoa", codPessoa);
	}

}
