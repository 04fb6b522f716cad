/*
 * Holds one student's row in a grades listing: call number, person and student codes, name,
 * course, enrollment status, final and CA concepts and averages as text, attendance percentage,
 * and a list of per-exam DataMap entries. Values are stored under fixed string keys through the
 * inherited put/get, and each getter casts back to its declared type.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import techne.data.DataMap;

public class AlunosProvasNotasTD extends DTOBase {
	
	 /**
	  * Seeds the exam list so a fresh instance returns an empty, writable list from
	  * getListaProvasENotas instead of null.
	  */
	 public AlunosProvasNotasTD() {
		 
		 this.put("listaProvasENotas", new ArrayList<DataMap>());
	 }
	 
	/**
	 * Reads by direct cast, so a value of another type stored under "numChamada" throws
	 * ClassCastException here.
	 */
	public Long getNumChamada() {
		return (Long)this.get("numChamada");
	}

	public void setNumChamada(Long numChamada) {
		this.put("numChamada",numChamada);
	}

	public Long getCodPessoa() {
		// Uses the inherited getLong helper rather than a plain cast like the other getters.
		return this.getLong("codPessoa");
	}

	public void setCodPessoa(Long codPessoa) {
		this.put("codPessoa",codPessoa);
	}

	public String getCodAluno() {
		return (String)this.get("codAluno");
	}

	public void setCodAluno(String codAluno) {
		this.put("codAluno",codAluno);
	}

	public String getNomeCompleto() {
		return (String)this.get("nomeCompleto");
	}

	public void setNomeCompleto(String nomeCompleto) {
		this.put("nomeCompleto",nomeCompleto);
	}

	public String getCodCurso() {
		return (String)this.get("codCurso");
	}

	public void setCodCurso(String codCurso) {
		this.put("codCurso",codCurso);
	}

	public String getSituacaoMatricula() {
		return (String)this.get("situacaoMatricula");
	}

	public void setSituacaoMatricula(String situacaoMatricula) {
		this.put("situacaoMatricula",situacaoMatricula);
	}

	public String getConceitoFinal() {
		return (String)this.get("conceitoFinal");
	}

	public void setConceitoFinal(String conceitoFinal) {
		this.put("conceitoFinal",conceitoFinal);
	}

	public String getConceitoCA() {
		return (String)this.get("conceitoCA");
	}

	public void setConceitoCA(String conceitoCA) {
		this.put("conceitoCA",conceitoCA);
	}

	/**
	 * The cast is unchecked, so element types are not verified here; a list holding non-DataMap
	 * items fails only when an element is read as DataMap.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getListaProvasENotas() {
		return (List<DataMap>)this.get("listaProvasENotas");
	}

	public void setListaProvasENotas(List<DataMap> listaProvasENotas) {
		// Stores the given list reference; passing null replaces the empty list seeded by the
		// constructor.
		this.put("listaProvasENotas",listaProvasENotas);
	}

	/**
	 * Averages are kept as text, so any numeric work needs parsing by the caller.
	 */
	public String getMediaFinal() {
		return (String)this.get("mediaFinal");
	}

	public void setMediaFinal(String mediaFinal) {
		this.put("mediaFinal",mediaFinal);
	}

	public String getMediaCA() {
		return (String)this.get("mediaCA");
	}

	public void setMediaCA(String mediaCA) {
		this.put("mediaCA",mediaCA);
	}

	public BigDecimal getPercentualPresenca() {
		return (BigDecimal)this.get("percentualPresenca");
	}

	public void setPercentualPresenca(BigDecimal percentualPresenca) {
		this.put("percentualPresenca",percentualPresenca);
	}	
}
