/*
 * Holds one candidate's row as a plain data carrier: the contest and its description, the
 * candidate, person and student codes with their names, situation, status, contest type and two
 * dates. Every field is public and also has a get/set pair, so callers may use either; both touch
 * the same storage and nothing is checked or converted.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class CandidatoTD {
	public String concurso;
	public String descricao_concurso;
	public String candidato;
	public String nome_candidato;
	/**
	 * pessoa is the one numeric key; every other code here is a String.
	 */
	public Long pessoa;
	public String nome_pessoa;
	public String aluno;
	public String nome_aluno;
	public String situacao;
	public String status;
	public String tipo_concurso;
	/**
	 * The field name is spelled data_atendiemto, and its accessors keep that spelling, so
	 * reflection- or name-based mapping must use it exactly.
	 */
	public Date data_atendiemto;
	public Date data_inscricao;
	
	/**
	 * Each accessor below only returns or assigns its field; null goes through unchanged.
	 */
	public String getConcurso() {
		return concurso;
	}
	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}
	public String getDescricao_concurso() {
		return descricao_concurso;
	}
	public void setDescricao_concurso(String descricao_concurso) {
		this.descricao_concurso = descricao_concurso;
	}
	public String getCandidato() {
		return candidato;
	}
	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}
	public String getNome_candidato() {
		return nome_candidato;
	}
	public void setNome_candidato(String nome_candidato) {
		this.nome_candidato = nome_candidato;
	}
	public Long getPessoa() {
		return pessoa;
	}
	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}
	public String getNome_pessoa() {
		return nome_pessoa;
	}
	public void setNome_pessoa(String nome_pessoa) {
		this.nome_pessoa = nome_pessoa;
	}
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	public String getNome_aluno() {
		return nome_aluno;
	}
	public void setNome_aluno(String nome_aluno) {
		this.nome_aluno = nome_aluno;
	}
	public String getSituacao() {
		return situacao;
	}
	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTipo_concurso() {
		return tipo_concurso;
	}
	public void setTipo_concurso(String tipo_concurso) {
		this.tipo_concurso = tipo_concurso;
	}
	public Date getData_atendiemto() {
		return data_atendiemto;
	}
	public void setData_atendiemto(Date data_atendiemto) {
		this.data_atendiemto = data_atendiemto;
	}
	public Date getData_inscricao() {
		return data_inscricao;
	}
	public void setData_inscricao(Date data_inscricao) {
		this.data_inscricao = data_inscricao;
	}
	
	
	
}
