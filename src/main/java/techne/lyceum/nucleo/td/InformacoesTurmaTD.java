/*
 * Holds information about a class group as entries in the key-value store inherited from DTOBase
 * instead of in fields: each setter puts its value under a fixed string key and the matching
 * getter reads that same key back and casts it. The getter and setter of a pair must therefore use
 * identical key text, or the getter returns whatever the base lookup gives for an absent key.
 */
package techne.lyceum.nucleo.td;

import techne.lyceum.nucleo.constantes.SituacaoTurma;

/**
 * Object com informacoes de uma turma.
 *
 */
public class InformacoesTurmaTD extends DTOBase  {

	public InformacoesTurmaTD(){
		super();
	}

	public String getNomeCurso() {
		return (String) get("nomeCurso");
	}

	public void setNomeCurso(String nomeCurso) {
		put("nomeCurso", nomeCurso);
	}

	public String getNomeDisciplina() {
		return (String) get("nomeDisciplina");
	}

	public void setNomeDisciplina(String nomeDisciplina) {
		put("nomeDisciplina", nomeDisciplina);

	}

	public String getCodTurma() {
		return (String) get("codTurma");
	}

	public void setCodTurma(String codTurma) {
		put("codTurma", codTurma);
	}

	/**
	 * The cast must match the stored type: a value put under this key through the inherited store
	 * as, say, an Integer would make this getter throw ClassCastException.
	 */
	public Short getAno() {
		return (Short) get("ano");
	}

	public void setAno(Short ano) {
		put("ano", ano);
	}

	public Byte getSemestre() {
		return (Byte) get("semestre");
	}

	public void setSemestre(Byte semestre) {
		put("semestre", semestre);
	}

	public String getCodFaculdade() {
		return (String) get("codFaculdade");
	}

	public void setCodFaculdade(String codFaculdade) {
		put("codFaculdade", codFaculdade);
	}

	public String getCodDependencia() {
		return (String) get("codDependencia");
	}

	public void setCodDependencia(String codDependencia) {
		put("codDependencia", codDependencia);
	}

	/**
	 * The setter stores a SituacaoTurma, but this getter returns its toString() text, and null
	 * when the lookup yields null, so callers get a String rather than the constant.
	 */
	public String getSituacaoTurma() {
		Object situacaoTurma = get("situacaoTurma");
		return situacaoTurma == null ? null : situacaoTurma.toString();
	}

	public void setSituacaoTurma(SituacaoTurma situacaoTurma) {
		put("situacaoTurma", situacaoTurma);

	}

	public String getGrupoNota() {
		return (String) get("grupoNota");
	}

	public void setGrupoNota(String grupoNota) {
		put("grupoNota", grupoNota);
	}

	public String getGrupoMedia() {
		return (String) get("grupoMedia");
	}

	public void setGrupoMedia(String grupoMedia) {
		put("grupoMedia", grupoMedia);
	}

	public Short getSerie() {
		return (Short) get("serie");
	}

	public void setSerie(Short serie) {
		put("serie", serie);
	}

	public String getUnidadeResponsavel() {
		return (String) get("unidadeResponsavel");
	}

	public void setUnidadeResponsavel(String unidadeResponsavel) {
		put("unidadeResponsavel", unidadeResponsavel);
	}

	/**
	 * Kept as a Short with no range check; nothing in this class applies it to any grade value.
	 */
	public Short getQtdCasasDecimaisDaNota() {
		return (Short) get("qtdCasasDecimaisDaNota");
	}

	public void setQtdCasasDecimaisDaNota(Short qtdCasasDecimaisDaNota) {
		put("qtdCasasDecimaisDaNota", qtdCasasDecimaisDaNota);
	}

	public String getIdReduzida() {
		return (String) get("idReduzida");
	}

	public void setIdReduzida(String idReduzida) {
		put("idReduzida", idReduzida);
	}

	public Long getNumFunc() {
		return (Long) get("numFunc");
	}

	public void setNumFunc(Long numFunc) {
		put("numFunc", numFunc);
	}
}
