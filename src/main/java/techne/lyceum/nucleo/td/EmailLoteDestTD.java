/*
 * Describes one recipient of a batch e-mail: the address and name, a send status and retry count,
 * optional identifiers (pessoa, concurso, candidato, resp, aluno, numFunc) and five free string
 * slots FL_FIELD_01 to FL_FIELD_05. Each getter and setter pair reads and writes one DTOBase map
 * entry under a fixed key; no constructor is declared, so no entry is put until its setter is
 * called.
 */
package techne.lyceum.nucleo.td;

public class EmailLoteDestTD extends DTOBase {

	public Long getPessoa() {
		return getLong("pessoa");
	}
	public void setPessoa(Long pessoa) {
		put("pessoa", pessoa);
	}

	public String getConcurso() {
		return getString("concurso");
	}
	public void setConcurso(String concurso) {
		put("concurso", concurso);
	}

	public String getCandidato() {
		return getString("candidato");
	}
	public void setCandidato(String candidato) {
		put("candidato", candidato);
	}

	public String getResp() {
		return getString("resp");
	}
	public void setResp(String resp) {
		put("resp", resp);
	}

	public String getAluno() {
		return getString("aluno");
	}
	public void setAluno(String aluno) {
		put("aluno", aluno);
	}

	public Long getNumFunc() {
		return getLong("numFunc");
	}
	public void setNumFunc(Long numFunc) {
		put("numFunc", numFunc);
	}

	public String getSitEmailLote() {
		return getString("sitEmailLote");
	}
	public void setSitEmailLote(String sitEmailLote) {
		put("sitEmailLote", sitEmailLote);
	}

	/**
	 * numeroTentativas is kept as an Integer and read through getInteger rather than a cast;
	 * nothing in this class increments it, so callers update it through the setter.
	 */
	public Integer getNumeroTentativas() {
		return getInteger("numeroTentativas");
	}
	public void setNumeroTentativas(Integer numeroTentativas) {
		put("numeroTentativas", numeroTentativas);
	}

	public String getEmailDestinatario() {
		return getString("emailDestinatario");
	}
	public void setEmailDestinatario(String emailDestinatario) {
		put("emailDestinatario", emailDestinatario);
	}

	public String getNomeDestinatario() {
		return getString("nomeDestinatario");
	}
	public void setNomeDestinatario(String nomeDestinatario) {
		put("nomeDestinatario", nomeDestinatario);
	}

	/**
	 * The FL_FIELD keys are upper-case and match the method suffixes exactly, so code reading the
	 * map directly must use these spellings.
	 */
	public String getFL_FIELD_01() {
		return getString("FL_FIELD_01");
	}
	public void setFL_FIELD_01(String fL_FIELD_01) {
		put("FL_FIELD_01", fL_FIELD_01);
	}

	public String getFL_FIELD_02() {
		return getString("FL_FIELD_02");
	}
	public void setFL_FIELD_02(String fL_FIELD_02) {
		put("FL_FIELD_02", fL_FIELD_02);
	}

	public String getFL_FIELD_03() {
		return getString("FL_FIELD_03");
	}
	public void setFL_FIELD_03(String fL_FIELD_03) {
        put("FL_FIELD_03", fL_FIELD_03);
	}

	public String getFL_FIELD_04() {
		return getString("FL_FIELD_04");
	}
	public void setFL_FIELD_04(String fL_FIELD_04) {
        put("FL_FIELD_04", fL_FIELD_04);
	}

	public String getFL_FIELD_05() {
		return getString("FL_FIELD_05");
	}
	public void setFL_FIELD_05(String fL_FIELD_05) {
        put("FL_FIELD_05", fL_FIELD_05);
	}
}
